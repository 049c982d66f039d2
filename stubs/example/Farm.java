// The game's part: runs each hoe enchantment once; the tests build their worlds with its helpers.
package example;

import static hoe.enchants.ModEnchantments.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Farm {
    public static final BlockState RIPE = new BlockState(Blocks.WHEAT, 7);
    public static final BlockState UNRIPE = new BlockState(Blocks.WHEAT, 3);

    public static void main(String[] args) {
        for (int plowing = 1; plowing <= 3; plowing++) {
            System.out.println("Plowing " + plowing + " tills the centre, facing up:\n" + grid(plow(plowing)));
        }
        ServerPlayer farmer = reap();
        System.out.println("Sowing and Harvest 3 break the centre, " + farmer.getInventory().items.get(1) + " left:\n" + grid(farmer));
        ServerPlayer carver = carve();
        System.out.println("Carving 3 bonus drops of 5 natural pumpkins " + breakRow(carver, 0) + ", 5 placed ones "
                + breakRow(carver, 1) + ", 5 melons " + breakRow(carver, 2));
        ServerPlayer careful = spare();
        System.out.println("Delicate breaks the middle row, resends " + careful.connection.sent + ":\n" + grid(careful));
    }

    public static ServerPlayer plow(int plowing) {
        ServerPlayer player = player(PLOWING, plowing);
        fill(player, Blocks.DIRT.defaultBlockState());
        till(player, BlockPos.ZERO);
        return player;
    }

    /** Sowing, Harvest III and 6 seeds break the centre of ripe wheat, one stalk unripe. */
    public static ServerPlayer reap() {
        ServerPlayer player = farmer(SOWING, 6, RIPE);
        enchant(player, HARVEST, 3);
        player.level().setBlock(new BlockPos(1, 0, -1), UNRIPE, 3);
        breakBlock(player, BlockPos.ZERO);
        return player;
    }

    /** Carving III before rows of natural pumpkins (z 0), placed ones (z 1) and melons (z 2). */
    public static ServerPlayer carve() {
        ServerPlayer player = player(CARVING, 3);
        fill(player, Blocks.PUMPKIN.defaultBlockState());
        for (int x = -2; x <= 2; x++) {
            ((BlockItem) Items.PUMPKIN).place(new BlockPlaceContext(player.level(), new BlockPos(x, 0, 1)));
            player.level().setBlock(new BlockPos(x, 0, 2), Blocks.MELON.defaultBlockState(), 3);
        }
        return player;
    }

    public static ServerPlayer spare() {
        ServerPlayer player = player(DELICATE, 1);
        player.level().setBlock(BlockPos.ZERO, UNRIPE, 3);
        player.level().setBlock(new BlockPos(1, 0, 0), RIPE, 3);
        breakRow(player, 0);
        return player;
    }

    /** A player in a new world, facing north (up in the grid), holding an enchanted iron hoe. */
    public static ServerPlayer player(ResourceKey<Enchantment> enchantment, int level) {
        ServerPlayer player = new ServerPlayer(new ServerLevel(1), Direction.NORTH);
        player.getInventory().add(new ItemStack(Items.IRON_HOE));
        enchant(player, enchantment, level);
        return player;
    }

    /** Also gives the player that many wheat seeds and fills the patch with the given wheat. */
    public static ServerPlayer farmer(ResourceKey<Enchantment> enchantment, int seeds, BlockState wheat) {
        ServerPlayer player = player(enchantment, 1);
        player.getInventory().add(new ItemStack(Items.WHEAT_SEEDS, seeds));
        fill(player, wheat);
        return player;
    }

    public static void enchant(ServerPlayer player, ResourceKey<Enchantment> enchantment, int level) {
        player.getMainHandItem().enchant(player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment), level);
    }

    public static void fill(ServerPlayer player, BlockState state) {
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                player.level().setBlock(new BlockPos(x, 0, z), state, 3);
            }
        }
    }

    public static void till(ServerPlayer player, BlockPos pos) {
        ((HoeItem) Items.IRON_HOE).useOn(new UseOnContext(player.level(), player, InteractionHand.MAIN_HAND,
                player.getMainHandItem(), new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)));
    }

    public static void breakBlock(ServerPlayer player, BlockPos pos) {
        // In Minecraft this action breaks a block at once only if it mines instantly; here the
        // game mode removes any block at once.
        player.gameMode.handleBlockBreakAction(pos, ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, Direction.UP, 320, 0);
    }

    /** Breaks the patch's row z; returns the items dropped, also in the level's entities. */
    public static List<ItemStack> breakRow(ServerPlayer player, int z) {
        player.level().entities.clear();
        for (int x = -2; x <= 2; x++) {
            breakBlock(player, new BlockPos(x, 0, z));
        }
        return player.level().entities.stream().map(ItemEntity::item).toList();
    }

    /** The 5x5 patch around the origin, north row first: a crop's age, . for air, else the block's initial. */
    public static String grid(ServerPlayer player) {
        StringBuilder grid = new StringBuilder();
        for (int z = -2; z <= 2; z++) {
            for (int x = -2; x <= 2; x++) {
                BlockState state = player.level().getBlockState(new BlockPos(x, 0, z));
                grid.append(state.isAir() ? "." : state.getBlock() instanceof CropBlock ? "" + state.age() : state.getBlock().toString().charAt(0));
            }
            grid.append('\n');
        }
        return grid.toString();
    }
}
