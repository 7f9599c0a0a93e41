/*
 * Charges rent once per in-game day: a server level tick handler spots the day change and runs
 * execute. execute reads the world's map variables, which are delimited strings, and totals each
 * player's rent for chunks still marked rentable. It then either pays that rent into city accounts
 * or records it as late rent. All strings are parsed into maps, changed in memory, written back,
 * and sent with one syncData call at the end. A player who misses too many day changes in a row
 * loses their rented chunk entries.
 */
package net.mcreator.promptium_money.procedures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DailyRentPaymentProcedure {

	// Day time of the last processed day change, so the same day is not handled twice
	private static long lastProcessedTick = -1;

	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		if (event.level instanceof ServerLevel serverWorld) {
			if (event.phase == TickEvent.Phase.END) {
				// Vérifie si c'est un nouveau jour (24000 ticks)
				long timeOfDay = serverWorld.m_46468_() % 24000;
				// Time of day 0 can last more than one tick while time is stopped; comparing
				// against the day time already handled keeps the same day from being charged
				// twice, as the day time does not move while the daylight cycle is stopped.
				if (timeOfDay == 0 && lastProcessedTick != serverWorld.m_46468_()) {
					// The full day time is stored, not timeOfDay, so the next day's 0 has a
					// different value and is processed; for example 72000 after 48000, where both
					// give 0 modulo 24000.
					lastProcessedTick = serverWorld.m_46468_();
					execute(serverWorld);
				}
			}
		}
	}

	/**
	 * cities_account is reparsed and rewritten for each paying player, so payments add up across
	 * players. player_chunk is rewritten inside the loop when chunks are forfeited. players_money
	 * and late_rent_chunk are written back only after the loop.
	 */
	public static void execute(ServerLevel world) {
		if (world == null) return;

		PromptiumMoneyModVariables.MapVariables mapVars = PromptiumMoneyModVariables.MapVariables.get(world);

		// ==== Récupère les chunks loués par joueur ====
		Map<String, Double> rentTotals = new HashMap<>();
		Map<String, List<String>> rentedChunksByPlayer = new HashMap<>();
		// Entries look like name:coords:city and are separated by ';'; any entry without exactly
		// three ':'-separated parts is skipped.
		String[] rentedChunks = mapVars.player_chunk.split(";");

		for (String entry : rentedChunks) {
			String[] parts = entry.split(":");
			if (parts.length != 3) continue;
			String playerName = parts[0];
			String coords = parts[1];
			String city = parts[2];

			// A chunk counts as rented only when one availability entry is exactly "coords:rent".
			if (Arrays.asList(mapVars.chunk_availability.split(";")).contains(coords + ":rent")) {
				double rentPrice = 0;
				// Prices are city:price pairs separated by ','. The first entry starting with the
				// city and ':' wins, and a price that does not parse leaves 0 but still ends the
				// search. Example: two rented chunks in a city priced 15 give a total of 30.
				for (String priceEntry : mapVars.chunk_rent_price.split(",")) {
					if (priceEntry.startsWith(city + ":")) {
						try {
							rentPrice = Double.parseDouble(priceEntry.split(":")[1]);
						} catch (Exception ignored) {}
						break;
					}
				}
				rentTotals.put(playerName, rentTotals.getOrDefault(playerName, 0.0) + rentPrice);
				rentedChunksByPlayer.computeIfAbsent(playerName, k -> new ArrayList<>()).add(entry);
			}
		}

		// ==== Prépare les soldes des joueurs ====
		String[] moneyEntries = mapVars.players_money.split(",");
		Map<String, Double> playerBalances = new HashMap<>();
		// Balances are name:amount pairs; malformed entries are left out and so are not written
		// back at the end, and a repeated name keeps its last value.
		for (String entry : moneyEntries) {
			String[] parts = entry.split(":");
			if (parts.length != 2) continue;
			try {
				playerBalances.put(parts[0], Double.parseDouble(parts[1]));
			} catch (Exception ignored) {}
		}

		// ==== Prépare les retards de loyer ====
		Map<String, String[]> lateRentMap = new HashMap<>();
		// Late entries are name:amount:days. Only players with rent this run are looked at, so
		// other late entries are written back unchanged.
		for (String entry : mapVars.late_rent_chunk.split(",")) {
			String[] parts = entry.split(":");
			if (parts.length == 3) {
				lateRentMap.put(parts[0], new String[]{parts[1], parts[2]});
			}
		}

		// ==== Traitement ====
		for (Map.Entry<String, Double> entry : rentTotals.entrySet()) {
			String player = entry.getKey();
			double totalRent = entry.getValue();

			// The debt is added to today's rent and must be paid all at once; 30 owed plus 30
			// today needs a balance of 60.
			if (lateRentMap.containsKey(player)) {
				try {
					double previousLate = Double.parseDouble(lateRentMap.get(player)[0]);
					totalRent += previousLate;
				} catch (Exception ignored) {}
			}

			double _totalRent = totalRent;
			double balance = playerBalances.getOrDefault(player, 0.0);

			// Finds the online player whose m_7755_().getString() equals the stored name; offline
			// players are still charged, and only the chat message is skipped.
			Optional<ServerPlayer> playerEntity = world.m_7654_().m_6846_().m_11314_().stream()
					.filter(p -> p.m_7755_().getString().equals(player))
					.findFirst();

			if (balance >= totalRent) {
				// Paiement réussi
				playerBalances.put(player, balance - totalRent);

				// Reparsed here because an earlier player in this loop may already have rewritten
				// cities_account.
				Map<String, Double> cityMoney = new HashMap<>();
				for (String accountEntry : mapVars.cities_account.split(",")) {
					String[] parts = accountEntry.split(":");
					if (parts.length != 2) continue;
					try {
						cityMoney.put(parts[0], Double.parseDouble(parts[1]));
					} catch (Exception ignored) {}
				}

				// Gestion du cas où le joueur avait du retard sur son loyer
				if (lateRentMap.containsKey(player)) {
					try {
						double previousLate = Double.parseDouble(lateRentMap.get(player)[0]);

						// Distribue le retard proportionnellement à chaque ville selon les chunks loués
						Map<String, Integer> chunkCountPerCity = new HashMap<>();
						for (String chunkEntry : rentedChunksByPlayer.getOrDefault(player, new ArrayList<>())) {
							String[] parts = chunkEntry.split(":");
							if (parts.length != 3) continue;
							String city = parts[2];
							chunkCountPerCity.put(city, chunkCountPerCity.getOrDefault(city, 0) + 1);
						}

						// The split goes by chunk count, not by price. For example, 30 late with
						// two chunks in one city and one in another gives 20 and 10.
						int totalChunks = chunkCountPerCity.values().stream().mapToInt(Integer::intValue).sum();

						if (totalChunks > 0) {
							for (Map.Entry<String, Integer> cityChunk : chunkCountPerCity.entrySet()) {
								String city = cityChunk.getKey();
								int count = cityChunk.getValue();
								double share = previousLate * count / totalChunks;
								cityMoney.put(city, cityMoney.getOrDefault(city, 0.0) + share);
							}
						}
					} catch (Exception ignored) {}
				}

				// Paiement du loyer normal
				for (String chunkEntry : rentedChunksByPlayer.getOrDefault(player, new ArrayList<>())) {
					String[] parts = chunkEntry.split(":");
					if (parts.length != 3) continue;

					String coords = parts[1];
					String city = parts[2];

					if (!Arrays.asList(mapVars.chunk_availability.split(";")).contains(coords + ":rent")) continue;

					double rentPrice = 0;
					for (String priceEntry : mapVars.chunk_rent_price.split(",")) {
						if (priceEntry.startsWith(city + ":")) {
							try {
								rentPrice = Double.parseDouble(priceEntry.split(":")[1]);
							} catch (Exception ignored) {}
							break;
						}
					}
					cityMoney.put(city, cityMoney.getOrDefault(city, 0.0) + rentPrice);
				}

				StringBuilder cityMoneyBuilder = new StringBuilder();
				for (Map.Entry<String, Double> e : cityMoney.entrySet()) {
					cityMoneyBuilder.append(e.getKey()).append(":")
							.append(String.format(Locale.US, "%.2f", e.getValue())).append(",");
				}
				// Locale.US keeps '.' as the decimal separator, so the values parse again and do
				// not clash with the ',' list separator; the trailing comma is then stripped.
				mapVars.cities_account = cityMoneyBuilder.toString().replaceAll(",$", "");

				// Efface le retard une fois le loyer payé
				lateRentMap.remove(player);

				playerEntity.ifPresent(p -> p.m_213846_(Component.m_237113_("\u2705 You paid your rent of $" + String.format("%.2f", _totalRent) + " for your chunks.")));
			} else {
				// Impossible de payer

				int termDaysLate = 5; // jours max sans payer son loyer avant de perdre ses chunks loués

				if (lateRentMap.containsKey(player)) {
					double prevRent = Double.parseDouble(lateRentMap.get(player)[0]);
					int daysLate = Integer.parseInt(lateRentMap.get(player)[1]);

					// The first miss sets 1 and each later miss adds 1, so the warnings show 4, 3,
					// 2, 1 and 0 days left and the chunks go on the sixth miss in a row.
					if (daysLate >= termDaysLate) {
						// Supprimer les chunks loués par le joueur
						List<String> chunksToRemove = rentedChunksByPlayer.getOrDefault(player, new ArrayList<>());
						// Only this player's rented entries from this run are removed, and bought
						// chunks stay. The late entry is dropped without taking anything from the
						// balance.
						List<String> updatedChunks = new ArrayList<>(Arrays.asList(mapVars.player_chunk.split(";")));
						updatedChunks.removeIf(chunksToRemove::contains);
						mapVars.player_chunk = String.join(";", updatedChunks);

						lateRentMap.remove(player);
						playerEntity.ifPresent(p -> p.m_213846_(Component.m_237113_("\u26a0\ufe0f You haven't paid your rent. You have losed your rented chunks.")));
					} else {
						// totalRent already holds prevRent plus today's rent, so newRent equals
						// totalRent; 30 late plus 30 today stores 60.00.
						double rentToday = totalRent - prevRent;
						double newRent = prevRent + rentToday;
						lateRentMap.put(player, new String[]{String.format(Locale.US, "%.2f", newRent), String.valueOf(daysLate + 1)});

						int daysLeft = termDaysLate - (daysLate + 1);
						playerEntity.ifPresent(p -> p.m_213846_(Component.m_237113_("\u26a0\ufe0f You haven't paid your rent. You will lose your rented chunks in " + daysLeft + " day(s) if you don't pay.")));
					}
				} else {
					int  daysLate = 1;
					int daysLeft = termDaysLate - daysLate;
					lateRentMap.put(player, new String[]{String.format(Locale.US, "%.2f", totalRent), "1"});
					playerEntity.ifPresent(p -> p.m_213846_(Component.m_237113_("\u26a0\ufe0f You haven't paid your rent. You will lose your rented chunks in " + daysLeft + " day(s) if you don't pay.")));
				}
			}
		}

		// maj des banques avec sérialisation
		StringBuilder moneyBuilder = new StringBuilder();
		for (Map.Entry<String, Double> e : playerBalances.entrySet()) {
			moneyBuilder.append(e.getKey()).append(":").append(String.format(Locale.US, "%.2f", e.getValue())).append(",");
		}
		mapVars.players_money = moneyBuilder.toString().replaceAll(",$", "");

		// maj des retards de loyer avec sérialisation
		StringBuilder lateBuilder = new StringBuilder();
		// Players who paid or forfeited are absent from lateRentMap and so disappear from
		// late_rent_chunk.
		for (Map.Entry<String, String[]> e : lateRentMap.entrySet()) {
			lateBuilder.append(e.getKey()).append(":").append(e.getValue()[0]).append(":").append(e.getValue()[1]).append(",");
		}
		mapVars.late_rent_chunk = lateBuilder.toString().replaceAll(",$", "");

		// sync des données
		mapVars.syncData(world);
	}

}
