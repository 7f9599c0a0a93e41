/*
 * Removes the calling player's player_chunk entry for the given chunk and city, saves the rebuilt
 * ";"-joined string, syncs the world data and tells the player.
 */
package net.mcreator.promptium_money.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class ResignChunkProcedure {
	public static void execute(LevelAccessor world, Entity entity, String chunkCoord, String city) {
		if (entity == null || chunkCoord == null || city == null)
			return;
		String playerName = entity.m_7755_().getString();
		String current = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
		if (current == null)
			return;
		String[] entries = current.split(";");
		List<String> updated = new ArrayList<>();
		for (String entry : entries) {
			String[] parts = entry.split(":");
			// Entries that don't split into exactly three parts are left out of the rebuilt
			// string, so malformed entries disappear on any resign.
			if (parts.length != 3)
				continue;
			String storedPlayer = parts[0];
			String storedChunk = parts[1];
			String storedCity = parts[2];
			// All three of player, chunk and city must match, so other players' entries for the
			// same chunk stay.
			if (!(storedPlayer.equals(playerName) && storedChunk.equals(chunkCoord) && storedCity.equals(city))) {
				updated.add(entry);
			}
		}
		// String.join adds no trailing ";", which keeps the format that renting appends to.
		PromptiumMoneyModVariables.MapVariables.get(world).player_chunk = String.join(";", updated);
		PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
		if (entity instanceof Player && !entity.m_9236_().m_5776_()) {
			((Player) entity).m_5661_(Component.m_237113_("You resigned from chunk " + chunkCoord + " in city : " + city), false);
		}
	}
}
