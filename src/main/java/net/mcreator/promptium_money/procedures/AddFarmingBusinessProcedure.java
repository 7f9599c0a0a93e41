/*
 * Registers a farming business by appending its name, a default employee record and a zero money
 * record to three ';'-joined strings in MapVariables, then syncs once. An empty or null name, a
 * name holding a separator, or missing map data returns with nothing changed.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.level.LevelAccessor;

public class AddFarmingBusinessProcedure {
	public static void execute(LevelAccessor world, String business_name) {
		if (world == null || business_name == null || business_name.isEmpty())
			return;
		// Names may not contain the ';' and ':' separators of the stored records
		if (business_name.indexOf(';') >= 0 || business_name.indexOf(':') >= 0)
			return;
		PromptiumMoneyModVariables.MapVariables mapData = PromptiumMoneyModVariables.MapVariables.get(world);
		if (mapData == null)
			return;
		
		// Add to farming_business_names
		String currentNames = mapData.farming_business_names;
		// No check for an existing name is made, so calling this twice with one name appends it
		// twice to all three strings.
		if (currentNames != null && !currentNames.isEmpty()) {
			currentNames = currentNames + ";" + business_name;
		} else {
			currentNames = business_name;
		}
		mapData.farming_business_names = currentNames;
		
		// Add to farming_business_employees
		String currentEmployees = mapData.farming_business_employees;
		// Each employee record ends with its own ';' and joining adds another, so adding B after A
		// gives "A:owner:None:0:employees:;;B:owner:None:0:employees:;".
		String defaultEmployeeEntry = business_name + ":owner:None:0:employees:;";
		if (currentEmployees != null && !currentEmployees.isEmpty()) {
			currentEmployees = currentEmployees + ";" + business_name + ":owner:None:0:employees:;";
		} else {
			currentEmployees = defaultEmployeeEntry;
		}
		mapData.farming_business_employees = currentEmployees;
		
		// Add to farming_business_money
		String currentMoney = mapData.farming_business_money;
		// Money records start at zero, e.g. "A:0;B:0" after two calls.
		String defaultMoneyEntry = business_name + ":0";
		if (currentMoney != null && !currentMoney.isEmpty()) {
			currentMoney = currentMoney + ";" + business_name + ":0";
		} else {
			currentMoney = defaultMoneyEntry;
		}
		mapData.farming_business_money = currentMoney;
		
		// Syncing happens once, after all three fields have been updated.
		mapData.syncData(world);
	}
}
