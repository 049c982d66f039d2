package hoe.enchants;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Handles the Sowing enchantment effect.
 * 
 * Automatically replants the crop that was just harvested, consuming one seed from inventory.
 * Only works if the crop is fully grown and has the Sowing enchantment on the equipped item.
 */
public class SowingHandler {

    /**
     * The listener passes the state from before the break, so the max-age check sees the grown
     * crop.
     */
    public static void register() {
        // Use AFTER event so the crop is already destroyed - we just need to add a new crop at age 0
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // Server-side only
            if (level.isClientSide()) return;
            
            // Must be a server player
            if (!(player instanceof ServerPlayer serverPlayer)) {
                return;
            }

            tryReplant(serverPlayer, pos, state);
        });
    }

    /**
     * HarvestHandler also calls this for blocks it destroys. The caller supplies the state from
     * before the break, and `pos` must be in the player's current level.
     */
    public static void tryReplant(ServerPlayer player, BlockPos pos, BlockState state) {
        Level level = player.level();

            // Must be a crop block
            Block block = state.getBlock();
            if (!(block instanceof CropBlock crop)) {
                return;
            }

            // Must be fully grown
            if (!crop.isMaxAge(state)) {
                return;
            }

            // Get equipped item (main hand)
            ItemStack tool = player.getMainHandItem();

            // Look up Sowing enchantment from registry
            Holder<Enchantment> holder = level.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT)
                    .getOrThrow(ModEnchantments.SOWING);
            int sowingLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, tool);
            if (sowingLevel <= 0) {
                return;
            }

            // Find matching seed for this crop
            ItemStack seed = getSeedFor(block);
            // Only the four mapped crops can be replanted. Any other CropBlock gets EMPTY and is
            // left unplanted.
            if (seed.isEmpty()) {
                return;
            }

            // Check if player has the seed
            if (!player.getInventory().contains(seed)) {
                // The seed comes from the inventory, not from the crop's drops, which are still
                // entities in the world. With none in stock, nothing is planted.
                return;
            }

            // Consume one seed
            player.getInventory().removeItem(player.getInventory().findSlotMatchingItem(seed), 1);

            // Replant at age 0
            level.setBlock(pos, crop.getStateForAge(0), Block.UPDATE_ALL);
    }

    /**
     * The returned one-item stack is only a template for matching inventory contents.
     */
    private static ItemStack getSeedFor(Block block) {
        if (block == Blocks.WHEAT) {
            return new ItemStack(Items.WHEAT_SEEDS);
        }
        if (block == Blocks.CARROTS) {
            return new ItemStack(Items.CARROT);
        }
        if (block == Blocks.POTATOES) {
            return new ItemStack(Items.POTATO);
        }
        if (block == Blocks.BEETROOTS) {
            return new ItemStack(Items.BEETROOT_SEEDS);
        }
        // EMPTY tells the caller this crop has no seed mapping.
        return ItemStack.EMPTY;
    }
}
