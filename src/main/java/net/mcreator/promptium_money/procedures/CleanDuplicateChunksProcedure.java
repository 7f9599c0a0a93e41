package net.mcreator.promptium_money.procedures;

import java.util.LinkedHashMap;
import java.util.Map;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.level.LevelAccessor;

/**
 * Removes repeated coordinates from city_chunk, keeping the first city recorded for each chunk.
 */
public class CleanDuplicateChunksProcedure {
	public static void execute(LevelAccessor world) {
		if (world == null)
			return;
		// Récupère la liste des chunks revendiqués depuis les variables globales
		String allChunks = PromptiumMoneyModVariables.MapVariables.get(world).city_chunk;
		if (allChunks == null || allChunks.isEmpty())
			return;
		// Sépare chaque entrée (chaque chunk)
		String[] chunkEntries = allChunks.split(";");
		// Utilise une LinkedHashMap pour éviter les doublons tout en conservant l’ordre d’insertion
		Map<String, String> uniqueChunks = new LinkedHashMap<>();
		for (String entry : chunkEntries) {
			// Skips blanks left by ";;" or a leading ';'; a trailing ';' is already dropped by
			// split.
			if (entry.isEmpty())
				continue;
			String[] parts = entry.split(":");
			// Entries without a ':' part are dropped from the rewritten list.
			if (parts.length >= 2) {
				String coords = parts[0];
				String city = parts[1];
				// Ce chunk (coordonnées) n’a pas encore été enregistré ?
				if (!uniqueChunks.containsKey(coords))
					uniqueChunks.put(coords, city);
			}
		}
		// Réassemble les chunks uniques dans un seul string
		StringBuilder cleaned = new StringBuilder();
		// The rebuilt string ends with ';' after each entry; an empty map writes "" and clears the
		// list.
		for (Map.Entry<String, String> entry : uniqueChunks.entrySet())
			cleaned.append(entry.getKey()).append(":").append(entry.getValue()).append(";");
		// Sauvegarde la version nettoyée
		PromptiumMoneyModVariables.MapVariables.get(world).city_chunk = cleaned.toString();
		PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
	}
}
