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

    /**
     * Minecraft merges the stack into matching stacks and fails when full; this always appends a
     * new slot.
     */
    public boolean add(ItemStack stack) {
        return items.add(stack);
    }

    public boolean contains(ItemStack stack) {
        return findSlotMatchingItem(stack) >= 0;
    }

    public int findSlotMatchingItem(ItemStack stack) {
        for (int slot = 0; slot < items.size(); slot++) {
            if (!items.get(slot).isEmpty() && items.get(slot).getItem() == stack.getItem()) {
                return slot;
            }
        }
        return -1;
    }

    public void removeItem(int slot, int count) {
        items.get(slot).shrink(count);
    }
}
