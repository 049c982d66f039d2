package hoe.enchants;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Handles the Harvest enchantment effect.
 * 
 * Reaps a 3-wide line in the direction the player is facing,
 * replanting through the Sowing enchantment.
 * Level I: 1 row (3 blocks)
 * Level II: 2 rows (6 blocks)
 * Level III: 3 rows (9 blocks)
 */
public class HarvestHandler {

    /**
     * Runs after the centre block's normal break and reaps its mature neighbours in the rows
     * ahead.
     */
    public static void register() {
        // Use AFTER to run after normal harvest, then we add harvests for adjacent blocks
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            if (level.isClientSide()) return;
            if (!(player instanceof ServerPlayer serverPlayer)) return;

            // Must be a crop block
            Block block = state.getBlock();
            // Only CropBlock subclasses take part, and they are also the only blocks reaped around
            // it.
            if (!(block instanceof CropBlock crop)) return;

            // Must be fully grown (center block)
            if (!crop.isMaxAge(state)) return;

            // Get Harvest level of the held tool
            ItemStack tool = player.getMainHandItem();
            Holder<Enchantment> holder = level.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ModEnchantments.HARVEST);
            int harvestLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, tool);
            if (harvestLevel <= 0) return; // No Harvest enchantment

            // Get player facing direction (horizontal only)
            Direction facing = player.getDirection();
            // With `across` from -1 to 1, the rows span one block to each side of the line the
            // player faces.
            Direction sideways = facing.getClockWise(); // +1 sideways

            // Harvest blocks in a line, one forward row per enchantment level
            for (int forward = 0; forward < harvestLevel; forward++) {
                // Row 0 holds the broken block, so level N reaps N rows of 3. For example, level 3
                // reaches 2 blocks ahead.
                for (int across = -1; across <= 1; across++) {
                    // Skip center (already harvested normally)
                    if (forward == 0 && across == 0) continue;

                    BlockPos checkPos = pos.relative(facing, forward).relative(sideways, across);
                    BlockState checkState = level.getBlockState(checkPos);

                    // The state is read before destroyBlock, because tryReplant checks max age on
                    // this old state and the block is air afterwards. destroyBlock skips the
                    // player break events, so Sowing is applied here directly.
                    if (checkState.getBlock() instanceof CropBlock otherCrop && otherCrop.isMaxAge(checkState)) {
                        // Harvest
                        level.destroyBlock(checkPos, true, player);

                        // Replant
                        SowingHandler.tryReplant(serverPlayer, checkPos, checkState);
                    }
                }
            }
        });
    }
}
