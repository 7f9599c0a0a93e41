/*
 * Chooses which mining screen to open for a player from the mining-business status text in their
 * player-variables capability, or from a fresh PlayerVariables when the capability is missing. An
 * "owner:" or "employee:" prefix leads to the business screen, a null or empty status leads to the
 * plain mining screen, and any other text only produces a chat message. The screens are opened
 * with NetworkHooks.openScreen and the block position made from the truncated coordinates.
 */
package net.mcreator.promptium_money.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.MiningBusinessGUIMenu;
import net.mcreator.promptium_money.world.inventory.MiningGUIMenu;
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

public class OpenminingbusinessmenuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Called for every Player before the status check, including players whose status is
		// invalid.
		if (entity instanceof Player _player)
			_player.m_6915_();

		// Fetch the player's mining business data
		String playerMiningBusiness = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).playerminingbusiness;

		// Check if the player is part of a mining business
		if (playerMiningBusiness != null && !playerMiningBusiness.isEmpty()) {
			// Player is either an owner or an employee, open MiningBusinessGUI
			boolean isOwner = playerMiningBusiness.startsWith("owner:");
			// Prefix tests are case-sensitive, so "EMPLOYEE:x" falls through to the invalid-status
			// message.
			boolean isEmployee = playerMiningBusiness.startsWith("employee:");

			if (isOwner || isEmployee) {
				// Nothing opens unless the entity is a ServerPlayer.
				if (entity instanceof ServerPlayer _ent) {
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("MiningBusinessGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
							// Casting to int truncates toward zero, e.g. y = 64.9 becomes 64.
							BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
							buf.m_130064_(_bpos);
							// A fresh buffer holding only the position must have exactly 8
							// readable bytes; otherwise an IllegalStateException is thrown and no
							// menu is made.
							if (buf.readableBytes() == Long.BYTES)
								return new MiningBusinessGUIMenu(id, inventory, buf);
							else
								throw new IllegalStateException("[OpenminingbusinessmenuProcedure] Buffer size mismatch: " + buf.readableBytes());
						}
					}, new BlockPos((int) x, (int) y, (int) z));
				}
			} else {
				// If playerMiningBusiness has an unexpected format
				if (entity instanceof Player _player)
					_player.m_5661_(Component.m_237113_("Invalid mining business status!"), false);
			}
		} else {
			// Player is not part of any business, open MiningGUI
			if (entity instanceof ServerPlayer _ent) {
				BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("MiningGUI");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// Unlike the business branch, this buffer goes to the menu without a size
						// check.
						return new MiningGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
