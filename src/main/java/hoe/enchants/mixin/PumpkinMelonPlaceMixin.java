/*
 * Records placed pumpkin and melon blocks in PlacedTracker, after a BlockItem placement has
 * finished. It checks the block now standing at the placement position, not the item used. This
 * works for any block item.
 */
package hoe.enchants.mixin;

import hoe.enchants.PlacedTracker;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockItem.class)
public class PumpkinMelonPlaceMixin {

    /**
     * The RETURN injection sees the finished result and the block as actually placed.
     */
    @Inject(method = "place", at = @At("RETURN"))
    private void markPlacedIfPumpkinOrMelon(
            BlockPlaceContext placeContext,
            CallbackInfoReturnable<InteractionResult> cir
    ) {

        // Failed or passed placements are ignored, so only placements that consumed the action get
        // recorded.
        if (!cir.getReturnValue().consumesAction()) return;

        Level level = placeContext.getLevel();
        BlockPos pos = placeContext.getClickedPos();

        Block block = level.getBlockState(pos).getBlock();

        if (block == Blocks.PUMPKIN || block == Blocks.MELON) {
            PlacedTracker.markPlaced(level, pos);
            System.out.println("MARKED PLACED: " + pos);
        }
    }
}
