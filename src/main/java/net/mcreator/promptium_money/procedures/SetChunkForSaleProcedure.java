package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SetChunkForSaleProcedure {
	/**
	 * Marks the chunk as "sell" and replaces any earlier status for it, such as "rent". A chunk
	 * with no entry is added. The "chunk:" prefix means "1,2" never matches "11,2". Every entry is
	 * written back ending in ';', so the stored string always ends with ';'.
	 */
	public static void execute(LevelAccessor world, Entity entity, String chunk) {
		if (world == null || entity == null || chunk == null)
			return;
		PromptiumMoneyModVariables.MapVariables data = PromptiumMoneyModVariables.MapVariables.get(world);
		String current = data.chunk_availability;
		StringBuilder updated = new StringBuilder();
		boolean found = false;
		// Recréer toutes les entrées en supprimant l'ancienne (quelle que soit sa valeur)
		for (String entry : current.split(";")) {
			if (!entry.startsWith(chunk + ":")) {
				updated.append(entry).append(";");
			} else {
				// Remplacer par la nouvelle valeur sell
				updated.append(chunk).append(":sell;");
				found = true;
			}
		}
		// Si aucune ancienne entrée n’a été trouvée, on ajoute la nouvelle
		if (!found) {
			updated.append(chunk).append(":sell;");
		}
		// Mettre à jour la variable persistante
		data.chunk_availability = updated.toString();
		data.syncData(world);
	}
}
