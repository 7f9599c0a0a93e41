/*
 * Adds an amount to one business's total in the shared mining_business_money string, whose
 * ';'-separated entries have the form "name:amount", then stores and syncs it. A business with no
 * entry gets a new one holding amountToAdd.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.level.LevelAccessor;

public class UpdateMiningMoneyProcedure {

    public static void execute(LevelAccessor world, String businessName, int amountToAdd) {
        if (world == null || businessName == null || businessName.isEmpty())
            return;

        // Get the current map variables
        PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
        if (mapVariables == null) {
            return;
        }

        String miningMoney = mapVariables.mining_business_money;

        if (miningMoney == null || miningMoney.isEmpty()) {
            miningMoney = "";
        }

        // Example: "farm:10;mine:5;" with ("mine", 3) splits to ["farm:10", "mine:5"], because
        // split drops the trailing empty piece, and is rebuilt as "farm:10;mine:8;".
        String[] entries = miningMoney.split(";");
        StringBuilder updatedMoney = new StringBuilder();
        boolean found = false;

        for (String entry : entries) {
            if (entry.startsWith(businessName + ":")) {
                String[] parts = entry.split(":");
                if (parts.length > 1) {
                    // A non-numeric amount throws NumberFormatException before anything is stored,
                    // and a sum past the int range wraps.
                    int currentMoney = Integer.parseInt(parts[1]);
                    currentMoney += amountToAdd; // Add the specified amount
                    updatedMoney.append(businessName).append(":").append(currentMoney).append(";");
                }
                found = true;
            } else {
                updatedMoney.append(entry).append(";");
            }
        }

        if (!found) {
            updatedMoney.append(businessName).append(":").append(amountToAdd).append(";");
        }

        mapVariables.mining_business_money = updatedMoney.toString();
        mapVariables.syncData(world);
    }
}
