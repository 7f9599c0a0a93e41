/*
 * Guards city chunks against building. Block placement by a player and block breaking both go to
 * one check, which maps the block to its chunk and looks that chunk up in city_chunk. The event is
 * cancelled unless the player is mayor of that city or has a player_chunk entry for the chunk.
 * Chunks absent from city_chunk are not restricted by this handler.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CityChunkProtectionHandlerProcedure {
	@SubscribeEvent
	public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
		// Placement by entities that are not players is not checked.
		if (!(event.getEntity() instanceof Player player))
			return;
		handleBuildAttempt(event, player);
	}

	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event) {
		Player player = event.getPlayer();
		handleBuildAttempt(event, player);
	}

	private static void handleBuildAttempt(BlockEvent event, Player player) {
		LevelAccessor world = player.m_9236_();
		String playerName = player.m_6302_();
		// Shifting right by 4 is floor division by 16, so block coordinate 35 gives chunk 2 and -1
		// gives chunk -1. The result matches the "x,z" form of the stored ids.
		int chunkX = event.getPos().m_123341_() >> 4;
		int chunkZ = event.getPos().m_123343_() >> 4;
		String chunkIndex = chunkX + "," + chunkZ;
		String cityChunks = PromptiumMoneyModVariables.MapVariables.get(world).city_chunk;
		String ownedChunks = PromptiumMoneyModVariables.MapVariables.get(world).player_chunk;
		String mayorCity = player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables()).mayor_city;
		// Vérifier si chunk dans une ville
		boolean isCityChunk = false;
		String cityNameOfChunk = null;
		if (cityChunks != null && !cityChunks.isEmpty()) {
			// city_chunk entries are "x,z:city", separated by ";" because the id contains a comma.
			for (String entry : cityChunks.split(";")) {
				String[] parts = entry.split(":");
				if (parts.length == 2 && parts[0].equals(chunkIndex)) {
					isCityChunk = true;
					cityNameOfChunk = parts[1];
					break;
				}
			}
		}
		if (!isCityChunk)
			return;
		// Si joueur est maire de la ville concernée, autorisé
		if (mayorCity != null && !mayorCity.isEmpty() && mayorCity.equals(cityNameOfChunk)) {
			return;
		}
		// Vérifier si propriétaire ou juste loueur
		boolean isOwnerOrTenant = false;
		if (ownedChunks != null && !ownedChunks.isEmpty()) {
			for (String entry : ownedChunks.split(";")) {
				String[] parts = entry.split(":");
				// The city field of the ownership entry is not compared, so any entry with this
				// player's name and this chunk id grants access.
				if (parts.length == 3 && parts[0].equals(playerName) && parts[1].equals(chunkIndex)) {
					isOwnerOrTenant = true;
					break;
				}
			}
		}
		if (!isOwnerOrTenant) {
			// Cancelling the event stops the place or break, and the message goes only to
			// server-side players.
			event.setCanceled(true);
			if (player instanceof ServerPlayer serverPlayer) {
				serverPlayer.m_213846_(Component.m_237113_("❌ You can't place or break in this chunk. Rent it or buy it."));
			}
		}
	}
}
