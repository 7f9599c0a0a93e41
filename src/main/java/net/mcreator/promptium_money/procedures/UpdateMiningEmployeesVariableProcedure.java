/*
 * Rewrites the shared mining_business_employees string for one business, based on the player's own
 * playerminingbusiness value. A value starting "owner:" rewrites or adds that business's owner
 * entry, one starting "employee:" adds the player to its employees entry, and any other value
 * changes nothing. The string holds ';'-separated entries. Each branch splits it, copies every
 * non-matching entry back with a ';', and appends a fresh entry when none matched. The result is
 * stored on the map variables before syncData is called, so the sync sends the new string.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class UpdateMiningEmployeesVariableProcedure {

    public static void execute(Player player, LevelAccessor world, String businessName) {
        if (player == null || businessName == null || businessName.isEmpty())
            return;

        PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
        if (mapVariables == null) {
            return;
        }

        String miningEmployees = mapVariables.mining_business_employees;
        // A null string is treated as empty, and splitting "" gives one empty entry, so the
        // rebuilt string starts with ';', e.g. ";mine:owner:Steve:5:employees:;".
        if (miningEmployees == null || miningEmployees.isEmpty()) {
            miningEmployees = "";
        }

        // Get player's mining business data
        PromptiumMoneyModVariables.PlayerVariables playerVariables = player
                .getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new PromptiumMoneyModVariables.PlayerVariables());

        String playerData = playerVariables.playerminingbusiness;

        // Determine if player is owner or employee
        if (playerData.startsWith("owner:")) {
            // Player is an owner, write the owner entry for the business
            String[] entries = miningEmployees.split(";");
            StringBuilder updatedEmployees = new StringBuilder();
            boolean found = false;

            for (String entry : entries) {
                // Matching uses the "businessName:owner:" prefix, so "mine" does not match
                // "mine2:owner:...". The matched entry is replaced whole with the player's current
                // name and the fixed ":5:employees:" tail.
                if (entry.startsWith(businessName + ":owner:")) {
                    // Update existing owner
                    updatedEmployees.append(businessName).append(":owner:").append(player.m_7755_().getString())
                            .append(":5")
                            .append(":employees:;");
                    found = true;
                } else {
                    updatedEmployees.append(entry).append(";");
                }
            }

            if (!found) {
                // Add new owner
                updatedEmployees.append(businessName).append(":owner:").append(player.m_7755_().getString())
                        .append(":5")
                        .append(":employees:;");
            }

            mapVariables.mining_business_employees = updatedEmployees.toString();
            mapVariables.syncData(world);
        } else if (playerData.startsWith("employee:")) {
            // Player is an employee, add them to the employees list
            String[] entries = miningEmployees.split(";");
            StringBuilder updatedEmployees = new StringBuilder();
            boolean found = false;

            for (String entry : entries) {
                if (entry.startsWith(businessName + ":employees:")) {
                    // Update existing employees list
                    String[] parts = entry.split(":");
                    if (parts.length > 2) {
                        String employeesList = entry.substring((businessName + ":employees:").length());
                        // Example: "mine:employees:Alex:2" becomes
                        // "mine:employees:Alex:2,Steve:2". There is no check for an existing name,
                        // so a repeat call adds the player again.
                        employeesList = employeesList + "," + player.m_7755_().getString() + ":2";
                        updatedEmployees.append(businessName).append(":employees:").append(employeesList).append(";");
                    }
                    found = true;
                } else {
                    updatedEmployees.append(entry).append(";");
                }
            }

            if (!found) {
                // Add new employees list
                updatedEmployees.append(businessName).append(":employees:").append(player.m_7755_().getString())
                        .append(":2;");
            }

            mapVariables.mining_business_employees = updatedEmployees.toString();
            mapVariables.syncData(world);
        }
    }
}
