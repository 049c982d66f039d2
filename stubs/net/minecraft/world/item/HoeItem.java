// Minecraft stand-in: dirt and grass block till into farmland when air is above.
package net.minecraft.world.item;

import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class HoeItem extends Item {
    protected static final Map<Block, Pair<Predicate<UseOnContext>, Consumer<UseOnContext>>> TILLABLES = Map.of(
            Blocks.DIRT, Pair.of(HoeItem::onlyIfAirAbove, HoeItem::changeIntoFarmland),
            Blocks.GRASS_BLOCK, Pair.of(HoeItem::onlyIfAirAbove, HoeItem::changeIntoFarmland));

    public HoeItem(String name) {
        super(name);
    }

    /**
     * Minecraft also plays the till sound and damages the hoe when tilling succeeds; this only
     * runs the table entry.
     */
    public InteractionResult useOn(UseOnContext context) {
        var tillable = TILLABLES.get(context.getLevel().getBlockState(context.getClickedPos()).getBlock());
        if (tillable == null || !tillable.getFirst().test(context)) {
            return InteractionResult.PASS;
        }
        tillable.getSecond().accept(context);
        return InteractionResult.SUCCESS;
    }

    /**
     * Minecraft's check also refuses clicks on the bottom face; here only the block above counts.
     */
    private static boolean onlyIfAirAbove(UseOnContext context) {
        return context.getLevel().getBlockState(context.getClickedPos().above()).isAir();
    }

    private static void changeIntoFarmland(UseOnContext context) {
        context.getLevel().setBlock(context.getClickedPos(), Blocks.FARMLAND.defaultBlockState(), 11);
    }
}
