/*
 * Deletes a chunk's status entry from the ";"-separated chunk_availability string in world data,
 * keeps every other entry with a trailing ";", then syncs the change.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RemoveChunkStatusProcedure {
	public static void execute(LevelAccessor world, Entity player, String chunk) {
		if (world == null || player == null || chunk == null)
			return;
		PromptiumMoneyModVariables.MapVariables data = PromptiumMoneyModVariables.MapVariables.get(world);
		String current = data.chunk_availability;
		StringBuilder updated = new StringBuilder();
		// Recréer toutes les entrées sauf celle à supprimer
		for (String entry : current.split(";")) {
			// The match is on the prefix "chunk:", so removing "1,2" drops "1,2:sell" but keeps
			// "1,20:rent"; every matching entry is dropped.
			if (!entry.startsWith(chunk + ":")) {
				updated.append(entry).append(";");
			}
		}
		// Mettre à jour la variable persistante
		data.chunk_availability = updated.toString();
		data.syncData(world);
	}
}
