package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**Procedure made to update the Employees variable in game for the player's farming business*/
public class UpdateFarmingEmployeesVariableProcedure {
	public static void execute(Player player, LevelAccessor world, String businessName) {
		if (player == null || businessName == null || businessName.isEmpty())
			return;
		PromptiumMoneyModVariables.MapVariables mapVariables = PromptiumMoneyModVariables.MapVariables.get(world);
		if (mapVariables == null)
			return;
		// Initialiser ou obtenir la variable farming_business_employees
		String farmingEmployees = mapVariables.farming_business_employees;
		if (farmingEmployees == null || farmingEmployees.isEmpty()) {
			farmingEmployees = ""; // Initialisation vide si la variable est nulle ou vide
		}
		// Récupérer la valeur de playerfarmingbusiness
		String playerData = (player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).playerfarmingbusiness;
		// Vérifier si le joueur est un propriétaire
		if (playerData.startsWith("owner:")) {
			// Mise à jour pour un propriétaire
			String[] entries = farmingEmployees.split(";");
			StringBuilder updatedEmployees = new StringBuilder();
			boolean found = false;
			// Parcourir chaque entrée existante pour ajouter/modifier le propriétaire
			for (String entry : entries) {
				// Rewrites any existing owner entry for this business with the current player as
				// owner.
				if (entry.startsWith(businessName + ":owner:")) {
					// Remplacer ou ajouter l'information du propriétaire
					updatedEmployees.append(businessName).append(":owner:").append(player.m_7755_().getString()).append(":").append("5").append(":employees:;");
					found = true;
				} else {
					updatedEmployees.append(entry).append(";");
				}
			}
			// Si l'entreprise n'a pas été trouvée, ajouter une nouvelle entrée
			if (!found) {
				updatedEmployees.append(businessName).append(":owner:").append(player.m_7755_().getString()).append(":").append("5").append(":employees:;");
			}
			// Mettre à jour la variable
			mapVariables.farming_business_employees = updatedEmployees.toString();
			mapVariables.syncData(world);
		}
		// Vérifier si le joueur est un employé
		else if (playerData.startsWith("employee:")) {
			// Mise à jour pour un employé
			String[] entries = farmingEmployees.split(";");
			StringBuilder updatedEmployees = new StringBuilder();
			boolean found = false;
			// Parcourir chaque entrée existante pour ajouter/modifier l'employé
			for (String entry : entries) {
				// Employee entries have the form "name:employees:list"; the list is all the text
				// after that prefix.
				if (entry.startsWith(businessName + ":employees:")) {
					// Ajouter l'employé à la liste des employés
					String[] parts = entry.split(":");
					if (parts.length > 2) {
						String employeesList = entry.substring((businessName + ":employees:").length());
						// Appends ",player:2" to that text.
						employeesList += "," + player.m_7755_().getString() + ":2";
						updatedEmployees.append(businessName).append(":employees:").append(employeesList).append(";");
					}
					found = true;
				} else {
					updatedEmployees.append(entry).append(";");
				}
			}
			// Si l'entreprise n'a pas été trouvée, ajouter une nouvelle entrée
			if (!found) {
				// With no employee entry yet, a new one "name:employees:player:2;" is created.
				updatedEmployees.append(businessName).append(":employees:").append(player.m_7755_().getString()).append(":").append("2").append(";");
			}
			// Mettre à jour la variable
			mapVariables.farming_business_employees = updatedEmployees.toString();
			mapVariables.syncData(world);
		}
	}
}
