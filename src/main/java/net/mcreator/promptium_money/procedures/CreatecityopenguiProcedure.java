/*
 * Opens one of two menus for a server player, depending on whether the player's capability holds a
 * mayor_city. A mayor gets CityGUI, and anyone else gets Createcitygui. Both menus receive a
 * buffer carrying the block position built from x, y and z. Entities that are not ServerPlayer
 * instances get nothing.
 */
package net.mcreator.promptium_money.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.CityGUIMenu;
import net.mcreator.promptium_money.world.inventory.CreatecityguiMenu;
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

public class CreatecityopenguiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		BlockPos _bpos = BlockPos.m_274561_(x, y, z);
		if (entity instanceof ServerPlayer _ent) {
			String mayorCity = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new PromptiumMoneyModVariables.PlayerVariables())).mayor_city;
			// Both null and empty count as having no city, matching the checks in the other
			// procedures.
			if (mayorCity != null && !mayorCity.isEmpty()) {
				// Le joueur a déjà une ville, on ouvre CityGUI
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("CityGUI");
					}
					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new CityGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			} else {
				// Aucun maire associé, on ouvre Createcitygui
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Createcitygui");
					}
					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The creation menu gets the same position buffer, so both menus receive
						// the same position data.
						return new CreatecityguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
