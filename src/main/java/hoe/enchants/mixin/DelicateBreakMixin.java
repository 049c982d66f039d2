/*
 * Stops a player from breaking a block on the server when DelicateHandler refuses the break. The
 * check runs before the game processes the player's block-break action. It reads the player and
 * level through ServerPlayerGameModeAccessor. On refusal it resends the block's current state to
 * that client and cancels the rest of the handler.
 */
package hoe.enchants.mixin;

import hoe.enchants.DelicateHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayerGameMode.class)
public class DelicateBreakMixin {

    /**
     * The action argument is never checked, so every break action type passes through this check.
     */
    @Inject(
            method = "handleBlockBreakAction",
            at = @At("HEAD"),
            cancellable = true
    )
    private void preventDelicateBreak(
            BlockPos pos,
            ServerboundPlayerActionPacket.Action action,
            Direction direction,
            int maxY,
            int sequence,
            CallbackInfo ci
    ) {
        // The cast goes through Object because the compiler cannot see that the mixin makes this
        // class implement the accessor.
        ServerPlayerGameModeAccessor accessor =
                (ServerPlayerGameModeAccessor)(Object) this;

        ServerPlayer player = accessor.getPlayer();
        BlockState state = accessor.getLevel().getBlockState(pos);

        if (DelicateHandler.shouldBlockBreak(
                accessor.getLevel(),
                player,
                state
        )) {
            // Resend the block so the client does not show it as broken
            player.connection.send(
                    new ClientboundBlockUpdatePacket(pos, state)
            );
            // Cancelling at HEAD skips the whole vanilla handler, so the block is left untouched
            // on the server.
            ci.cancel();
        }
    }
}
