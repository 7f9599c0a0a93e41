/*
 * Builds one chat report for a player: every city with its formatted balance, then, for a mayor,
 * their city's claimed-chunk count, chunk sell and rent prices and balance. All data comes from
 * the world's MapVariables strings, parsed by splitting. Cities and prices are comma-separated
 * "name:amount" entries, and chunks are semicolon-separated "coords:city" entries. The procedure
 * only reads these strings and never writes them back.
 */
package net.mcreator.promptium_money.procedures;

import java.text.NumberFormat;
import java.util.Locale;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CityinfoscmdProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only Player entities get a report; any other entity falls through with no output.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
			// Utilisation d'un StringBuilder pour construire le message complet
			StringBuilder message = new StringBuilder();
			// Récupère la liste des villes avec leurs soldes
			String allCities = PromptiumMoneyModVariables.MapVariables.get(world).cities_account;
			// Affiche la liste des villes et leur solde
			String citiesBank = "Non défini";
			message.append("§e📜 Liste des villes :\n");
			if (allCities != null && !allCities.isEmpty()) {
				// Each piece should be "name:amount"; a piece without ":" yields fewer than two
				// parts and is skipped without any line in the list.
				String[] cities = allCities.split(",");
				for (String entry : cities) {
					String[] data = entry.split(":");
					if (data.length >= 2) {
						try {
							// Example: "Paris:12345.5" parses to 12345.5 and US formatting gives
							// "12,345.5"; the grouping comma is harmless because splitting already
							// happened.
							double citiesBankAmount = Double.parseDouble(data[1]);
							citiesBank = NumberFormat.getNumberInstance(Locale.US).format(citiesBankAmount);
						} catch (NumberFormatException ee) {
							// citiesBank is shared across iterations, but every valid entry
							// overwrites it in either branch, so an unparsable amount shows 0.00
							// rather than the previous city's value.
							citiesBank = "0.00";
						}
						message.append("- ").append(data[0]).append(" (💰 ").append(citiesBank).append("$)\n");
					}
				}
			} else {
				message.append("Aucune ville enregistrée.\n");
			}
			// Vérifie si le joueur est maire
			String mayorCity = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PromptiumMoneyModVariables.PlayerVariables())).mayor_city;
			// A non-mayor still gets the full city list, followed by the notice, and the per-city
			// section is skipped.
			if (mayorCity == null || mayorCity.isEmpty()) {
				_player.m_5661_(Component.m_237113_(message.toString() + "\n§cVous n'êtes pas maire d'une ville."), false);
				return;
			}
			// Affiche les informations pour la ville du maire
			message.append("\n§b🏙️ Infos sur votre ville : ").append(mayorCity).append("\n\n");
			// Nombre de chunks
			String allChunks = PromptiumMoneyModVariables.MapVariables.get(world).city_chunk;
			int chunkCount = 0;
			if (allChunks != null && !allChunks.isEmpty()) {
				String[] chunkEntries = allChunks.split(";");
				for (String chunk : chunkEntries) {
					String[] parts = chunk.split(":");
					// The coordinates contain a comma but no ":", so the owner is parts[1]; with
					// "3,-2:Paris;4,-2:Paris", Paris counts 2, and the comparison is
					// case-sensitive.
					if (parts.length >= 2 && parts[1].equals(mayorCity))
						chunkCount++;
				}
				// A non-empty list holding none of this city's chunks prints a count of 0; the
				// "none" line appears only when the whole list is empty.
				message.append("- Chunks revendiqués : ").append(String.valueOf(chunkCount)).append("\n");
			} else {
				message.append("- Aucun chunk revendiqué.\n");
			}
			// Prix vente/location
			String pricesSell = PromptiumMoneyModVariables.MapVariables.get(world).chunk_sell_price;
			String pricesRent = PromptiumMoneyModVariables.MapVariables.get(world).chunk_rent_price;
			String sellPrice = "Non défini";
			String rentPrice = "Non défini";
			if (pricesSell != null && !pricesSell.isEmpty()) {
				String[] entries = pricesSell.split(",");
				for (String e : entries) {
					String[] parts = e.split(":");
					// The first entry for the city wins because of the break, so any later
					// duplicate entries for it are ignored.
					if (parts.length >= 2 && parts[0].equals(mayorCity)) {
						try {
							double sellPriceAmount = Double.parseDouble(parts[1]);
							sellPrice = NumberFormat.getNumberInstance(Locale.US).format(sellPriceAmount) + "$";
						} catch (NumberFormatException ee) {
							sellPrice = "$0.00";
						}
						break;
					}
				}
			}
			if (pricesRent != null && !pricesRent.isEmpty()) {
				String[] entries = pricesRent.split(",");
				for (String e : entries) {
					String[] parts = e.split(":");
					if (parts.length >= 2 && parts[0].equals(mayorCity)) {
						try {
							double rentPriceAmount = Double.parseDouble(parts[1]);
							rentPrice = NumberFormat.getNumberInstance(Locale.US).format(rentPriceAmount) + "$";
						} catch (NumberFormatException ee) {
							rentPrice = "$0.00";
						}
						break;
					}
				}
			}
			message.append("- Prix de vente d’un chunk : ").append(sellPrice).append("\n");
			message.append("- Prix de location d’un chunk : ").append(rentPrice).append("\n");
			// The balance is looked up again by name; a city with no entry keeps the default zero
			// text.
			String cityAccountFormatted = "$0.00";
			if (allCities != null && !allCities.isEmpty()) {
				String[] cities = allCities.split(",");
				for (String c : cities) {
					String[] parts = c.split(":");
					if (parts.length >= 2 && parts[0].equals(mayorCity)) {
						// Récupère le solde de la ville
						try {
							double amount = Double.parseDouble(parts[1]);
							cityAccountFormatted = NumberFormat.getNumberInstance(Locale.US).format(amount) + "$";
						} catch (NumberFormatException e) {
							cityAccountFormatted = "$0.00";
						}
						break;
					}
				}
			}
			message.append("- 💳 Compte de la ville : ").append(cityAccountFormatted);
			// Envoie le message complet au joueur
			_player.m_5661_(Component.m_237113_(message.toString()), false);
		}
	}
}
