/*
 * Exposes ServerPlayerGameMode's private player and level fields as getters, so mixins on that
 * class can cast themselves and read them.
 */
package hoe.enchants.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ServerPlayerGameMode.class)
public interface ServerPlayerGameModeAccessor {
    @Accessor("player")
    ServerPlayer getPlayer();

    @Accessor("level")
    ServerLevel getLevel();
}
