/*
 * Adds 100,000 to the calling entity's entry in the shared players_money ledger of "name:amount"
 * pairs joined by commas, with no item needed. The ledger is rebuilt entry by entry, written back,
 * synced through the entity's level and logged to standard output.
 */
package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

public class Add100kCommandExecutedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		String playerName = entity.m_7755_().getString();
		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables
				.get(entity.m_9236_());
		String playersMoney = mapVariables.players_money;
		if (playersMoney != null && !playersMoney.isEmpty()) {
			String[] entries = playersMoney.split(",");
			StringBuilder updatedPlayersMoney = new StringBuilder();
			boolean playerFound = false;
			for (String entry : entries) {
				String[] data = entry.split(":");
				// This path has no catch, so a non-numeric balance throws here before anything is
				// stored.
				if (data.length >= 2 && data[0].equals(playerName)) {
					// balances written by the bill procedures carry decimals
					double currentMoney = Double.parseDouble(data[1]);
					currentMoney += 100000;
					// e.g. a balance of "12.5" becomes "100012.50".
					updatedPlayersMoney.append(playerName).append(":").append(String.format(Locale.ROOT, "%.2f", currentMoney)).append(",");
					playerFound = true;
				} else {
					updatedPlayersMoney.append(entry).append(",");
				}
			}
			if (!playerFound) {
				updatedPlayersMoney.append(playerName).append(":100000,");
			}
			// Removes doubled and trailing commas, so the stored string ends on an entry.
			playersMoney = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", "");
		} else {
			playersMoney = playerName + ":100000";
		}
		mapVariables.players_money = playersMoney;
		mapVariables.syncData(entity.m_9236_());
		System.out.println("[Log] Added 100,000$ to " + playerName + ". Updated players_money: " + playersMoney);
	}
}
