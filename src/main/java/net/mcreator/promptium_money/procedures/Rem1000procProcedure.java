package net.mcreator.promptium_money.procedures;

import java.util.Locale;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.init.PromptiumMoneyModItems;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

public class Rem1000procProcedure {
	/**
	 * Withdraws 1000 from the player's balance in the shared "name:amount,name:amount" string and
	 * gives one 1000 bill.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || !(entity instanceof Player))
			return;
		Player player = (Player) entity;
		String playerName = player.m_7755_().getString();
		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
		String playersMoney = mapVariables.players_money;

		if (playersMoney == null || playersMoney.isEmpty()) {
			if (!player.m_9236_().m_5776_()) {
				player.m_5661_(Component.m_237113_("Sorry you don't have 1,000$ on your account"), false);
			}
			return;
		}

		// Each entry is "name:amount"; the balance is matched by display name, so two players with
		// one name share an entry.
		String[] entries = playersMoney.split(",");
		StringBuilder updatedPlayersMoney = new StringBuilder();
		boolean playerFound = false;
		boolean sufficientFunds = false;

		for (String entry : entries) {
			String[] data = entry.split(":");
			if (data.length >= 2 && data[0].equals(playerName)) {
				// Found the player, process their money
				double currentMoney = 0.0;

				// Parse the money value
				try {
					// An unparsable amount leaves currentMoney at 0.0, so the withdrawal fails.
					currentMoney = Double.parseDouble(data[1]);
				} catch (NumberFormatException e) {
					System.err.println("[Error] Invalid money value for player: " + playerName);
				}

				// Check if the player has enough money to withdraw
				double amountToRemove = 1000.0;
				if (currentMoney >= amountToRemove) {
					currentMoney -= amountToRemove;
					sufficientFunds = true;
				}

				// Update the player's money entry
				updatedPlayersMoney.append(playerName).append(":").append(String.format(Locale.ROOT, "%.2f", currentMoney)).append(",");
				playerFound = true;
			} else {
				updatedPlayersMoney.append(entry).append(",");
			}
		}

		// The string is saved only on success, so a failed withdrawal never rewrites any entry.
		if (playerFound && sufficientFunds) {
			// Clean up any potential extra commas (e.g., trailing comma)
			playersMoney = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", "");

			// Save the updated money data back to mapVariables
			mapVariables.players_money = playersMoney;
			mapVariables.syncData(world);

			// Give player an item
			ItemStack _setstack = new ItemStack(PromptiumMoneyModItems.BILLETDE_1000.get()).m_41777_();
			_setstack.m_41764_(1);
			ItemHandlerHelper.giveItemToPlayer(player, _setstack);

			// Notify the player of successful withdrawal
			if (!player.m_9236_().m_5776_()) {
				player.m_5661_(Component.m_237113_("You have successfully withdrawn 1,000$!"), false);
			}

			// Set the player's withdrawal flag to true
			entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Moin1000 = true;
				capability.syncPlayerVariables(entity);
			});

			// Reset the Moin1000 flag after 2 seconds (40 ticks)
			{
				// Queued 40 ticks later, so the flag read by Procmoin1000Procedure stays true for
				// about two seconds.
				PromptiumMoneyMod.queueServerWork(40, () -> {
					entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Moin1000 = false;
						capability.syncPlayerVariables(entity);
					});
				});
			}
		} else {
			// If no sufficient funds or player not found
			if (!player.m_9236_().m_5776_()) {
				player.m_5661_(Component.m_237113_("Sorry you don't have 1,000$ on your account"), false);
			}
		}
	}
}
