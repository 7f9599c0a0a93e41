/*
 * Checks a ten-slot block inventory for one of two fixed nine-slot patterns. When one matches, it
 * removes one item from each grid slot and adds one result item to the output slot. Every read
 * goes through itemFromBlockInventory, which looks up the block's item-handler capability at the
 * floored position each time it is called. Every write looks the capability up again and needs it
 * to be an IItemHandlerModifiable. Both patterns are tested in the same call, and the second test
 * reads the inventory after the first pattern may already have changed it.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.init.PromptiumMoneyModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.extensions.ILevelExtension;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no fields, so all state lives in the block's own inventory and nothing carries over
 * between calls.
 */
public class PucefactoryUpdateTickProcedure {
	/**
	 * Runs one crafting step at the block that contains (x, y, z). If world has no capability
	 * access or the block has no handler, every slot reads as empty, neither pattern matches and
	 * nothing changes. Each call crafts at most one item: after the first pattern fires, slot 9
	 * holds PUCECB, and the second pattern's output test accepts only PUCE or an empty slot.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Slots 0-8 form the crafting grid, slot 9 is the output.
		// Copper strings around an iron chip produce PUCECB.
		if (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 9).getCount() < 64
				&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy()).getItem() == Blocks.AIR.asItem()
				&& ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).copy()).getItem() == PromptiumMoneyModItems.COPPERSTRING.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 2).copy()).getItem() == Blocks.AIR.asItem()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 3).copy()).getItem() == PromptiumMoneyModItems.COPPERSTRING.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 4).copy()).getItem() == PromptiumMoneyModItems.IRONPUCE.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 5).copy()).getItem() == PromptiumMoneyModItems.COPPERSTRING.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 6).copy()).getItem() == Blocks.AIR.asItem()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 7).copy()).getItem() == PromptiumMoneyModItems.COPPERSTRING.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 8).copy()).getItem() == Blocks.AIR.asItem()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 9).getCount() <= 64
								&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 9).copy()).getItem() == PromptiumMoneyModItems.PUCECB.get()
								|| (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 9).copy()).getItem() == Blocks.AIR.asItem()))) {
			// Each of the ten writes below repeats this lookup, and a slot is only changed when
			// the handler found here is modifiable.
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 0;
				// The stack is copied before shrinking, so the stored contents change only through
				// setStackInSlot rather than by editing the stack the handler returned.
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				// Example: a slot holding 5 copper strings is written back with 4, and a slot
				// holding a single item is written back empty.
				_setstack.shrink(1);
				// Slots are written one at a time in index order, so the output is updated only
				// after all nine grid slots.
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			// Slot 1 is one of the four slots the guard requires to hold a copper string in this
			// pattern.
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 1;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 2;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 3;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				// Slot 4 is the centre slot, which the guard requires to hold an iron chip in both
				// patterns.
				int _slotid = 4;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 5;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 6;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 7;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				// Slot 8 is the last grid slot; after this write the grid has given up one item
				// per slot.
				int _slotid = 8;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			// The output write comes last, and it does not depend on the grid writes because none
			// of them touch slot 9.
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 9;
				// The output is rebuilt as a fresh PUCECB stack rather than grown in place, so
				// anything attached to the previous output stack is not kept.
				ItemStack _setstack = new ItemStack(PromptiumMoneyModItems.PUCECB.get()).copy();
				// The count is the old output count plus one, re-read here. An empty output gives
				// 0 + 1 = 1 and a stack of 63 gives 64. The outer count < 64 test stops it from
				// going above 64.
				_setstack.setCount(itemFromBlockInventory(world, BlockPos.containing(x, y, z), 9)
						.getCount() + 1);
				// The output slot is replaced as a whole rather than merged with what was there.
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
		}
		// Copper strings in the corners, electronics on the edges and an iron chip in the centre produce PUCE.
		if (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 9).getCount() < 64
				&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 0).copy()).getItem() == PromptiumMoneyModItems.COPPERSTRING.get()
				&& ((itemFromBlockInventory(world, BlockPos.containing(x, y, z), 1).copy()).getItem() == PromptiumMoneyModItems.ELECTRONIQUE.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 2).copy()).getItem() == PromptiumMoneyModItems.COPPERSTRING.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 3).copy()).getItem() == PromptiumMoneyModItems.ELECTRONIQUE.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 4).copy()).getItem() == PromptiumMoneyModItems.IRONPUCE.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 5).copy()).getItem() == PromptiumMoneyModItems.ELECTRONIQUE.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 6).copy()).getItem() == PromptiumMoneyModItems.COPPERSTRING.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 7).copy()).getItem() == PromptiumMoneyModItems.ELECTRONIQUE.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 8).copy()).getItem() == PromptiumMoneyModItems.COPPERSTRING.get()
						&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 9).getCount() <= 64
								&& (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 9).copy()).getItem() == PromptiumMoneyModItems.PUCE.get()
								|| (itemFromBlockInventory(world, BlockPos.containing(x, y, z), 9).copy()).getItem() == Blocks.AIR.asItem()))) {
			// Second pattern. It uses the same per-slot removal as the first, but its guard needs
			// a copper string in slot 0, where the first pattern needs an empty slot.
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				// Slot 0 is a corner, which this pattern requires to hold a copper string.
				int _slotid = 0;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				// Slot 1 is an edge slot, which the guard requires to hold an ELECTRONIQUE item in
				// this pattern.
				int _slotid = 1;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 2;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 3;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				// Slot 4 again needs the iron chip, as in the first pattern.
				int _slotid = 4;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 5;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 6;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 7;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 8;
				ItemStack _setstack = itemHandlerModifiable.getStackInSlot(_slotid).copy();
				_setstack.shrink(1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
			// As in the first pattern, the output slot is written only after slots 0 to 8 have
			// each lost one item.
			if (world instanceof ILevelExtension _ext
					&& _ext.getCapability(Capabilities.ItemHandler.BLOCK, BlockPos.containing(x, y, z),
							null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				int _slotid = 9;
				// A new PUCE stack replaces the output, so a previous output of PUCE is kept only
				// as a count, not as the same stack.
				ItemStack _setstack = new ItemStack(PromptiumMoneyModItems.PUCE.get()).copy();
				// Example: an output of 10 PUCE becomes 11. An empty output becomes 1, because the
				// empty stack's count reads as 0.
				_setstack.setCount(itemFromBlockInventory(world, BlockPos.containing(x, y, z), 9)
						.getCount() + 1);
				itemHandlerModifiable.setStackInSlot(_slotid, _setstack);
			}
		}
	}

	/**
	 * Returns the stack in one slot of the block's item handler, found with a null side. When
	 * nothing is available it returns ItemStack.EMPTY, whose count is 0 and whose item is air.
	 * That is why a missing inventory passes every empty-slot test in execute but never the
	 * copper-string tests.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor world, BlockPos pos, int slot) {
		if (world instanceof ILevelExtension ext) {
			// The capability is fetched again on every call instead of being cached, so each read
			// reflects writes made earlier in the same execute call.
			IItemHandler _ihc = ext.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
			// A null handler means the block exposes no item inventory at this position, and the
			// read falls through to the empty result.
			if (_ihc != null)
				return _ihc.getStackInSlot(slot);
		}
		// This is also the result when world is a LevelAccessor that does not implement
		// ILevelExtension, because no capability lookup is possible then.
		return ItemStack.EMPTY;
	}
}
