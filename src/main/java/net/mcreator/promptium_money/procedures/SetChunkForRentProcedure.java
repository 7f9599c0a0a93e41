/*
 * Marks a chunk as "rent" in the ";"-separated chunk_availability string: an existing entry for
 * the chunk is overwritten in place, and a missing one is appended. The world data is then synced.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SetChunkForRentProcedure {
	public static void execute(LevelAccessor world, Entity entity, String chunkCoord) {
		if (world == null || entity == null || chunkCoord == null)
			return;
		PromptiumMoneyModVariables.MapVariables data = PromptiumMoneyModVariables.MapVariables.get(world);
		String current = data.chunk_availability;
		StringBuilder updated = new StringBuilder();
		boolean found = false;
		// Parcours des anciennes entrées
		for (String entry : current.split(";")) {
			// Matching on "coord:" stops "1,2" from hitting "1,20". Example: "1,2:sell;3,4:rent;"
			// becomes "1,2:rent;3,4:rent;".
			if (!entry.startsWith(chunkCoord + ":")) {
				updated.append(entry).append(";");
			} else {
				// Écraser la valeur existante
				updated.append(chunkCoord).append(":rent;");
				found = true;
			}
		}
		// Si l’entrée n’existait pas, on l’ajoute
		if (!found) {
			updated.append(chunkCoord).append(":rent;");
		}
		// Mettre à jour la variable persistante
		data.chunk_availability = updated.toString();
		data.syncData(world);
	}
}
