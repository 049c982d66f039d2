// Minecraft stand-in.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos relative(Direction direction, int distance) {
        return new BlockPos(getX + direction.x * distance, getY + direction.y * distance, getZ + direction.z * distance);
    }

    public BlockPos above() {
        return relative(Direction.UP, 1);
    }

    public BlockPos immutable() {
        return this;
    }
}
