/*
 * Checks each hoe enchantment end to end: example.Farm builds a 5x5 patch around the origin with
 * an enchanted iron hoe in the first inventory slot, then tills or breaks blocks. Each test
 * compares the grid() string, inventory counts, dropped item entities or the packets sent to the
 * client.
 */
package hoe.enchants;

import static example.Farm.*;
import static hoe.enchants.ModEnchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** Runs under the loader stand-in (see pom.xml's argLine), as the game loads the mod. */
class HoeEnchantsTest {
    /**
     * Broken blocks are expected to read back as this state.
     */
    private static final BlockState AIR = Blocks.AIR.defaultBlockState();

    @Test
    void eachEnchantmentIsDefinedButReaping() {
        List.of(PLOWING, SOWING, HARVEST, CARVING, DELICATE).forEach(key -> assertDoesNotThrow(() -> player(key, 1)));
        // player() enchants through RegistryAccess.getOrThrow, which throws IllegalStateException
        // when no data/<namespace>/enchantment/<path>.json is on the class path, so REAPING is
        // expected to have no such file.
        assertThrows(IllegalStateException.class, () -> player(REAPING, 1));
    }

    @Test
    void plowingTillsOneTwoOrThreeRowsAcrossTheFacing() {
        // Rows run north to south and f marks tilled blocks: level 1 tills x -1..1 on row z 0,
        // level 2 adds the row ahead (z -1), and level 3 also adds the row behind (z 1).
        assertEquals("ddddd\nddddd\ndfffd\nddddd\nddddd\n", grid(plow(1)));
        assertEquals("ddddd\ndfffd\ndfffd\nddddd\nddddd\n", grid(plow(2)));
        assertEquals("ddddd\ndfffd\ndfffd\ndfffd\nddddd\n", grid(plow(3)));
    }

    @Test
    void plowingSkipsWhatItCannotTillAndAPlainHoeTillsOnlyTheClickedBlock() {
        ServerPlayer player = player(PLOWING, 1);
        fill(player, Blocks.GRASS_BLOCK.defaultBlockState());
        // Dirt above (-1, 0, 0) fails HoeItem's air-above test, and the melon at (1, 0, 0) has no
        // TILLABLES entry, so only the clicked block turns to f.
        player.level().setBlock(new BlockPos(-1, 1, 0), Blocks.DIRT.defaultBlockState(), 3);
        player.level().setBlock(new BlockPos(1, 0, 0), Blocks.MELON.defaultBlockState(), 3);
        till(player, BlockPos.ZERO);
        assertEquals("ggggg\nggggg\nggfmg\nggggg\nggggg\n", grid(player));

        // Sowing gives no area, so the hoe tills only the clicked block.
        ServerPlayer plain = player(SOWING, 1);
        fill(plain, Blocks.DIRT.defaultBlockState());
        till(plain, BlockPos.ZERO);
        assertEquals("ddddd\nddddd\nddfdd\nddddd\nddddd\n", grid(plain));
    }

    @Test
    void sowingReplantsABrokenRipeCropForOneSeed() {
        ServerPlayer player = farmer(SOWING, 2, RIPE);
        breakBlock(player, BlockPos.ZERO);
        assertEquals("77777\n77777\n77077\n77777\n77777\n", grid(player));
        // The hoe sits in slot 0 and the two seeds in slot 1, so replanting the centre at age 0
        // leaves one seed.
        assertEquals(1, player.getInventory().items.get(1).getCount());
    }

    @Test
    void harvestReapsRipeCropsInItsRowsAndSowsWhileSeedsLast() {
        ServerPlayer player = reap();
        // Harvest III reaps x -1..1 over rows z 0, -1 and -2, and the unripe stalk at (1, -1)
        // keeps age 3; six seeds give six age-0 replants, so the last two reaped cells in row z -2
        // stay air.
        assertEquals("70..7\n70037\n70007\n77777\n77777\n", grid(player));
        assertEquals(0, player.getInventory().items.get(1).getCount());
    }

    @Test
    void nothingIsReplantedWithoutASeedARipeCropOrSowingNorReapedWithoutHarvest() {
        // Zero seeds (a count-0 stack counts as empty), an unripe crop, and Carving without Sowing
        // each leave the broken centre as air; with no Harvest on the hoe, (1, 0, 0) stays
        // unchanged.
        for (ServerPlayer player : List.of(farmer(SOWING, 0, RIPE), farmer(SOWING, 1, UNRIPE), farmer(CARVING, 1, RIPE))) {
            BlockState wheat = player.level().getBlockState(BlockPos.ZERO);
            breakBlock(player, BlockPos.ZERO);
            assertEquals(AIR, player.level().getBlockState(BlockPos.ZERO));
            assertEquals(wheat, player.level().getBlockState(new BlockPos(1, 0, 0)));
        }
    }

    @Test
    void carvingGivesBonusPumpkinsAtTheBlockCentreButNoneForPlacedOnes() {
        ServerPlayer player = carve();
        // Row z 0 holds the pumpkins set by fill(), while row z 1 was placed through
        // BlockItem.place in carve() and must give nothing.
        assertFalse(breakRow(player, 0).isEmpty());
        for (var drop : player.level().entities) {
            assertEquals(Items.PUMPKIN, drop.item().getItem());
            assertTrue(drop.item().getCount() >= 1 && drop.item().getCount() <= 3);
            // Each drop lands at a block centre: x ends in .5, and y and z are exactly 0.5 because
            // the row lies at y 0, z 0.
            assertEquals(List.of(0.5, 0.5, 0.5), List.of(drop.x() - Math.floor(drop.x()), drop.y(), drop.z()));
        }
        assertEquals(List.of(), breakRow(player, 1));
    }

    @Test
    void carvingGivesMelonSlicesForMelonsAndNothingWithoutTheEnchantment() {
        List<ItemStack> drops = breakRow(carve(), 2);
        assertFalse(drops.isEmpty());
        drops.forEach(drop -> assertEquals(Items.MELON_SLICE, drop.getItem()));

        ServerPlayer plain = player(SOWING, 1);
        fill(plain, Blocks.PUMPKIN.defaultBlockState());
        // ServerPlayerGameMode destroys without loot, so any item here could only come from an
        // enchantment.
        assertEquals(List.of(), breakRow(plain, 0));
    }

    @Test
    void delicateKeepsAnUnripeCropAndResendsItButBreaksARipeOne() {
        ServerPlayer player = spare();
        assertEquals(".....\n.....\n..3..\n.....\n.....\n", grid(player));
        // ServerPlayerGameMode removes the block before firing the AFTER event, so Delicate has to
        // restore the unripe centre and send the client exactly one block update; the ripe stalk
        // and the air cells send no packet.
        assertEquals(List.of(new ClientboundBlockUpdatePacket(BlockPos.ZERO, UNRIPE)), player.connection.sent);
    }

    @Test
    void delicateRefusesStemsAtAnyAgeAndCocoaBelowAgeTwo() {
        ServerPlayer player = player(DELICATE, 1);
        // Map.of has no fixed order, so each case sets the origin again before breaking it: stems
        // are refused even at age 7, cocoa only below age 2.
        Map.of(new BlockState(Blocks.MELON_STEM, 7), true, new BlockState(Blocks.COCOA, 1), true, new BlockState(Blocks.COCOA, 2), false)
                .forEach((state, refused) -> {
                    player.level().setBlock(BlockPos.ZERO, state, 3);
                    breakBlock(player, BlockPos.ZERO);
                    assertEquals(refused ? state : AIR, player.level().getBlockState(BlockPos.ZERO));
                });
    }
}
