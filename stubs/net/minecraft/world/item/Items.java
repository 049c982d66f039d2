// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item IRON_HOE = new HoeItem("iron_hoe");
    /**
     * Minecraft makes these four block items that plant their crop; here they are plain items.
     */
    public static final Item WHEAT_SEEDS = new Item("wheat_seeds");
    public static final Item CARROT = new Item("carrot");
    public static final Item POTATO = new Item("potato");
    public static final Item BEETROOT_SEEDS = new Item("beetroot_seeds");
    public static final Item PUMPKIN = new BlockItem(Blocks.PUMPKIN);
    public static final Item MELON_SLICE = new Item("melon_slice");
}
