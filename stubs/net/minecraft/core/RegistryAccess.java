// Minecraft stand-in: an entry is data/<namespace>/<registry>/<path>.json on the class path.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    /**
     * Minecraft returns the registry named by the key; here the key is ignored and this object
     * itself is returned.
     */
    public RegistryAccess lookupOrThrow(ResourceKey<?> registry) {
        return this;
    }

    public <T> Holder<T> getOrThrow(ResourceKey<T> key) {
        String file = "data/" + key.location().namespace() + "/" + key.registry().path() + "/" + key.location().path() + ".json";
        if (ClassLoader.getSystemResource(file) == null) {
            throw new IllegalStateException("Missing key in " + key.registry() + ": " + key.location());
        }
        return new Holder<>(key);
    }
}
