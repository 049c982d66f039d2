// Minecraft stand-in.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block DIRT = new Block("dirt");
    /**
     * Grass and farmland are plain Blocks here, unlike Minecraft's GrassBlock and FarmBlock.
     */
    public static final Block GRASS_BLOCK = new Block("grass_block");
    public static final Block FARMLAND = new Block("farmland");
    public static final Block WHEAT = new CropBlock("wheat");
    public static final Block CARROTS = new CropBlock("carrots");
    public static final Block POTATOES = new CropBlock("potatoes");
    public static final Block BEETROOTS = new CropBlock("beetroots");
    public static final Block PUMPKIN = new Block("pumpkin");
    public static final Block MELON = new Block("melon");
    public static final Block MELON_STEM = new StemBlock("melon_stem");
    public static final Block COCOA = new CocoaBlock("cocoa");
}
