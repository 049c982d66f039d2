// Minecraft stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent HOE_TILL = new SoundEvent("item.hoe.till");
}
