/*
 * Creates a city for a player. It rejects names containing separator characters, players who are
 * already mayors and names already present in cities_account. It then charges 10000 from the
 * player's entry in players_money. Each check returns early with a message, so a refused attempt
 * writes nothing. On success, it saves and syncs the money list, then sets mayor_city in the
 * player capability. Finally, it appends "name:0," to cities_account, syncs again and opens
 * CityGUI at the given position.
 */
package net.mcreator.promptium_money.procedures;

import io.netty.buffer.Unpooled;

import java.util.Locale;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.CityGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class CreatecityProcedure {
	/**
	 * x, y and z are used only to build the block position handed to the opened menu.
	 */
	public static void createCityWithName(LevelAccessor world, double x, double y, double z, Entity entity, String cityName) {
		if (entity == null || cityName == null || cityName.isEmpty())
			return;
		// Les caractères ':' ',' ';' servent de séparateurs dans les données enregistrées
		if (cityName.contains(":") || cityName.contains(",") || cityName.contains(";")) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Le nom de la ville ne peut pas contenir les caractères : , ;"), false);
			return;
		}
		// Vérifie si le joueur a déjà une ville
		String currentCity = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PromptiumMoneyModVariables.PlayerVariables())).mayor_city;
		if (currentCity != null && !currentCity.isEmpty()) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("Vous avez déjà une ville (" + currentCity + ")."), false);
			return;
		}
		// Un nom déjà pris mêlerait les comptes et les chunks des deux villes
		if (("," + PromptiumMoneyModVariables.MapVariables.get(world).cities_account).contains("," + cityName + ":")) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("La ville " + cityName + " existe déjà."), false);
			return;
		}
		// players_money entries are keyed by this name text, so a player without an entry under it
		// fails with the "account not found" message.
		String playerName = entity.m_7755_().getString();
		String playersMoney = PromptiumMoneyModVariables.MapVariables.get(world).players_money;
		// S'assurer que la liste n’est pas null
		if (playersMoney == null)
			playersMoney = "";
		// Création d’un StringBuilder pour modifier le solde du joueur
		String[] entries = playersMoney.split(",");
		StringBuilder updatedMoney = new StringBuilder();
		boolean found = false;
		boolean deducted = false;
		// Every piece is re-appended with a trailing comma, so the rebuilt string keeps all other
		// players' entries intact.
		for (String entry : entries) {
			String[] data = entry.split(":");
			if (data.length >= 2 && data[0].equals(playerName)) {
				double currentMoney = 0.0;
				try {
					currentMoney = Double.parseDouble(data[1]);
				} catch (NumberFormatException e) {
					// Si conversion impossible, on considère 0 donc échec
					System.err.println("Erreur conversion $ pour " + playerName);
				}
				// Example: a balance of 12500 becomes 2500.00; 9999 or an unparsable value
				// (treated as 0) leaves deducted false.
				if (currentMoney >= 10000) {
					currentMoney -= 10000;
					deducted = true;
				}
				// The entry is rewritten even without a deduction, but the early return below
				// discards updatedMoney in that case.
				updatedMoney.append(playerName).append(":").append(String.format(Locale.US, "%.2f", currentMoney)).append(",");
				found = true;
			} else {
				updatedMoney.append(entry).append(",");
			}
		}
		if (!found || !deducted) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
				_player.m_5661_(Component.m_237113_("Erreur : fonds insuffisants ou compte introuvable."), false);
			}
			return;
		}
		// Sauvegarde les modifications dans les variables globales
		PromptiumMoneyModVariables.MapVariables.get(world).players_money = updatedMoney.toString();
		PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
		// Enregistre la ville dans la capability du joueur
		entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// The city name is stored per player; both procedures that read mayor_city here decide
			// whether the player counts as a mayor.
			capability.mayor_city = cityName;
			capability.syncPlayerVariables(entity);
		});
		// Ajoute la ville à la liste globale avec un solde de 0
		String currentAccounts = PromptiumMoneyModVariables.MapVariables.get(world).cities_account;
		if (currentAccounts == null)
			currentAccounts = "";
		// A separator is added only when missing, so an existing trailing comma is not doubled.
		if (!currentAccounts.isEmpty() && !currentAccounts.endsWith(","))
			currentAccounts += ",";
		// The new city starts at balance 0 and keeps the trailing-comma form used elsewhere.
		currentAccounts += cityName + ":0,";
		PromptiumMoneyModVariables.MapVariables.get(world).cities_account = currentAccounts;
		PromptiumMoneyModVariables.MapVariables.get(world).syncData(world);
		// Message de succès
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
			_player.m_5661_(Component.m_237113_("Ville " + cityName + " créée avec succès !"), false);
		}
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("CityGUI");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The menu receives a fresh buffer carrying only the block position.
					return new CityGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
