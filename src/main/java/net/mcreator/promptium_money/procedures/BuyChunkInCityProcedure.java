/*
 * Handles a player buying a city chunk by working on the shared string tables in the map
 * variables. It refuses a chunk that already appears in player_chunk. It then reads the buyer's
 * balance from players_money and the city's price from chunk_sell_price. Only when that balance
 * covers a positive price does it rewrite players_money, player_chunk and cities_account, then
 * call syncData. Past the null checks, every path sends the buyer one chat message, and the
 * refusal paths change nothing.
 */
package net.mcreator.promptium_money.procedures;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class BuyChunkInCityProcedure {
	public static void execute(LevelAccessor world, Player entity, int chunk_x, int chunk_z, String city_name) {
		if (entity == null)
			return;
		if (world == null || city_name == null)
			return;
		String playerName = entity.m_7755_().getString();
		PromptiumMoneyModVariables.MapVariables vars = PromptiumMoneyModVariables.MapVariables.get(world);
		// The chunk id is "x,z", for example 3,-2, and it contains a comma, which is why
		// player_chunk entries are separated by ";" rather than ",".
		String chunkId = chunk_x + "," + chunk_z;
		// --- Vérifie si ce chunk est déjà acheté ---
		String[] chunks = vars.player_chunk.split(";");
		for (String chunk : chunks) {
			String[] parts = chunk.split(":");
			// Entries are "player:x,z:city". A match on the chunk id alone blocks the purchase,
			// whatever owner or city the entry names.
			if (parts.length == 3 && parts[1].equals(chunkId)) {
				// Chunk déjà acheté → annulation
				entity.m_213846_(Component.m_237113_("This chunk has already been bought by another player."));
				return;
			}
		}
		// --- Lire solde du joueur ---
		double playerMoney = 0.0;
		boolean found = false;
		StringBuilder updatedMoney = new StringBuilder();
		for (String entry : vars.players_money.split(",")) {
			String[] parts = entry.split(":");
			// A missing or unparseable entry leaves the balance at 0, so the price check below
			// refuses the purchase.
			if (parts.length == 2 && parts[0].equals(playerName)) {
				try {
					playerMoney = Double.parseDouble(parts[1]);
				} catch (NumberFormatException ignored) {
					playerMoney = 0.0;
				}
				found = true;
				break;
			}
		}
		// --- Lire prix du chunk dans la ville ---
		double chunkPrice = 0.0;
		for (String price_entry : vars.chunk_sell_price.split(",")) {
			// Matching on "city:" keeps a city whose name only starts with the requested one from
			// matching. An unlisted city leaves the price at 0, which is refused and reported as
			// "$0.00 required".
			if (price_entry.startsWith(city_name + ":")) {
				try {
					chunkPrice = Double.parseDouble(price_entry.split(":")[1]);
				} catch (Exception e) {
					chunkPrice = 0.0;
				}
				break;
			}
		}
		// --- Vérifier solde suffisant ---
		if (playerMoney >= chunkPrice && chunkPrice > 0.0) {
			playerMoney -= chunkPrice;
			// --- Mettre à jour le solde du joueur ---
			for (String entry : vars.players_money.split(",")) {
				if (entry.startsWith(playerName + ":")) {
					updatedMoney.append(playerName).append(":").append(String.format(Locale.US, "%.2f", playerMoney)).append(",");
				} else if (!entry.isEmpty()) {
					updatedMoney.append(entry).append(",");
				}
			}
			if (!found)
				updatedMoney.append(playerName).append(":").append(String.format(Locale.US, "%.2f", playerMoney)).append(",");
			// Locale.US writes a dot as the decimal separator, which Double.parseDouble reads back
			// and which cannot clash with the "," separator. The single trailing comma is then
			// stripped.
			vars.players_money = updatedMoney.toString().replaceAll(",$", "");
			// --- Ajouter chunk au joueur ---
			String newChunkEntry = playerName + ":" + chunkId + ":" + city_name;
			if (vars.player_chunk == null || vars.player_chunk.isEmpty()) {
				vars.player_chunk = newChunkEntry;
			} else {
				vars.player_chunk += ";" + newChunkEntry;
			}
			// --- Ajouter l’argent à la ville ---
			Map<String, Double> cityMoney = new HashMap<>();
			// Cities are rebuilt through a HashMap, so the written order follows the map's
			// iteration. Entries without exactly one ":" or with an unparseable amount are not
			// carried over.
			for (String entry : vars.cities_account.split(",")) {
				String[] parts = entry.split(":");
				if (parts.length == 2) {
					try {
						cityMoney.put(parts[0], Double.parseDouble(parts[1]));
					} catch (Exception ignored) {
					}
				}
			}
			// Ajout au compte de la ville
			cityMoney.put(city_name, cityMoney.getOrDefault(city_name, 0.0) + chunkPrice);
			// Mise à jour string de la ville
			StringBuilder updatedCities = new StringBuilder();
			for (Map.Entry<String, Double> e : cityMoney.entrySet()) {
				updatedCities.append(e.getKey()).append(":").append(String.format(Locale.US, "%.2f", e.getValue())).append(",");
			}
			vars.cities_account = updatedCities.toString().replaceAll(",$", "");
			vars.syncData(world);
			entity.m_213846_(Component.m_237113_("You bought chunk at " + chunkId + " in " + city_name + " for $" + String.format(Locale.US, "%.2f", chunkPrice)));
		} else {
			entity.m_213846_(Component.m_237113_("You don't have enough money to buy a chunk in " + city_name + " ($" + String.format(Locale.US, "%.2f", chunkPrice) + " required)"));
		}
	}
}
