// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registries {
    public static final ResourceKey<?> ENCHANTMENT =
            new ResourceKey<>(new Identifier("minecraft", "root"), new Identifier("minecraft", "enchantment"));
}
