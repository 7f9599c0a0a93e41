package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.CityChunkListPageMenu;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LoadCityChunksProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		// The city comes from the player capability, so this only runs on the server for a
		// ServerPlayer.
		if (entity == null || !(entity instanceof ServerPlayer player)) return;

		// Récupérer la ville via Capability directement
		final String city = player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PromptiumMoneyModVariables.PlayerVariables())
				.mayor_city;

		// The shared static list is cleared before refilling, so results from the previous mayor's
		// city do not stay in it, even for a player without a city.
		CityChunkListPageMenu.chunkList.clear();

		if (city == null || city.isEmpty()) return;

		// Récupérer les données city_chunk depuis le monde
		String allChunks = PromptiumMoneyModVariables.MapVariables.get(world).city_chunk;
		if (allChunks == null || allChunks.isEmpty()) return;

		for (String entry : allChunks.split(";")) {
			String[] parts = entry.split(":");
			// city_chunk entries are "x,z:city" joined by ";"; any other shape is skipped.
			if (parts.length != 2) continue;

			if (parts[1].equals(city)) {
				String[] coords = parts[0].split(",");
				if (coords.length != 2) continue;

				CityChunkListPageMenu.chunkList.add(coords[0] + "," + coords[1]);
			}
		}
	}
}
