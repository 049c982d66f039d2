// Minecraft stand-in.
package net.minecraft.network.protocol.game;

public class ServerboundPlayerActionPacket {
    /**
     * Minecraft's Action also has abort, stop, drop, release-use and swap actions.
     */
    public enum Action {
        START_DESTROY_BLOCK
    }
}
