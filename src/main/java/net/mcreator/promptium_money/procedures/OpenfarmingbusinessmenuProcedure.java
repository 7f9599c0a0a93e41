/*
 * Chooses which farming screen to open for a player from the farming-business status text in their
 * player-variables capability, falling back to a fresh PlayerVariables when the capability is
 * absent. A status starting with "owner:" or "employee:" opens the business screen, a null or
 * empty status opens the plain farming screen, and any other text only sends a chat message. Both
 * screens are opened with NetworkHooks.openScreen, passing the block position built from the
 * truncated coordinates.
 */
package net.mcreator.promptium_money.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.mcreator.promptium_money.world.inventory.FarmingBusinessGUIMenu;
import net.mcreator.promptium_money.world.inventory.FarmingGUIMenu;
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

public class OpenfarmingbusinessmenuProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Runs for any Player before the status is read, so it happens even when the status turns
		// out invalid and no screen opens.
		if (entity instanceof Player _player)
			_player.m_6915_();

		// Fetch the player's farming business data
		String playerFarmingBusiness = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).playerfarmingbusiness;

		// Check if the player is part of a farming business
		if (playerFarmingBusiness != null && !playerFarmingBusiness.isEmpty()) {
			// Player is either an owner or an employee, open FarmingBusinessGUI
			boolean isOwner = playerFarmingBusiness.startsWith("owner:");
			// The prefixes are matched exactly and case-sensitively, so "Owner:x" matches neither
			// and gets the invalid-status message.
			boolean isEmployee = playerFarmingBusiness.startsWith("employee:");

			if (isOwner || isEmployee) {
				// Only a ServerPlayer gets a screen; for any other Player this branch does
				// nothing.
				if (entity instanceof ServerPlayer _ent) {
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("FarmingBusinessGUI");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
							// The (int) casts truncate toward zero, so x = -3.7 gives -3, not -4.
							BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
							buf.m_130064_(_bpos);
							// The position must fill exactly Long.BYTES (8) readable bytes; any
							// other size throws instead of creating the menu.
							if (buf.readableBytes() == Long.BYTES)
								return new FarmingBusinessGUIMenu(id, inventory, buf);
							else
								throw new IllegalStateException("[OpenfarmingbusinessmenuProcedure] Buffer size mismatch: " + buf.readableBytes());
						}
					}, new BlockPos((int) x, (int) y, (int) z));
				}
			} else {
				// If playerFarmingBusiness has an unexpected format
				if (entity instanceof Player _player)
					_player.m_5661_(Component.m_237113_("Invalid farming business status!"), false);
			}
		} else {
			// Player is not part of any business, open FarmingGUI
			if (entity instanceof ServerPlayer _ent) {
				// Built once so the provider and openScreen share the same position.
				BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("FarmingGUI");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new FarmingGUIMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
