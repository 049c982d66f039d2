// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        super(block.toString());
        this.block = block;
    }

    /**
     * Minecraft checks the spot and uses up an item from the stack; this sets the default state
     * anywhere and uses up nothing.
     */
    public InteractionResult place(BlockPlaceContext context) {
        context.getLevel().setBlock(context.getClickedPos(), block.defaultBlockState(), Block.UPDATE_ALL);
        return InteractionResult.SUCCESS;
    }
}
