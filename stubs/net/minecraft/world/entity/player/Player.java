// Minecraft stand-in: a player facing one horizontal direction.
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final Direction facing;
    private final Inventory inventory = new Inventory();

    public Player(Level level, Direction facing) {
        this.level = level;
        this.facing = facing;
    }

    public Level level() {
        return level;
    }

    public Direction getDirection() {
        return facing;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getSelectedItem();
    }

    /**
     * Empty here; in Minecraft this starts the arm swing and, on the server, broadcasts it to
     * nearby players.
     */
    public void swing(InteractionHand hand, boolean updateSelf) {
    }
}
