/*
 * Moves a count of 64 of one item from slot 0 of the player's open menu into the player's stored
 * farming stack count, which SellBUTFarmingProcedure later pays for. It acts only when the stored
 * count is under 100, slot 0 reports a count of 64, and the slot's item matches that of
 * Items.f_42405_. The slot count passes through the synced world field nbritemfarmbus. It is
 * turned into whole stacks with a ceiling of count / 64, added to the player's count and to the
 * world's totalnbrstackfarming, and then reset to 0.
 */
package net.mcreator.promptium_money.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables.MapVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class SellmenuFarmingBusinessWhileThisGUIIsOpenTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All three tests must hold: fewer than 100 stored stacks, a count of 64 in slot 0, and
		// slot 0's m_41720_ equal to that of a new Items.f_42405_ stack; for a non-Player,
		// ItemStack.f_41583_ is compared instead.
		if (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())
				.nbrstackfarmingbusiness < 100
				&& (new Object() {
					// Returns the m_41613_ count of the stack in slot sltid, or 0 when the entity
					// is not a Player whose f_36096_ is a Supplier giving a Map of slots, or when
					// that stack is null.
					public int getAmount(int sltid) {
						if (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
							ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
							if (_stk != null)
								return _stk.m_41613_();
						}
						return 0;
					}
				}.getAmount((0))) == 64
				&& (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get(0))
						.m_7993_() : ItemStack.f_41583_).m_41720_() == new ItemStack(Items.f_42405_).m_41720_()) {
			// The guard demanded 64, so this stores 64 and nbritemfarmbus / 64 below comes to 1.
			MapVariables.get(world).nbritemfarmbus = (new Object() {
				public int getAmount(int sltid) {
					if (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
						ItemStack _stk = ((Slot) _slots.get(sltid)).m_7993_();
						if (_stk != null)
							return _stk.m_41613_();
					}
					return 0;
				}
			}.getAmount((0)));
			MapVariables.get(world).syncData(world);
			// The stored stacks are capped at 100
			if (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())
					.nbrstackfarmingbusiness + MapVariables.get(world).nbritemfarmbus / 64 > 100) {
				// Reached only when the stored count is below 100 yet exceeds 99, e.g. 99.5;
				// m_6201_ then gets (int)((100 - 99.5) * 64) = 32, followed by m_38946_ on the
				// menu.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(0)).m_6201_((int) ((100 - entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PromptiumMoneyModVariables.PlayerVariables()).nbrstackfarmingbusiness) * 64));
					_player.f_36096_.m_38946_();
				}
				{
					// Adds the ceiling of (100 - stored) / 64, which is 1 for any stored count
					// from 36 up to 100, so 99.5 becomes 100.5.
					final double _setval = entity
							.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())
							.nbrstackfarmingbusiness
							+ Math.ceil((100 - entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new PromptiumMoneyModVariables.PlayerVariables()).nbrstackfarmingbusiness) / 64);
					entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nbrstackfarmingbusiness = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Reads the player's count again after the update above, so this step is computed
				// from the raised value, not the one used for the player.
				MapVariables.get(world).totalnbrstackfarming = MapVariables.get(world).totalnbrstackfarming + Math
						.ceil((100 - entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PromptiumMoneyModVariables.PlayerVariables()).nbrstackfarmingbusiness) / 64);
				MapVariables.get(world).syncData(world);
				MapVariables.get(world).nbritemfarmbus = 0;
				MapVariables.get(world).syncData(world);
			} else {
				// Normal case, e.g. 40 stored: m_6201_ gets 64, then 40 + ceil(64 / 64) = 41 is
				// stored and the world total rises by 1.
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots) {
					((Slot) _slots.get(0)).m_6201_((int) MapVariables.get(world).nbritemfarmbus);
					_player.f_36096_.m_38946_();
				}
				{
					final double _setval = entity
							.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())
							.nbrstackfarmingbusiness + Math.ceil(MapVariables.get(world).nbritemfarmbus / 64);
					entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.nbrstackfarmingbusiness = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				MapVariables.get(world).totalnbrstackfarming = MapVariables.get(world).totalnbrstackfarming
						+ Math.ceil(MapVariables.get(world).nbritemfarmbus / 64);
				MapVariables.get(world).syncData(world);
				MapVariables.get(world).nbritemfarmbus = 0;
				MapVariables.get(world).syncData(world);
			}
		}
	}
}
