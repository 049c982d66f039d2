/*
 * Makes a hoe with the Plowing enchantment till extra blocks in a grid around the clicked block.
 * It runs on the server each time a hoe is used on a block. It reads the enchantment level and
 * builds forward and sideways offsets from the player's facing. For each neighbour it uses the
 * hoe's own tillable rules, passing a synthetic use context aimed at that block. The game's normal
 * handling still tills the clicked block itself.
 */
package hoe.enchants.mixin;

import com.mojang.datafixers.util.Pair;

import hoe.enchants.ModEnchantments;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HoeItem.class)
public class HoeAreaTillMixin {

    /**
     * These are sideways offsets to the left, centre and right of each forward row, so every row
     * is three blocks wide.
     */
    @Unique
    private static final int[] ACROSS_OFFSETS = {-1, 0, 1};

    /**
     * Because this is injected at HEAD with no cancel, the neighbours are tilled before vanilla
     * handles the clicked block, whether or not that block tills.
     */
    @Inject(method = "useOn", at = @At("HEAD"))
    private void extraTill(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
        Level level = context.getLevel();
        if (level.isClientSide()) return;

        Player player = context.getPlayer();

        if(player == null) return;

        // This throws if the Plowing key is missing from the enchantment registry.
        Holder<Enchantment> holder = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ModEnchantments.PLOWING);
        int plowLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, context.getItemInHand());

        if (plowLevel <= 0) return;

        BlockPos origin = context.getClickedPos();
        Direction facing = player.getDirection();

        // Level 3 tills one row behind and one ahead; lower levels extend forward only
        int minForward = plowLevel == 3 ? -1 : 0;
        // For example, level 1 gives forward 0..0 (two side blocks), level 2 gives 0..1 (a 3x2
        // area), and level 3 gives -1..1 (a 3x3 area centred on the click); level 4 would give
        // 0..3.
        int maxForward = plowLevel == 3 ? 1 : plowLevel - 1;

        for (int forward = minForward; forward <= maxForward; forward++) {
            for (int across : ACROSS_OFFSETS) {
                boolean isOrigin = forward == 0 && across == 0;
                // The clicked block is skipped here because vanilla useOn tills it after this
                // method returns.
                if (isOrigin) continue;

                // A negative forward value steps behind the origin; a positive across value steps
                // to the player's right, since that is the clockwise side of facing.
                BlockPos pos = origin
                        .relative(facing, forward)
                        .relative(facing.getClockWise(), across);

                // The pair is null when the block at this position has no tilling rule, and that
                // position is then skipped.
                Pair<Predicate<UseOnContext>, Consumer<UseOnContext>> logicPair =
                        HoeItemAccessor.getTillables().get(level.getBlockState(pos).getBlock());

                if (logicPair != null) {
                    // The synthetic hit uses the neighbour's centre and position but keeps the
                    // originally clicked face, so face-dependent rules judge every block by the
                    // same face.
                    UseOnContext fakeContext = new UseOnContext(
                            level,
                            player,
                            context.getHand(),
                            context.getItemInHand(),
                            new BlockHitResult(
                                    Vec3.atCenterOf(pos),
                                    context.getClickedFace(),
                                    pos,
                                    false
                            )
                    );

                    // The consumer runs and the sound plays only when the rule's predicate accepts
                    // the synthetic context.
                    if (logicPair.getFirst().test(fakeContext)) {
                        logicPair.getSecond().accept(fakeContext);

                        level.playSound(
                                null,
                                pos,
                                SoundEvents.HOE_TILL,
                                SoundSource.BLOCKS,
                                1.0F,
                                1.0F
                        );
                    }
                }
            }
        }

        // The swing plays whenever the enchantment is present, even if no neighbour was tilled.
        player.swing(context.getHand(), true);
    }
}
