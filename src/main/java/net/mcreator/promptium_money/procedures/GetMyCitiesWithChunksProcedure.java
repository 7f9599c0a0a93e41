/*
 * Collects the distinct city names in which the entity's name has a player_chunk entry, bought or
 * rented, and returns them in a new list. A null entity or empty data gives an empty list.
 */
package net.mcreator.promptium_money.procedures;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

public class GetMyCitiesWithChunksProcedure {

	public static List<String> execute(Entity entity) {
		List<String> cities = new ArrayList<>();
		if (entity == null) return cities;

		String playerName = entity.m_7755_().getString();
		String data = PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_()).player_chunk;
		if (data == null || data.isEmpty()) return cities;

		// The HashSet drops repeated cities, so the order of the returned list is not defined.
		Set<String> uniqueCities = new HashSet<>();
		for (String entry : data.split(";")) {
			String[] parts = entry.split(":");
			if (parts.length == 3 && parts[0].equals(playerName)) {
				uniqueCities.add(parts[2]); // on ajoute la ville seulement
			}
		}

		// Conversion en liste
		cities.addAll(uniqueCities);
		return cities;
	}

}
