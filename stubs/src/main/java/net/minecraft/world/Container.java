// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	int m_6643_();

	ItemStack m_8020_(int slot);

	void m_6836_(int slot, ItemStack stack);

	/** Takes up to amount from the slot and returns what was taken. */
	default ItemStack m_7407_(int slot, int amount) {
		ItemStack stack = m_8020_(slot);
		int taken = Math.min(amount, stack.m_41613_());
		if (taken <= 0)
			return ItemStack.f_41583_;
		ItemStack result = new ItemStack(stack.m_41720_(), taken);
		stack.m_41774_(taken);
		if (stack.m_41619_())
			m_6836_(slot, ItemStack.f_41583_);
		return result;
	}
}
