// Minecraft stand-in.
package net.minecraft.world;

public enum InteractionResult {
    /**
     * Minecraft also has a FAIL result, which is absent here.
     */
    SUCCESS, PASS;

    public boolean consumesAction() {
        return this == SUCCESS;
    }
}
