// Minecraft stand-in: cocoa grows from age 0 to 2.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CocoaBlock extends Block {
    public static final int MAX_AGE = 2;
    public static final IntegerProperty AGE = new IntegerProperty("age");

    public CocoaBlock(String name) {
        super(name);
    }
}
