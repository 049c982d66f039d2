/*
 * Holds resource keys that name the mod's hoe enchantments in the enchantment registry, all under
 * the mod id namespace. Handlers resolve them at runtime with lookupOrThrow and getOrThrow, so a
 * key whose enchantment is absent from the loaded registry makes that lookup throw.
 */
package hoe.enchants;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Registry keys for hoe enchantments.
 */
public class ModEnchantments {
    
    /**
     * Each key pairs the enchantment registry with an identifier built from MOD_ID and a lowercase
     * path, so renaming MOD_ID changes every key.
     */
    public static final ResourceKey<Enchantment> PLOWING = ResourceKey.create(
            Registries.ENCHANTMENT, 
            Identifier.fromNamespaceAndPath(HoeEnchants.MOD_ID, "plowing")
    );
    
    /**
     * A key only resolves if an enchantment is registered under exactly this namespace and path.
     */
    public static final ResourceKey<Enchantment> REAPING = ResourceKey.create(
            Registries.ENCHANTMENT, 
            Identifier.fromNamespaceAndPath(HoeEnchants.MOD_ID, "reaping")
    );
    
    // Carving (pumpkin/melon bonus)
    public static final ResourceKey<Enchantment> CARVING = ResourceKey.create(
            Registries.ENCHANTMENT, 
            Identifier.fromNamespaceAndPath(HoeEnchants.MOD_ID, "carving")
    );
    
    // Sowing (replant, consume seed)
    public static final ResourceKey<Enchantment> SOWING = ResourceKey.create(
            Registries.ENCHANTMENT, 
            Identifier.fromNamespaceAndPath(HoeEnchants.MOD_ID, "sowing")
    );
    
    // Harvest (line harvest)
    public static final ResourceKey<Enchantment> HARVEST = ResourceKey.create(
            Registries.ENCHANTMENT, 
            Identifier.fromNamespaceAndPath(HoeEnchants.MOD_ID, "harvest")
    );
    
    // Delicate (block unmature harvest)
    public static final ResourceKey<Enchantment> DELICATE = ResourceKey.create(
            Registries.ENCHANTMENT, 
            Identifier.fromNamespaceAndPath(HoeEnchants.MOD_ID, "delicate")
    );
}
