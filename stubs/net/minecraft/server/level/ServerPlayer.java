// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.core.Direction;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public final ServerPlayerGameMode gameMode;

    public ServerPlayer(ServerLevel level, Direction facing) {
        super(level, facing);
        gameMode = new ServerPlayerGameMode(this);
    }
}
