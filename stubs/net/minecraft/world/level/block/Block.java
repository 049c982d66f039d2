// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;
    private final String name;

    public Block(String name) {
        this.name = name;
    }

    /**
     * Returns a new age-0 state on each call, unlike Minecraft's single cached default.
     */
    public BlockState defaultBlockState() {
        return new BlockState(this, 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
