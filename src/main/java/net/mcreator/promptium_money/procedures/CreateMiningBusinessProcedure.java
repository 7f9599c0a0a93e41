package net.mcreator.promptium_money.procedures;

import java.util.Arrays;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Same storage layout and rules as the farming version, applied to the mining_business_* strings.
 */
public class CreateMiningBusinessProcedure {
	public static boolean execute(String businessName, Entity entity) {
		if (entity == null)
			return false;

		// Business names may not contain the separators used by the stored business data
		if (businessName.contains(":") || businessName.contains(";"))
			return false;

		// Retrieve MapVariables
		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(entity.m_9236_());
		String miningBusinessNames = mapVariables.mining_business_names;
		String miningBusinessEmployees = mapVariables.mining_business_employees;
		String miningBusinessMoney = mapVariables.mining_business_money;

		// If the business already exists, cancel creation
		if (miningBusinessNames != null && Arrays.asList(miningBusinessNames.split(";")).contains(businessName)) {
			return false;
		}

		// Add the new business to mining_business_names
		if (miningBusinessNames == null || miningBusinessNames.isEmpty()) {
			miningBusinessNames = businessName;
		} else {
			// Names are separated by ';' only between items; employee and money entries each carry
			// their own trailing ';'.
			miningBusinessNames += ";" + businessName;
		}
		mapVariables.mining_business_names = miningBusinessNames;

		// Add the business to mining_business_employees with "TestOwner" as the owner and an empty employee list
		String newBusinessEmployeeEntry = businessName + ":owner:TestOwner:5:employees:;";
		if (miningBusinessEmployees == null || miningBusinessEmployees.isEmpty()) {
			miningBusinessEmployees = newBusinessEmployeeEntry;
		} else {
			miningBusinessEmployees += newBusinessEmployeeEntry;
		}
		mapVariables.mining_business_employees = miningBusinessEmployees;

		// Add the business to mining_business_money
		String newBusinessMoneyEntry = businessName + ":0;";
		if (miningBusinessMoney == null || miningBusinessMoney.isEmpty()) {
			miningBusinessMoney = newBusinessMoneyEntry;
		} else {
			miningBusinessMoney += newBusinessMoneyEntry;
		}
		mapVariables.mining_business_money = miningBusinessMoney;

		// Sync the data to ensure persistence
		mapVariables.syncData(entity.m_9236_());

		return true;
	}
}
