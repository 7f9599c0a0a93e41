/*
 * Takes one 20 bill from a player's inventory and adds 20 to that player's "name:amount" entry in
 * the shared players_money string. It then syncs the map data, sends a chat message and sets the
 * plus20$ flag for a short time. A player without a bill only gets a refusal message.
 */
package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.init.PromptiumMoneyModItems;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class Add20procProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Player _plrHasItem && _plrHasItem.m_150109_().m_36063_(new ItemStack(PromptiumMoneyModItems.BILLETDE_20.get())))) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(PromptiumMoneyModItems.BILLETDE_20.get());
				// At most one item is removed, and any stack whose item type is the 20 bill
				// matches the predicate.
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			String playerName = entity.m_7755_().getString();
			PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
			String playersMoney = mapVariables.players_money;
			// Balances are stored as "name:amount" entries separated by commas
			if (playersMoney != null && !playersMoney.isEmpty()) {
				String[] entries = playersMoney.split(",");
				StringBuilder updatedPlayersMoney = new StringBuilder();
				boolean playerFound = false;
				for (String entry : entries) {
					String[] data = entry.split(":");
					// Names are compared exactly, and each entry with this name is raised by 20,
					// so duplicates all change.
					if (data.length >= 2 && data[0].equals(playerName)) {
						double currentMoney = 0.0;
						try {
							currentMoney = Double.parseDouble(data[1]);
						} catch (NumberFormatException e) {
							// On a bad amount, currentMoney keeps its 0.0 start, so the entry
							// becomes "name:20.00".
							System.err.println("[Error] Invalid money value for player: " + playerName);
						}
						currentMoney += 20.0;
						// Two decimals in Locale.ROOT keep a '.' separator that parseDouble
						// accepts later, e.g. "Alex:50" becomes "Alex:70.00".
						updatedPlayersMoney.append(playerName).append(":").append(String.format(Locale.ROOT, "%.2f", currentMoney)).append(",");
						playerFound = true;
					} else {
						updatedPlayersMoney.append(entry).append(",");
					}
				}
				if (!playerFound) {
					// A first-time entry is written as ":20.0" with one decimal, not the
					// two-decimal form above.
					updatedPlayersMoney.append(playerName).append(":20.0,");
				}
				// Empty entries from ",," produce doubled commas, which are collapsed, and the
				// final comma is removed, e.g. "a:1,,b:2," becomes "a:1,b:2".
				playersMoney = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", "");
			} else {
				playersMoney = playerName + ":20.0";
			}
			mapVariables.players_money = playersMoney;
			mapVariables.syncData(world);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You have successfully added 20$!"), false);
			entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.plus20$ = true;
				capability.syncPlayerVariables(entity);
			});
			// Queued work with a delay of 40 resets plus20$ on the captured entity and syncs it
			// again.
			PromptiumMoneyMod.queueServerWork(40, () -> {
				entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.plus20$ = false;
					capability.syncPlayerVariables(entity);
				});
			});
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Sorry you don't have 20$ bills"), false);
		}
	}
}
