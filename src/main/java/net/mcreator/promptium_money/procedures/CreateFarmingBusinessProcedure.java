package net.mcreator.promptium_money.procedures;

import java.util.Arrays;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Registers a farming business in three map strings: names joined by ';', and employee and money
 * entries each ending in ';'.
 */
public class CreateFarmingBusinessProcedure {
	/**
	 * Returns false on a null entity, a name containing a separator, or a name already found; true
	 * after the sync.
	 */
	public static boolean execute(String businessName, Entity entity) {
		if (entity == null)
			return false;

		// Business names may not contain the separators used by the stored business data
		if (businessName.contains(":") || businessName.contains(";"))
			return false;

		// Retrieve MapVariables
		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_());
		String farmingBusinessNames = mapVariables.farming_business_names;
		String farmingBusinessEmployees = mapVariables.farming_business_employees;
		String farmingBusinessMoney = mapVariables.farming_business_money;

		// If the business already exists, cancel creation
		if (farmingBusinessNames != null && Arrays.asList(farmingBusinessNames.split(";")).contains(businessName)) {
			// Whole names are compared, so "Farm" is still free once "MyFarm" exists.
			return false;
		}

		// Add the new business to farming_business_names
		if (farmingBusinessNames == null || farmingBusinessNames.isEmpty()) {
			farmingBusinessNames = businessName;
		} else {
			// The names list uses ';' between items, not after each one, unlike the other two
			// strings.
			farmingBusinessNames += ";" + businessName;
		}
		mapVariables.farming_business_names = farmingBusinessNames;

		// Add the business to farming_business_employees with "TestOwner" as the owner and an empty employee list
		String newBusinessEmployeeEntry = businessName + ":owner:TestOwner:5:employees:;";
		if (farmingBusinessEmployees == null || farmingBusinessEmployees.isEmpty()) {
			farmingBusinessEmployees = newBusinessEmployeeEntry;
		} else {
			farmingBusinessEmployees += newBusinessEmployeeEntry;
		}
		mapVariables.farming_business_employees = farmingBusinessEmployees;

		// Add the business to farming_business_money
		String newBusinessMoneyEntry = businessName + ":0;";
		if (farmingBusinessMoney == null || farmingBusinessMoney.isEmpty()) {
			farmingBusinessMoney = newBusinessMoneyEntry;
		} else {
			farmingBusinessMoney += newBusinessMoneyEntry;
		}
		mapVariables.farming_business_money = farmingBusinessMoney;

		// Sync the data to ensure persistence
		mapVariables.syncData(entity.m_9236_());

		return true;
	}
}
