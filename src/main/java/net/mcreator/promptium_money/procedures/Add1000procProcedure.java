/*
 * Turns one 1,000$ bill item into 1,000 of balance in the world-wide players_money ledger, a
 * comma-separated list of "name:amount" entries. If the player holds a bill, one is taken, their
 * entry is raised or added, and the rebuilt string is stored and synced. The plus1000$ capability
 * flag is then raised and cleared again by queued work. Without a bill, only a refusal message is
 * sent.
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

public class Add1000procProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Player _plrHasItem && _plrHasItem.m_150109_().m_36063_(new ItemStack(PromptiumMoneyModItems.BILLETDE_1000.get())))) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(PromptiumMoneyModItems.BILLETDE_1000.get());
				// Removes a single item whose type matches the bill, before the ledger is changed.
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
			String playerName = entity.m_7755_().getString();
			PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
			String playersMoney = mapVariables.players_money;
			if (playersMoney != null && !playersMoney.isEmpty()) {
				String[] entries = playersMoney.split(",");
				StringBuilder updatedPlayersMoney = new StringBuilder();
				boolean playerFound = false;
				for (String entry : entries) {
					String[] data = entry.split(":");
					// Entries that lack a ':' pair, or that belong to someone else, are copied
					// unchanged. If the display name matches more than one entry, each of them is
					// credited.
					if (data.length >= 2 && data[0].equals(playerName)) {
						double currentMoney = 0.0;
						try {
							currentMoney = Double.parseDouble(data[1]);
						} catch (NumberFormatException e) {
							System.err.println("[Error] Invalid money value for player: " + playerName);
						}
						currentMoney += 1000;
						// Locale.ROOT keeps '.' as the decimal point so parseDouble can read the
						// value back; e.g. 5.5 becomes "1005.50".
						updatedPlayersMoney.append(playerName).append(":").append(String.format(Locale.ROOT, "%.2f", currentMoney))
								.append(",");
						playerFound = true;
					} else {
						updatedPlayersMoney.append(entry).append(",");
					}
				}
				if (!playerFound) {
					updatedPlayersMoney.append(playerName).append(":1000.0,");
				}
				// Collapses doubled commas left by empty entries and drops the trailing comma;
				// e.g. "A:1005.50,B:3," becomes "A:1005.50,B:3".
				playersMoney = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", "");
			} else {
				playersMoney = playerName + ":1000.0";
			}
			mapVariables.players_money = playersMoney;
			mapVariables.syncData(world);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You have successfully added 1,000$!"), false);
			entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.plus1000$ = true;
				capability.syncPlayerVariables(entity);
			});
			// The flag set just above is cleared and synced after a delay of 40. A second use
			// before then sets it again, but the earlier task still clears it.
			PromptiumMoneyMod.queueServerWork(40, () -> {
				entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.plus1000$ = false;
					capability.syncPlayerVariables(entity);
				});
			});
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Sorry you don't have 1,000$ bills"), false);
		}
	}
}
