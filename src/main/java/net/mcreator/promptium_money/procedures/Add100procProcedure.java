/*
 * Exchanges one 100$ bill item for 100 of balance in the shared players_money ledger of
 * comma-separated "name:amount" entries. When the player holds a bill, one is removed, their entry
 * is credited or appended, and the ledger is saved and synced. A temporary plus100$ flag is then
 * raised on the player's capability. Without a bill, only the refusal message is sent.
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

public class Add100procProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof Player _plrHasItem && _plrHasItem.m_150109_().m_36063_(new ItemStack(PromptiumMoneyModItems.BILLETDE_100.get())))) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(PromptiumMoneyModItems.BILLETDE_100.get());
				// Takes exactly one item of the bill's type; the removal happens before the ledger
				// update.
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
					// Short entries and other players' entries pass through untouched. Every entry
					// matching the name gets the 100 added.
					if (data.length >= 2 && data[0].equals(playerName)) {
						double currentMoney = 0.0;
						try {
							currentMoney = Double.parseDouble(data[1]);
						} catch (NumberFormatException e) {
							System.err.println("[Error] Invalid money value for player: " + playerName);
						}
						currentMoney += 100;
						// Locale.ROOT fixes '.' as the separator, so the value parses back later;
						// e.g. 5.5 becomes "105.50".
						updatedPlayersMoney.append(playerName).append(":").append(String.format(Locale.ROOT, "%.2f", currentMoney))
								.append(",");
						playerFound = true;
					} else {
						updatedPlayersMoney.append(entry).append(",");
					}
				}
				if (!playerFound) {
					updatedPlayersMoney.append(playerName).append(":100.0,");
				}
				// Empty entries leave ",," and the loop leaves a final ','; both are removed, e.g.
				// "A:105.50,B:3," becomes "A:105.50,B:3".
				playersMoney = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", "");
			} else {
				playersMoney = playerName + ":100.0";
			}
			mapVariables.players_money = playersMoney;
			mapVariables.syncData(world);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You have successfully added 100$!"), false);
			entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.plus100$ = true;
				capability.syncPlayerVariables(entity);
			});
			// Clears the flag and syncs again after a delay of 40. If the bill is used again
			// meanwhile, this earlier task still resets it.
			PromptiumMoneyMod.queueServerWork(40, () -> {
				entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.plus100$ = false;
					capability.syncPlayerVariables(entity);
				});
			});
		} else {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Sorry you don't have 100$ bills"), false);
		}
	}
}
