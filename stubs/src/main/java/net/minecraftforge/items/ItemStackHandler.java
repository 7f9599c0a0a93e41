// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
	private final List<ItemStack> stacks;

	public ItemStackHandler(int size) {
		stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = stacks.get(slot);
		int taken = Math.min(amount, existing.m_41613_());
		if (taken <= 0)
			return ItemStack.f_41583_;
		if (!simulate) {
			ItemStack left = existing.m_41777_();
			left.m_41774_(taken);
			stacks.set(slot, left.m_41619_() ? ItemStack.f_41583_ : left);
		}
		// Unlike Forge, which copies the stack together with its tag, this returns a bare item
		// stack.
		return new ItemStack(existing.m_41720_(), taken);
	}
}
