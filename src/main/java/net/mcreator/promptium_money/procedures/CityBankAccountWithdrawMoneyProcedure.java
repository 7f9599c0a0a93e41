/*
 * Moves money the other way, from the mayor's city entry in cities_account into the mayor's own
 * players_money balance. After the mayor and positive-amount checks, it deducts from the city
 * first and refuses when the city is missing or short, then writes that string. It then credits
 * the player, creating the player's entry if needed, and calls syncData. Only server-side players
 * are handled.
 */
package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CityBankAccountWithdrawMoneyProcedure {
	public static void execute(LevelAccessor world, Player player, double amount) {
		if (!(player instanceof ServerPlayer))
			return;
		String playerName = player.m_7755_().getString();
		String mayorCity = player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).mayor_city;
		if (mayorCity == null || mayorCity.isEmpty()) {
			player.m_213846_(Component.m_237113_("Vous devez être le maire d'une ville pour effectuer cette action."));
			return;
		}
		if (amount <= 0) {
			player.m_213846_(Component.m_237113_("Le montant doit être supérieur à 0."));
			return;
		}
		// Charger les comptes des villes
		PromptiumMoneyModVariables.MapVariables vars = PromptiumMoneyModVariables.MapVariables.get(world);
		String cityAccountsStr = vars.cities_account;
		if (cityAccountsStr == null)
			cityAccountsStr = "";
		StringBuilder newCityAccounts = new StringBuilder();
		boolean found = false;
		double mayorCityBalance = 0.0;
		// Déduire du compte de la ville
		for (String entry : cityAccountsStr.split(",")) {
			String[] parts = entry.split(":");
			// Entries are "city:amount", and other cities are copied through unchanged, each with
			// a trailing comma.
			if (parts.length >= 2 && parts[0].equals(mayorCity)) {
				try {
					mayorCityBalance = Double.parseDouble(parts[1]);
				} catch (NumberFormatException e) {
					player.m_213846_(Component.m_237113_("Erreur lecture du compte de la ville."));
					return;
				}
				// Example: a city holding 100 allows a withdrawal of 60 and is written back as
				// 40.00, while a withdrawal of 120 is refused with nothing changed.
				if (mayorCityBalance < amount) {
					player.m_213846_(Component.m_237113_("La ville n'a pas assez d'argent."));
					return;
				}
				// Soustraire du solde
				mayorCityBalance -= amount;
				newCityAccounts.append(mayorCity).append(":").append(String.format(Locale.US, "%.2f", mayorCityBalance)).append(",");
				found = true;
			} else {
				// Autres villes inchangées
				newCityAccounts.append(entry).append(",");
			}
		}
		// A city with no account is not created here, since there is no balance to withdraw from.
		if (!found) {
			player.m_213846_(Component.m_237113_("Aucun compte trouvé pour la ville " + mayorCity + "."));
			return;
		}
		// Update variable du trésor des villes
		vars.cities_account = newCityAccounts.toString();
		// Update joueur
		String playersMoneyStr = vars.players_money;
		if (playersMoneyStr == null)
			playersMoneyStr = "";
		String[] entries = playersMoneyStr.split(",");
		StringBuilder newPlayersMoney = new StringBuilder();
		boolean playerFound = false;
		double playerBalance = 0.0;
		for (String entry : entries) {
			String[] parts = entry.split(":");
			if (parts.length >= 2 && parts[0].equals(playerName)) {
				try {
					playerBalance = Double.parseDouble(parts[1]);
				} catch (NumberFormatException e) {
					player.m_213846_(Component.m_237113_("Erreur lecture de votre solde."));
					return;
				}
				// Ajouter amount
				playerBalance += amount;
				newPlayersMoney.append(playerName).append(":").append(String.format(Locale.US, "%.2f", playerBalance)).append(",");
				playerFound = true;
			} else {
				// Garder les autres joueurs
				newPlayersMoney.append(entry).append(",");
			}
		}
		// Nouveau joueur ajouté s'il n'existait pas encore
		if (!playerFound) {
			newPlayersMoney.append(playerName).append(":").append(String.format(Locale.US, "%.2f", amount)).append(",");
		}
		// As with cities, the rebuilt string keeps its trailing comma, which String.split ignores
		// on the next read.
		vars.players_money = newPlayersMoney.toString();
		// Synchronisation (si besoin)
		vars.syncData(world);
		player.m_213846_(Component.m_237113_("Retrait de " + String.format("%.2f", amount) + "$ effectué avec succès depuis " + mayorCity + "."));
	}
}
