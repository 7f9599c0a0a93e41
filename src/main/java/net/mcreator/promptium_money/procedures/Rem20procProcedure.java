package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.init.PromptiumMoneyModItems;
import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;

import java.util.Locale;

/**
 * Withdraws a fixed 20 from the balance kept for the player's display name in the world's shared
 * money string and hands out one BILLETDE_20 item.
 */
public class Rem20procProcedure {

	/**
	 * The function checks the player's money amount, deducts 20$ if sufficient, updates storage, and
	 * notifies the player of the result.
	 * 
	 * @param entity The `entity` parameter in the `execute` method represents the player entity for which
	 *               the procedure is being executed. It is used to access the player's properties and
	 *               inventory.
	 * @param world  The `world` parameter in the `execute` method represents the current world or level in
	 *               the game where the event is taking place. It is used to access and manipulate data
	 *               related to the current world, such as the player's money stored in the world variables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player player) {
			// Récupération du nom du joueur
			String playerName = player.m_7755_().getString();
			PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
			String playersMoney = mapVariables.players_money;
			// With no stored balances at all, the player gets the same refusal as for too little
			// money.
			if (playersMoney == null || playersMoney.isEmpty()) {
				if (!player.m_9236_().m_5776_())
					player.m_5661_(Component.m_237113_("Sorry you don't have 20$ on your account"), false);
				return;
			}
			// Storage format is "name:amount" entries joined by commas, e.g.
			// "Alex:25.00,Sam:3.50".
			String[] entries = playersMoney.split(",");
			StringBuilder updatedPlayersMoney = new StringBuilder();
			boolean playerFound = false;
			boolean sufficientFunds = false;
			for (String entry : entries) {
				String[] data = entry.split(":");
				// Entries with no colon are copied back unchanged; every entry matching the name
				// is handled.
				if (data.length >= 2 && data[0].equals(playerName)) {
					double currentMoney = 0.0;
					try {
						// An unparsable amount stays 0.0, so the 20 check fails and nothing is
						// withdrawn.
						currentMoney = Double.parseDouble(data[1]);
					} catch (NumberFormatException e) {
						System.err.println("[Error] Invalid money value for player: " + playerName);
					}
					if (currentMoney >= 20) {
						currentMoney -= 20;
						sufficientFunds = true;
					}
					// Locale.ROOT keeps a dot decimal so parseDouble can read it back; 25.5
					// becomes "5.50".
					updatedPlayersMoney.append(playerName).append(":").append(String.format(Locale.ROOT, "%.2f", currentMoney)).append(",");
					playerFound = true;
				} else {
					updatedPlayersMoney.append(entry).append(",");
				}
			}
			// The world string, item and flag change only when the deduction succeeded; otherwise
			// storage is left as it was.
			if (playerFound && sufficientFunds) {
				// Drops the trailing comma appended after the last entry.
				playersMoney = updatedPlayersMoney.toString().replaceAll(",,", ",").replaceAll(",$", "");
				mapVariables.players_money = playersMoney;
				mapVariables.syncData(world);
				{
					ItemStack _setstack = new ItemStack(PromptiumMoneyModItems.BILLETDE_20.get()).m_41777_();
					_setstack.m_41764_(1);
					ItemHandlerHelper.giveItemToPlayer(player, _setstack);
				}
				if (!player.m_9236_().m_5776_())
					player.m_5661_(Component.m_237113_("You have successfully withdrawn 20$!"), false);
				// Moin20 is raised, then cleared by the work queued with a delay of 40.
				entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Moin20 = true;
					capability.syncPlayerVariables(entity);
				});
				PromptiumMoneyMod.queueServerWork(40, () -> {
					entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.Moin20 = false;
						capability.syncPlayerVariables(entity);
					});
				});
			} else {
				if (!player.m_9236_().m_5776_())
					player.m_5661_(Component.m_237113_("Sorry you don't have 20$ on your account"), false);
			}
		}
	}
}
