/*
 * Sends the player one chat message with each of their player_chunk entries as coordinates, type
 * and city. It then adds counts of bought and rented chunks, the summed base rent, and any late
 * rent. A chunk counts as rented when chunk_availability holds coords:rent and as bought
 * otherwise. Each rented chunk's rent comes from the first matching city price.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ListPlayerChunksProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || !(entity instanceof Player player)) return;

		// m_6302_ is the plain player name, the one chunk purchase and rent store in player_chunk.
		String playerName = player.m_6302_();
		String playerChunks = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
		String availabilityData = PromptiumMoneyModVariables.MapVariables.get(world).chunk_availability; // liste des chunks louables

		int buyCount = 0;
		int rentCount = 0;

		double totalRentBase = 0.0;

		StringBuilder output = new StringBuilder();
		boolean hasChunks = false;

		for (String entry : playerChunks.split(";")) {
			String[] parts = entry.split(":");
			if (parts.length != 3) continue;

			if (parts[0].equals(playerName)){
				String coords = parts[1];
				String city = parts[2];
				String type;

				// Wrapping both strings in ';' makes the match cover a whole entry, so coords 1,2
				// does not match an entry 11,2:rent.
				if ((";" + availabilityData + ";").contains(";" + coords + ":rent;")){
					type = "rent";
					rentCount++;

					String[] rentPrices = PromptiumMoneyModVariables.MapVariables.get(world).chunk_rent_price.split(",");
					for (String priceEntry : rentPrices) {
						if (priceEntry.startsWith(city + ":")) {
							try {
								totalRentBase += Double.parseDouble(priceEntry.split(":")[1]);
							} catch (Exception ignored) {}
							break;
						}
					}
				} else {
					type = "buy";
					buyCount++;
				}

				// The heading is added once, before the first matching chunk, so hasChunks also
				// records whether any chunk was found.
				if (!hasChunks) {
					output.append("Your chunks :");
					hasChunks = true;
				}
				output.append("\n").append(coords).append(" - ").append(type).append(" - ").append(city);
			}
		}

		if (!hasChunks) {
			player.m_213846_(Component.m_237113_("You didn't buy or rent any chunks"));
			return;
		}

		// add sum
		output.append("\n\n")
				.append("Total owned chunks: ").append(buyCount)
				.append("\nTotal rented chunks: ").append(rentCount)
				.append("\nTotal base rent: $").append(String.format("%.2f", totalRentBase));

		// add late rent
		String data = PromptiumMoneyModVariables.MapVariables.get(world).late_rent_chunk;
		// Only the first late entry for this player is shown, and its amount is printed as stored
		// text.
		for (String entry : data.split(",")) {
			String[] parts = entry.split(":");
			if (parts.length == 3 && parts[0].equals(playerName)) {
				String lateAmount = parts[1];
				String daysLate = parts[2];
				output.append("\n⚠ You are late on rent:")
						.append("\n - Days late: ").append(daysLate)
						.append("\n - Rent with delay: $").append(lateAmount);
				break;
			}
		}

		player.m_213846_(Component.m_237113_(output.toString()));
	}

}
