/*
 * Moves money from the calling mayor's own balance into the account of the city named in their
 * mayor_city player variable. It refuses non-mayors and non-positive amounts. It then rewrites
 * players_money with the reduced balance and rewrites cities_account with the increased city
 * total, creating the city's entry if it is absent, and finally calls syncData. Only server-side
 * players are handled.
 */
package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CityBankAccountAddMoneyProcedure {
	public static void execute(LevelAccessor world, Player player, double amount) {
		if (!(player instanceof ServerPlayer))
			return;
		String playerName = player.m_7755_().getString();
		String mayorCity = player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).mayor_city;
		if (mayorCity == null || mayorCity.isEmpty()) {
			player.m_213846_(Component.m_237113_("Vous devez être le maire d'une ville pour effectuer cette action."));
			return;
		}
		// Zero or negative amounts are refused, so this can only move money from the player to the
		// city.
		if (amount <= 0) {
			player.m_213846_(Component.m_237113_("Le montant doit être supérieur à 0."));
			return;
		}
		// Charger data actuelle
		PromptiumMoneyModVariables.MapVariables vars = PromptiumMoneyModVariables.MapVariables.get(world);
		String playersMoneyStr = vars.players_money;
		if (playersMoneyStr == null)
			playersMoneyStr = "";
		String[] entries = playersMoneyStr.split(",");
		StringBuilder newPlayersMoney = new StringBuilder();
		boolean playerFound = false;
		double playerBalance = 0.0;
		// Lire le solde du joueur
		for (String entry : entries) {
			String[] parts = entry.split(":");
			// The plain name (m_7755_) is the key that chunk purchase and the other money
			// procedures use in players_money.
			if (parts.length >= 2 && parts[0].equals(playerName)) {
				try {
					playerBalance = Double.parseDouble(parts[1]);
				} catch (NumberFormatException e) {
					player.m_213846_(Component.m_237113_("Erreur lors de la lecture de votre solde."));
					return;
				}
				// Example: a balance of 30 with an amount of 50 is refused before anything is
				// written, while a balance of 80 becomes 30.00.
				if (playerBalance < amount) {
					player.m_213846_(Component.m_237113_("Vous n'avez pas assez d'argent."));
					return;
				}
				// Soustraire
				playerBalance -= amount;
				newPlayersMoney.append(playerName).append(":").append(String.format(Locale.US, "%.2f", playerBalance)).append(",");
				playerFound = true;
			} else
				newPlayersMoney.append(entry).append(",");
		}
		// A player with no entry is refused rather than created, since there is nothing to deduct
		// from.
		if (!playerFound) {
			player.m_213846_(Component.m_237113_("Votre compte est introuvable."));
			return;
		}
		// Update variable des joueurs
		vars.players_money = newPlayersMoney.toString();
		// Ajout à trésor public de ville
		String cityAccountsStr = vars.cities_account;
		if (cityAccountsStr == null)
			cityAccountsStr = "";
		StringBuilder newCityAccounts = new StringBuilder();
		boolean cityUpdated = false;
		for (String entry : cityAccountsStr.split(",")) {
			String[] parts = entry.split(":");
			// Only the field before the first ":" is compared, so a city is matched by its exact
			// name.
			if (parts.length >= 2 && parts[0].equals(mayorCity)) {
				double cityAmount = 0.0;
				try {
					cityAmount = Double.parseDouble(parts[1]);
				} catch (NumberFormatException e) {
					player.m_213846_(Component.m_237113_("Erreur lecture du compte de la ville."));
					return;
				}
				cityAmount += amount;
				newCityAccounts.append(mayorCity).append(":").append(String.format(Locale.US, "%.2f", cityAmount)).append(",");
				cityUpdated = true;
			} else {
				// Autres villes inchangées
				newCityAccounts.append(entry).append(",");
			}
		}
		// Ville sans compte : on le crée
		if (!cityUpdated) {
			newCityAccounts.append(mayorCity).append(":").append(String.format(Locale.US, "%.2f", amount)).append(",");
		}
		vars.cities_account = newCityAccounts.toString();
		// Synchronisation (si besoin)
		vars.syncData(world);
		player.m_213846_(Component.m_237113_("Dépôt de " + String.format("%.2f", amount) + "$ effectué avec succès dans " + mayorCity + "."));
	}
}
