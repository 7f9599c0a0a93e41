/*
 * Sets the player's playerminingbusiness value to "owner:<name>" or "employee:<name>", chosen by
 * isOwner, replacing any earlier value, and syncs the player's variables. A null player or an
 * empty name returns early.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.player.Player;

public class UpdatePlayerMiningBusinessProcedure {

    public static void execute(Player player, String businessName, boolean isOwner) {
        if (player == null || businessName == null || businessName.isEmpty())
            return;

        PromptiumMoneyModVariables.PlayerVariables playerVariables = player
                .getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables());

        String newValue;
        // UpdateMiningEmployeesVariableProcedure tests these exact prefixes with startsWith to
        // pick its owner or employee branch, so the two must stay in step.
        if (isOwner) {
            newValue = "owner:" + businessName;
        } else {
            newValue = "employee:" + businessName;
        }

        playerVariables.playerminingbusiness = newValue;
        playerVariables.syncPlayerVariables(player);
    }
}
