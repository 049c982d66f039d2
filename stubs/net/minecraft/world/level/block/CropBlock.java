// Minecraft stand-in: a crop growing from age 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    public CropBlock(String name) {
        super(name);
    }

    public BlockState getStateForAge(int age) {
        return new BlockState(this, age);
    }

    /**
     * Fixed 7 even for beetroots, which mature at 3 in Minecraft.
     */
    public boolean isMaxAge(BlockState state) {
        return state.age() >= 7;
    }
}
