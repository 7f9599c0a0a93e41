/*
 * Claims, for the player's city, the chunk key made from the player's two chunk coordinates. It
 * refuses non-mayors and keys already held by any city, then counts the city's existing claims.
 * From the tenth claim on, it deducts 50000 from the city's balance in cities_account. Only then
 * does it append "x,z:city" to the semicolon-separated city_chunk list and sync. Every refusal
 * returns before either string is assigned, so a refused claim changes nothing.
 */
package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;

public class ClaimChunkCommandProcedure {
	public static void execute(LevelAccessor world, CommandSourceStack source) {
		// Sources whose entity is not a ServerPlayer, such as the console, are ignored.
		if (source == null || !(source.m_81373_() instanceof ServerPlayer _player))
			return;
		String cityName = (_player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PromptiumMoneyModVariables.PlayerVariables())).mayor_city;
		if (cityName == null || cityName.isEmpty()) {
			_player.m_213846_(Component.m_237113_("Vous devez être le maire d'une ville pour revendiquer un chunk."));
			return;
		}
		// Example: coordinates 3 and -2 for the city Paris give the entry "3,-2:Paris".
		int chunkX = _player.m_146902_().f_45578_;
		int chunkZ = _player.m_146902_().f_45579_;
		String chunkEntry = chunkX + "," + chunkZ + ":" + cityName;
		String cityChunks = PromptiumMoneyModVariables.MapVariables.get(world).city_chunk;
		if (cityChunks != null && !cityChunks.isEmpty()) {
			String[] chunks = cityChunks.split(";");
			for (String chunk : chunks) {
				String[] parts = chunk.split(":");
				// Only the coordinate part is compared, so a chunk held by any city blocks the
				// claim.
				if (parts.length >= 1 && parts[0].equals(chunkX + "," + chunkZ)) {
					_player.m_213846_(Component.m_237113_("Ce chunk est déjà revendiqué par une ville."));
					return;
				}
			}
		} else {
			// Normalising null to "" lets the counting split and the final isEmpty check run
			// without null checks.
			cityChunks = "";
		}
		// Compter combien de chunks cette ville possède déjà
		int ownedChunks = 0;
		{
			String[] chunks = cityChunks.split(";");
			for (String chunk : chunks) {
				String[] parts = chunk.split(":");
				// On an empty list, split yields one empty piece with one part, so the count stays
				// 0.
				if (parts.length == 2 && parts[1].equals(cityName))
					ownedChunks++;
			}
		}
		// Si la ville a déjà 9 chunks ou plus, on applique le coût
		if (ownedChunks >= 9) {
			// Coût à retirer du compte de la ville
			double cost = 50000.0;
			// Lecture compte de la ville
			String cityAccounts = PromptiumMoneyModVariables.MapVariables.get(world).cities_account;
			// The whole account string is rebuilt: other entries are copied unchanged, and each
			// piece gets a trailing comma. For example, a balance of 60000 becomes
			// "Paris:10000.00,".
			String[] accounts = cityAccounts.split(",");
			StringBuilder updatedAccounts = new StringBuilder();
			boolean paid = false;
			for (String acc : accounts) {
				String[] parts = acc.split(":");
				if (parts.length >= 2 && parts[0].equals(cityName)) {
					double balance = 0;
					try {
						balance = Double.parseDouble(parts[1]);
					} catch (NumberFormatException e) {
						_player.m_213846_(Component.m_237113_("Erreur de lecture du compte de la ville."));
						return;
					}
					// An insufficient balance returns before anything is saved, so neither the
					// accounts nor the chunk list change.
					if (balance >= cost) {
						balance -= cost;
						updatedAccounts.append(cityName).append(":").append(String.format(Locale.US, "%.2f", balance)).append(",");
						paid = true;
					} else {
						_player.m_213846_(Component.m_237113_("La ville n'a pas assez d'argent pour revendiquer ce chunk."));
						return;
					}
				} else {
					updatedAccounts.append(acc).append(",");
				}
			}
			// paid stays false only when no entry carries the city's name.
			if (!paid) {
				_player.m_213846_(Component.m_237113_("Le compte de la ville est introuvable."));
				return;
			}
			// Sauvegarder la nouvelle somme
			PromptiumMoneyModVariables.MapVariables.get(world).cities_account = updatedAccounts.toString();
		}
		// Enregistrer le nouveau chunk revendiqué
		if (!cityChunks.isEmpty())
			cityChunks += ";" + chunkEntry;
		else
			cityChunks = chunkEntry;
		PromptiumMoneyModVariables.MapVariables.get(world).city_chunk = cityChunks;
		// This single sync publishes both the account deduction and the new chunk entry.
		PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
		_player.m_213846_(Component.m_237113_("Chunk revendiqué avec succès pour la ville " + cityName + "."));
	}
}
