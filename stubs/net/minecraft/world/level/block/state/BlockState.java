// Minecraft stand-in: a block and its age, the one property the mod reads.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block getBlock, int age) {
    /**
     * Any property yields age, unlike Minecraft.
     */
    public int getValue(IntegerProperty property) {
        return age;
    }

    public boolean isAir() {
        return getBlock == Blocks.AIR;
    }
}
