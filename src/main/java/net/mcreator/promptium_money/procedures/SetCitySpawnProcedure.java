/*
 * Sets the spawn point of the city that the entity is mayor of, at the given coordinates. It is
 * refused with a message unless the entity's current chunk is listed for that city in city_chunk
 * as "x,z:city". If it is, any earlier city_spawns entry for the city is replaced by
 * "city:x:y:z:chunkX:chunkZ;" at the end of the string. The data is then synced and the player
 * gets a confirmation.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SetCitySpawnProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Without the capability, a new default PlayerVariables is used, and its mayor_city then
		// decides whether the method stops here.
		String city = entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).mayor_city;
		if (city == null || city.isEmpty())
			return;
		// Validity depends on the chunk read from the entity, not on the x, y, z arguments, so the
		// two can differ.
		int chunkX = entity.m_146902_().f_45578_;
		int chunkZ = entity.m_146902_().f_45579_;
		String chunkKey = chunkX + "," + chunkZ;
		System.out.println("[SetCitySpawnProcedure] Chunk coords:" + chunkKey);
		// 🔎 Récupérer les chunks appartenant à la ville
		String cityChunksRaw = PromptiumMoneyModVariables.MapVariables.get(world).city_chunk;
		boolean isChunkValid = false;
		if (cityChunksRaw != null && !cityChunksRaw.isEmpty()) {
			for (String entry : cityChunksRaw.split(";")) {
				String[] parts = entry.split(":");
				// Both the chunk key and the city name must match exactly; an entry that doesn't
				// split into two parts is skipped.
				if (parts.length == 2 && parts[0].equals(chunkKey) && parts[1].equals(city)) {
					isChunkValid = true;
					break;
				}
			}
		}
		if (!isChunkValid) {
			if (entity instanceof ServerPlayer _player) {
				_player.m_213846_(Component.m_237113_("❌ Le chunk actuel n'appartient pas à votre ville."));
			}
			return;
		}
		// 🔄 Supprimer le précédent spawn de cette ville
		String newSpawnEntry = city + ":" + (int) x + ":" + (int) y + ":" + (int) z + ":" + chunkX + ":" + chunkZ;
		String currentSpawns = PromptiumMoneyModVariables.MapVariables.get(world).city_spawns;
		StringBuilder updatedSpawns = new StringBuilder();
		if (currentSpawns != null && !currentSpawns.isEmpty()) {
			for (String spawn : currentSpawns.split(";")) {
				// The "city:" prefix removes only this city's old spawn, so "A" does not remove
				// "AB:…"; empty pieces are dropped as well.
				if (!spawn.isEmpty() && !spawn.startsWith(city + ":")) {
					updatedSpawns.append(spawn).append(";");
				}
			}
		}
		// ➕ Ajouter le nouveau spawn
		updatedSpawns.append(newSpawnEntry).append(";");
		PromptiumMoneyModVariables.MapVariables.get(world).city_spawns = updatedSpawns.toString();
		// The new string is written before the sync so that clients receive the updated spawns.
		PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
		// ✅ Message de confirmation
		if (entity instanceof ServerPlayer _player) {
			_player.m_213846_(Component.m_237113_("✔️ Spawn de la ville '" + city + "' défini en X: " + (int) x + ", Y: " + (int) y + ", Z: " + (int) z));
		}
	}
}
