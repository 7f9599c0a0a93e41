/*
 * Rents a chunk coordinate in a city to a player by editing several world-data strings. The
 * request is refused if any player_chunk entry already uses the coordinate, or if the player's
 * balance in players_money is below the city's price in chunk_rent_price. If it goes through, the
 * player is charged, a "name:x,z:city" entry is added to player_chunk, and the city's total in
 * cities_account rises by the price. All three fields are saved with one sync, and then the player
 * gets a message.
 */
package net.mcreator.promptium_money.procedures;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RentChunkInCityProcedure {
	public static void execute(LevelAccessor world, Player player, int chunkX, int chunkZ, String city) {
		if (player == null || world == null || city == null)
			return;
		String playerName = player.m_7755_().getString();
		PromptiumMoneyModVariables.MapVariables mapVars = PromptiumMoneyModVariables.MapVariables.get(world);
		// The coordinate holds a comma, which is why player_chunk entries are separated by ";" and
		// not ",".
		String chunkCoord = chunkX + "," + chunkZ;
		// Vérifie si quelqu’un possède déjà ce chunk
		String playerChunkData = mapVars.player_chunk;
		for (String entry : playerChunkData.split(";")) {
			String[] parts = entry.split(":");
			// Only the coordinate is compared, so a chunk that any player holds in any city counts
			// as taken.
			if (parts.length == 3 && parts[1].equals(chunkCoord)) {
				player.m_213846_(Component.m_237113_("This chunk has already been taken by another player."));
				return;
			}
		}
		// Lire l’argent du joueur depuis players_money
		String moneyData = mapVars.players_money;
		double playerMoney = 0;
		boolean moneyFound = false;
		StringBuilder newMoneyData = new StringBuilder();
		for (String entry : moneyData.split(",")) {
			String[] parts = entry.split(":");
			// The first matching "name:amount" entry wins because of the break; an amount that
			// can't be parsed counts as 0.
			if (parts.length == 2 && parts[0].equals(playerName)) {
				moneyFound = true;
				try {
					playerMoney = Double.parseDouble(parts[1]);
				} catch (NumberFormatException e) {
					playerMoney = 0;
				}
				break;
			}
		}
		// Lire le prix de location
		double rentPrice = 0;
		// If the city has no entry, or its price can't be parsed, rentPrice stays 0 and the check
		// below refuses the rental.
		for (String entry : mapVars.chunk_rent_price.split(",")) {
			if (entry.startsWith(city + ":")) {
				try {
					rentPrice = Double.parseDouble(entry.split(":")[1]);
				} catch (Exception ignored) {
				}
				break;
			}
		}
		// Vérifie si le joueur a assez d’argent
		if (!(playerMoney >= rentPrice && rentPrice > 0)) {
			// Locale.US keeps "." as the decimal mark, so stored and shown amounts parse back with
			// Double.parseDouble.
			player.m_213846_(Component.m_237113_("You don't have enough money to rent a chunk in " + city + " ($" + String.format(Locale.US, "%.2f", rentPrice) + " required)"));
			return;
		}
		// Mise à jour de l’argent du joueur
		double updatedMoney = playerMoney - rentPrice;
		for (String entry : moneyData.split(",")) {
			// Every entry with the "name:" prefix is rewritten with the new balance; empty entries
			// are dropped.
			if (entry.startsWith(playerName + ":")) {
				newMoneyData.append(playerName).append(":").append(String.format(Locale.US, "%.2f", updatedMoney)).append(",");
			} else if (!entry.isEmpty()) {
				newMoneyData.append(entry).append(",");
			}
		}
		if (!moneyFound) {
			newMoneyData.append(playerName).append(":").append(String.format(Locale.US, "%.2f", updatedMoney)).append(",");
		}
		// The trailing comma is stripped so the string keeps its "a:1.00,b:2.00" form.
		mapVars.players_money = newMoneyData.toString().replaceAll(",$", "");
		// Ajouter le chunk dans player_chunk
		String newEntry = playerName + ":" + chunkCoord + ":" + city;
		// The new entry is appended with ";" unless the field is empty, so no leading or trailing
		// separator appears.
		if (mapVars.player_chunk != null && !mapVars.player_chunk.isEmpty()) {
			mapVars.player_chunk += ";" + newEntry;
		} else {
			mapVars.player_chunk = newEntry;
		}
		// Ajouter le prix au compte de la ville dans cities_account
		Map<String, Double> cityAccount = new HashMap<>();
		String accountData = mapVars.cities_account;
		for (String entry : accountData.split(",")) {
			String[] parts = entry.split(":");
			if (parts.length == 2) {
				try {
					cityAccount.put(parts[0], Double.parseDouble(parts[1]));
				} catch (Exception ignored) {
				}
			}
		}
		// Example: with "Paris:100.00" and a price of 20, the account becomes "Paris:120.00"; a
		// city with no account starts from 0.
		cityAccount.put(city, cityAccount.getOrDefault(city, 0.0) + rentPrice);
		StringBuilder updatedAccount = new StringBuilder();
		for (Map.Entry<String, Double> e : cityAccount.entrySet()) {
			updatedAccount.append(e.getKey()).append(":").append(String.format(Locale.US, "%.2f", e.getValue())).append(",");
		}
		mapVars.cities_account = updatedAccount.toString().replaceAll(",$", "");
		// One sync sends all three changed fields together.
		mapVars.syncData(world);
		// Message de confirmation
		player.m_213846_(Component.m_237113_("You rented chunk at " + chunkCoord + " in " + city + " for $" + String.format(Locale.US, "%.2f", rentPrice)));
	}
}
