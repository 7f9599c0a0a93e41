package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.level.LevelAccessor;

/**This procedure is used to update the amount of money a business have*/
public class UpdateFarmingMoneyProcedure {
	public static void execute(LevelAccessor world, String businessName, int amountToAdd) {
		if (world == null || businessName == null || businessName.isEmpty())
			return;
		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
		if (mapVariables == null)
			return;
		// Initialiser ou obtenir la variable farming_business_money
		String farmingMoney = mapVariables.farming_business_money;
		if (farmingMoney == null || farmingMoney.isEmpty()) {
			farmingMoney = ""; // Initialisation vide si la variable est nulle ou vide
		}
		// Vérifier si l'entreprise existe déjà et mettre à jour la liste des montants
		String[] entries = farmingMoney.split(";");
		StringBuilder updatedMoney = new StringBuilder();
		boolean found = false;
		// Parcourir chaque entrée existante pour ajouter/modifier le montant
		for (String entry : entries) {
			if (entry.startsWith(businessName + ":")) {
				String[] parts = entry.split(":");
				if (parts.length > 1) {
					// The amount must parse as an int, or parseInt throws.
					int currentMoney = Integer.parseInt(parts[1]);
					// For example, "Farm:10;" with amountToAdd 5 becomes "Farm:15;".
					currentMoney += amountToAdd;
					updatedMoney.append(businessName).append(":").append(currentMoney).append(";");
				}
				found = true;
			} else {
				updatedMoney.append(entry).append(";");
			}
		}
		// Si l'entreprise n'a pas été trouvée, créer une nouvelle entrée
		if (!found) {
			// An unknown business starts at amountToAdd. A negative value is stored as given.
			updatedMoney.append(businessName).append(":").append(amountToAdd).append(";");
		}
		// Mettre à jour les données
		mapVariables.farming_business_money = updatedMoney.toString();
		mapVariables.syncData(world);
	}
}
