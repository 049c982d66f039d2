// Minecraft stand-in: one list of stacks, the first one selected.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public ItemStack getSelectedItem() {
        return items.isEmpty() ? ItemStack.EMPTY : items.get(0);
    }

    public boolean add(ItemStack stack) {
        return items.add(stack);
    }

    public boolean contains(ItemStack stack) {
        return items.stream().anyMatch(held -> !held.isEmpty() && held.getItem() == stack.getItem());
    }

    public void removeItem(ItemStack stack) {
        int left = stack.getCount();
        for (ItemStack held : items) {
            if (held.getItem() == stack.getItem()) {
                int taken = Math.min(left, held.getCount());
                held.shrink(taken);
                left -= taken;
            }
        }
    }
}
