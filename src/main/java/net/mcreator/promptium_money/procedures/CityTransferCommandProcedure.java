/*
 * Command form of the mayor's deposit. When the command source is a server player who is a mayor,
 * it moves the amount from their players_money balance into their city's cities_account entry,
 * creating that entry if it is missing. It then calls syncData and confirms in chat. Sources
 * without a server player entity are ignored silently.
 */
package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;

public class CityTransferCommandProcedure {
	public static void execute(LevelAccessor world, CommandSourceStack source, double amount) {
		if (source == null)
			return;
		if (source.m_81373_() instanceof ServerPlayer player) {
			String playerName = player.m_7755_().getString();
			String mayorCity = player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).mayor_city;
			if (mayorCity == null || mayorCity.isEmpty()) {
				player.m_213846_(Component.m_237113_("Vous devez être le maire d'une ville pour transférer de l'argent."));
				return;
			}
			// Non-positive amounts are refused, so a transfer can only move money toward the city.
			if (amount <= 0) {
				player.m_213846_(Component.m_237113_("Le montant doit être supérieur à 0."));
				return;
			}
// Récup data variables globales
			PromptiumMoneyModVariables.MapVariables vars = PromptiumMoneyModVariables.MapVariables.get(world);
			String playersMoneyStr = vars.players_money;
			if (playersMoneyStr == null)
				playersMoneyStr = "";
			String[] playersMoneyEntries = playersMoneyStr.split(",");
			StringBuilder newPlayersMoneyStr = new StringBuilder();
			boolean playerFound = false;
			boolean transferSuccess = false;
			double playerOldAmount = 0.0;
			// Entries are "name:amount". The loop returns on a parse failure or a shortfall for
			// the player's entry, before anything is written.
			for (String entry : playersMoneyEntries) {
				String[] parts = entry.split(":");
				if (parts.length >= 2 && parts[0].equals(playerName)) {
					try {
						playerOldAmount = Double.parseDouble(parts[1]);
					} catch (NumberFormatException e) {
						player.m_213846_(Component.m_237113_("Erreur lecture de votre solde."));
						return;
					}
					// Example: a balance of 75 with an amount of 20 leaves 55.00, while an amount
					// of 80 is refused.
					if (playerOldAmount >= amount) {
						playerOldAmount -= amount;
						newPlayersMoneyStr.append(playerName).append(":").append(String.format(Locale.US, "%.2f", playerOldAmount)).append(",");
						playerFound = true;
						transferSuccess = true;
					} else {
						player.m_213846_(Component.m_237113_("Vous n'avez pas assez d'argent."));
						return;
					}
				} else {
					// Garde les autres joueurs inchangés
					newPlayersMoneyStr.append(entry).append(",");
				}
			}
			// playerFound and transferSuccess are set together, so this is reached only when the
			// player has no entry, and such a player is not created.
			if (!playerFound || !transferSuccess) {
				player.m_213846_(Component.m_237113_("Votre compte est introuvable."));
				return;
			}
// Mise à jour des monnaies joueurs
			vars.players_money = newPlayersMoneyStr.toString();
			String cityAccountsStr = vars.cities_account;
			if (cityAccountsStr == null)
				cityAccountsStr = "";
			String[] cityAccountsEntries = cityAccountsStr.split(",");
			StringBuilder newCityAccountsStr = new StringBuilder();
			boolean cityFound = false;
			for (String entry : cityAccountsEntries) {
				String[] parts = entry.split(":");
				// Only an exact match on the city name before the first ":" is updated, and other
				// cities are copied through.
				if (parts.length >= 2 && parts[0].equals(mayorCity)) {
					double cityAmount = 0.0;
					try {
						cityAmount = Double.parseDouble(parts[1]);
					} catch (NumberFormatException e) {
						player.m_213846_(Component.m_237113_("Erreur lecture du compte de la ville."));
						return;
					}
					cityAmount += amount;
					// Locale.US keeps a dot as the decimal separator, so the value parses back
					// with Double.parseDouble and adds no "," inside the comma-separated list.
					newCityAccountsStr.append(mayorCity).append(":").append(String.format(Locale.US, "%.2f", cityAmount)).append(",");
					cityFound = true;
				} else {
					newCityAccountsStr.append(entry).append(",");
				}
			}
			// Si ville pas trouvée, on l’ajoute
			if (!cityFound) {
				newCityAccountsStr.append(mayorCity).append(":").append(String.format(Locale.US, "%.2f", amount)).append(",");
			}
			vars.cities_account = newCityAccountsStr.toString();
// Sauvegarde et synchronisation (si besoin)
			vars.syncData(world);
			player.m_213846_(Component.m_237113_("Transfert de " + String.format("%.2f", amount) + "$ vers " + mayorCity + " effectué avec succès."));
		}
	}
}
