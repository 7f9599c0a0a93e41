package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.level.LevelAccessor;

/**
 * AddMiningBusinessProcedure.java
 *
 * This procedure adds a new mining business to the game data.
 * It appends the business name to the list of mining business names,
 * initializes default employee and money data, and synchronizes the updates.
 *
 * Features:
 * - Appends the business name to the mining business names
 * - Adds default employee and money data for new businesses
 * - Syncs changes to the world
 *
 * Parameters:
 * - world (LevelAccessor): The world context for data storage and synchronization
 * - normalizedBusinessName (String): The normalized name of the mining business to add
 *
 * Usage:
 * - Call this procedure with the desired business name to add it to the system.
 */
public class AddMiningBusinessProcedure {
    /**
     * Adds a new mining business to the game data.
     *
     * @param world The world context for data storage and synchronization
     * @param normalizedBusinessName The normalized name of the mining business to add
     */
    public static void execute(LevelAccessor world, String normalizedBusinessName) {
        // A null world or an empty name leaves all three lists untouched.
        if (world == null || normalizedBusinessName == null || normalizedBusinessName.isEmpty()) {
            return; // Ensure valid inputs
        }
        if (containsDelimiter(normalizedBusinessName)) {
            // Nothing is written here, so the names, employees and money lists stay aligned with
            // each other.
            return; // Name would break the delimiter-based storage format
        }

        // Retrieve the current game data variables
        PromptiumMoneyModVariables.MapVariables mapVars = PromptiumMoneyModVariables.MapVariables.get(world);
        // This return also comes before any of the three lists is touched, so none of them is
        // updated partway.
        if (mapVars == null) {
            return; // Ensure data exists
        }

        // Add business name to mining_business_names
        String miningBusinessNames = mapVars.mining_business_names;
        // Names are joined with ';' and no duplicate check is done, so adding the same name twice
        // gives two entries.
        if (miningBusinessNames == null || miningBusinessNames.isEmpty()) {
            miningBusinessNames = normalizedBusinessName; // Add as the first entry
        } else {
            miningBusinessNames += ";" + normalizedBusinessName; // Append new entry
        }
        mapVars.mining_business_names = miningBusinessNames;

        // Initialize default employees entry
        String miningBusinessEmployees = mapVars.mining_business_employees;
        if (miningBusinessEmployees == null || miningBusinessEmployees.isEmpty()) {
            // The default record already ends in ';', so appending with a leading ';' leaves ";;"
            // between records (e.g. "A:...:employees:;;B:...:employees:;").
            miningBusinessEmployees = normalizedBusinessName + ":owner:None:0:employees:;";
        } else {
            // AddFictionalEmployeeProcedure collapses this ";;" back to ";" the next time it
            // rewrites the list.
            miningBusinessEmployees += ";" + normalizedBusinessName + ":owner:None:0:employees:;";
        }
        mapVars.mining_business_employees = miningBusinessEmployees;

        // Initialize default money entry
        String miningBusinessMoney = mapVars.mining_business_money;
        if (miningBusinessMoney == null || miningBusinessMoney.isEmpty()) {
            // Money entries use "name:amount" joined by ';', unlike players_money, which uses ','.
            miningBusinessMoney = normalizedBusinessName + ":0";
        } else {
            miningBusinessMoney += ";" + normalizedBusinessName + ":0";
        }
        // All three fields are set before one sync, so clients receive them together.
        mapVars.mining_business_money = miningBusinessMoney;

        // Sync changes to the world
        mapVars.syncData(world);
    }

    private static boolean containsDelimiter(String value) {
        return value.indexOf(':') >= 0 || value.indexOf(';') >= 0 || value.indexOf(',') >= 0;
    }
}
