/*
 * Moves a full stack of one of three accepted item types out of slot 0 of the player's open menu
 * and counts it as one stack of the player's mining business, capped at 100. The slot amount is
 * copied into the world variable nbrironoremin, which the later steps read for the removal and
 * both increments before it is reset to 0. Player and world variables are synced right after each
 * write, and the player's count drives both the cap test and the choice of branch.
 */
package net.mcreator.promptium_money.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**Takes a full stack of iron from the first slot of the menu and counts it towards the player's mining business, up to 100 stacks*/
public class SellmenuMinBusWhileThisGUIIsOpenTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Passes only when the player's count is below 100, slot 0 holds exactly 64, and its item
		// matches one of the three accepted types; a stack of 63 or 65 does nothing.
		if (((entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).nbrstackironminingbusiness < 100
				&& new Object() {
					public int getAmount(int sltid) {
						if (entity instanceof Player _player) {
							// Any menu that is not a Supplier of a slot Map gives 0, which fails
							// the test for 64.
							if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
								ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
								if (_stk != null)
									return _stk.m_41613_();
							}
						}
						return 0;
					}
				}.getAmount(0) == 64) && ((entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt
						? ((Slot) _slt.get(0)).m_7993_()
						: ItemStack.f_41583_).m_41720_() == Items.f_151050_
						|| (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_)
								.m_41720_() == Blocks.f_49996_.m_5456_()
						|| (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_)
								.m_41720_() == Blocks.f_152468_.m_5456_())) {
			// The amount is always 64 here because the gate required it; it is stored in the world
			// variable so both branches read the same value.
			PromptiumMoneyModVariables.MapVariables.get(world).nbrironoremin = new Object() {
				public int getAmount(int sltid) {
					if (entity instanceof Player _player) {
						if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
							ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
							if (_stk != null)
								return _stk.m_41613_();
						}
					}
					return 0;
				}
			}.getAmount(0);
			PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
			// With 64 stored this adds 1, so this branch runs only when the player's count is
			// above 99 and below 100, for example 99.5.
			if ((entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).nbrstackironminingbusiness
					+ PromptiumMoneyModVariables.MapVariables.get(world).nbrironoremin / 64 > 100) {
				// Removes (100 - count) * 64 items cut to an int, for example 32 for a count of
				// 99.5.
				if (entity instanceof Player _player) {
					if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof java.util.Map _slots) {
						((Slot) _slots.get(0))
								.m_6201_((int) ((100 - (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).nbrstackironminingbusiness) * 64));
						_player.f_36096_.m_38946_();
					}
				}
				{
					// Worked out before the capability update because the lambda needs an
					// effectively final value; if the capability is absent, the update is skipped.
					double _setval = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).nbrstackironminingbusiness +
							(Math.ceil((100 - (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).nbrstackironminingbusiness) / 64));
					entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nbrstackironminingbusiness = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				PromptiumMoneyModVariables.MapVariables.get(world).totalnbrstackironminingbusiness = PromptiumMoneyModVariables.MapVariables.get(world).totalnbrstackironminingbusiness
						+ (Math.ceil((100 - (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).nbrstackironminingbusiness) / 64));
				PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
				// Cleared only after both increments have read it.
				PromptiumMoneyModVariables.MapVariables.get(world).nbrironoremin = 0;
				PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
			} else {
				// Common case, for example a count of 10: all 64 items leave slot 0.
				if (entity instanceof Player _player) {
					if (_player.f_36096_ instanceof Supplier _current && _current.get() instanceof java.util.Map _slots) {
						((Slot) _slots.get(0))
								.m_6201_((int) PromptiumMoneyModVariables.MapVariables.get(world).nbrironoremin);
						_player.f_36096_.m_38946_();
					}
				}
				{
					// Adds ceil(64 / 64) = 1, so a count of 10 becomes 11.
					double _setval = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).nbrstackironminingbusiness
							+ (Math.ceil(PromptiumMoneyModVariables.MapVariables.get(world).nbrironoremin / 64));
					entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nbrstackironminingbusiness = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The world-wide total grows by the same one stack as the player.
				PromptiumMoneyModVariables.MapVariables.get(world).totalnbrstackironminingbusiness = PromptiumMoneyModVariables.MapVariables.get(world).totalnbrstackironminingbusiness
						+ (Math.ceil(PromptiumMoneyModVariables.MapVariables.get(world).nbrironoremin / 64));
				PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
				// Must follow both increments; clearing it earlier would make them add 0.
				PromptiumMoneyModVariables.MapVariables.get(world).nbrironoremin = 0;
				PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
			}
		}
	}
}
