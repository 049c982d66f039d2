package hoe.enchants;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Handles Carving enchantment bonus drops for pumpkins and melons.
 * 
 * Skips blocks recorded as player-placed by PlacedTracker.
 */
public class CarvingBonusHandler {

    /**
     * Adds the bonus on top of the normal drops. It runs after the break, so the block is already
     * gone and `state` is its state before the break.
     */
    public static void register() {
        // Runs after the block has been broken
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // Server-side only
            if (level.isClientSide()) return;
            
            // Must be a server player
            if (!(player instanceof ServerPlayer)) {
                return;
            }

            Block block = state.getBlock();

            // Only pumpkins and melons
            if (block != Blocks.PUMPKIN && block != Blocks.MELON) {
                return;
            }

            // Don't give bonus for player-placed blocks
            if (PlacedTracker.wasPlayerPlaced(level, pos)) {
                // The tracker check has already cleared this position's mark, so the next break at
                // this spot counts as natural.
                return;
            }

            // Get equipped item
            ItemStack tool = player.getMainHandItem();

            // Look up Carving enchantment from registry
            Holder<Enchantment> holder = level.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ModEnchantments.CARVING);
            // The tracker check above runs before this tool check, so a placed mark is used up by
            // any pumpkin or melon break, whatever tool is held.
            int carvingLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, tool);
            if (carvingLevel <= 0) {
                return;
            }

            // Cascading probability for bonus drops
            // Each enchantment level increases the chance
            RandomSource random = level.getRandom();
            // Level 1 gives 0.20, 0.08 and 0.024. From level 5 on, chanceOne is at least 1.0, so
            // the first bonus always drops, because nextFloat stays below 1.
            float chanceOne = 0.20f * carvingLevel;    // 20% per level
            float chanceTwo = chanceOne * 0.40f;       // 40% of first
            float chanceThree = chanceTwo * 0.30f;     // 30% of second

            // Each roll is reached only if the one before it succeeded, so bonusCount is 0 to 3.
            int bonusCount = 0;
            if (random.nextFloat() < chanceOne) {
                bonusCount++;
                if (random.nextFloat() < chanceTwo) {
                    bonusCount++;
                    if (random.nextFloat() < chanceThree) {
                        bonusCount++;
                    }
                }
            }

            if (bonusCount <= 0) {
                return;
            }

            // Create bonus drop based on block type
            Item dropItem = (block == Blocks.PUMPKIN) ? Items.PUMPKIN : Items.MELON_SLICE;
            // Melons give slices rather than the block, so the bonus is 1 to 3 slices.
            ItemStack dropStack = new ItemStack(dropItem, bonusCount);

            // Spawn item at block position
            ItemEntity itemEntity = new ItemEntity(
            		level,
                    pos.getX() + 0.5,
                    pos.getY() + 0.5,
                    pos.getZ() + 0.5,
                    dropStack
            );
            // This is a separate entity at the block's centre, not merged into the vanilla drops.
            level.addFreshEntity(itemEntity);
        });
    }
}
