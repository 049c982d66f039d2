package hoe.enchants;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.StemBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Handles the Delicate enchantment, which blocks breaking of unmature crops.
 */
public class DelicateHandler {

    /**
     * Returns true if the break should be blocked (cancelled).
     */
    public static boolean shouldBlockBreak(Level level, Player player, BlockState state) {
        // Server-side only
        if (level.isClientSide()) {
            // The client never cancels, so the decision is made on the server alone.
            return false;
        }

        ItemStack tool = player.getMainHandItem();

        // Look up Delicate enchantment from registry
        Holder<Enchantment> holder = level.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(ModEnchantments.DELICATE);
        // Any level above zero acts the same; the level only turns the check on.
        int delicateLevel = EnchantmentHelper.getItemEnchantmentLevel(holder, tool);
        if (delicateLevel <= 0) {
            return false;
        }

        // Check if block is an unmature crop
        Block block = state.getBlock();

        // True means cancel. Stems are cancelled at every age, cocoa only below MAX_AGE, and crops
        // only below their max age. Every other block is allowed.
        return switch (block) {
            // Regular crops - block if not at max age
            case CropBlock crop -> !crop.isMaxAge(state);

            // Stem blocks (melon/pumpkin stems) - always block
            case StemBlock stem -> true;

            // Cocoa - block if not fully grown (age < 2)
            case CocoaBlock cocoa -> state.getValue(CocoaBlock.AGE) < CocoaBlock.MAX_AGE;

            // Not a crop - allow normal break
            default -> false;
        };
    }
}
