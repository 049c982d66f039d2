// Minecraft stand-in.
package net.minecraft.world.level.block;

/**
 * Has no age property or fruit block, unlike Minecraft's.
 */
public class StemBlock extends Block {
    public StemBlock(String name) {
        super(name);
    }
}
