package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SaveRentPricesProcedure {
	/**
	 * Sets the rent price for the city the entity is mayor of. Non-numeric input or no mayor city
	 * leaves the stored prices unchanged.
	 */
	public static void execute(LevelAccessor world, Entity entity, String rentprice) {
		if (entity == null || rentprice == null || rentprice.isEmpty())
			return;
		double price;
		// Vérifie si le contenu est un vrai nombre
		try {
			price = Double.parseDouble(rentprice);
		} catch (NumberFormatException e) {
			return;
		}
		// Récupère la ville du joueur
		String city = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).mayor_city;
		if (city == null || city.isEmpty())
			return;
		// Récupère la map actuelle des prix
		String current = PromptiumMoneyModVariables.MapVariables.get(world).chunk_rent_price;
		StringBuilder updated = new StringBuilder();
		boolean found = false;
		for (String entry : current.split(",")) {
			if (!entry.isEmpty()) {
				String[] parts = entry.split(":");
				if (parts.length >= 2) {
					if (parts[0].equals(city)) {
						// The price is written through Double.toString, not "%.2f", so 12.5 is
						// stored as "12.5" and 10 as "10.0". Entries with no ':' value are
						// dropped, and the result always ends with ','.
						updated.append(city).append(":").append(price).append(",");
						found = true;
					} else {
						updated.append(entry).append(",");
					}
				}
			}
		}
		// Ajoute la nouvelle ville si elle n’existait pas encore
		if (!found) {
			updated.append(city).append(":").append(price).append(",");
		}
		// Sauvegarde dans les données du monde
		PromptiumMoneyModVariables.MapVariables.get(world).chunk_rent_price = updated.toString();
		PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
	}
}
