// Stand-in for Forge 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Unlike Forge, placement and stack limits here ignore the handler, which Forge consults for both.
 */
public class SlotItemHandler extends Slot {
	private final IItemHandler itemHandler;

	public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
		super(new SimpleContainer(0), index, x, y);
		this.itemHandler = itemHandler;
	}

	@Override
	public ItemStack m_7993_() {
		return itemHandler.getStackInSlot(f_40219_);
	}

	@Override
	public void m_5852_(ItemStack stack) {
		((IItemHandlerModifiable) itemHandler).setStackInSlot(f_40219_, stack);
	}

	@Override
	public ItemStack m_6201_(int amount) {
		return itemHandler.extractItem(f_40219_, amount, false);
	}
}
