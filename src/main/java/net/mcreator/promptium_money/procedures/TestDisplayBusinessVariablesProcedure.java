package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**Procedure to display actual Business Informations in chat*/
public class TestDisplayBusinessVariablesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null || world == null)
			return;
		// Récupérer les variables du joueur pour Farming et Mining
		String playerBusinessFarming = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).playerfarmingbusiness;
		// Stays " " when the player value has no colon. The lookups below then search for " :"
		// prefixes.
		String businessfarmingName = " "; // Valeur par défaut
		if (playerBusinessFarming != null && playerBusinessFarming.contains(":")) {
			businessfarmingName = playerBusinessFarming.split(":")[1];
		}
		String playerBusinessMining = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).playerminingbusiness;
		String businessminingName = " "; // Valeur par défaut
		if (playerBusinessMining != null && playerBusinessMining.contains(":")) {
			businessminingName = playerBusinessMining.split(":")[1];
		}
		// Récupérer les variables globales
		String farmingBusinessNames = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_names;
		String miningBusinessNames = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_names;
		String farmingBusinessEmployees = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_employees;
		String miningBusinessEmployees = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_employees;
		String farmingBusinessMoney = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_money;
		String miningBusinessMoney = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_money;
		// Vérification des valeurs nulles
		if (farmingBusinessEmployees == null) {
			farmingBusinessEmployees = "";
		}
		if (miningBusinessEmployees == null) {
			miningBusinessEmployees = "";
		}
		if (farmingBusinessMoney == null) {
			farmingBusinessMoney = "";
		}
		if (miningBusinessMoney == null) {
			miningBusinessMoney = "";
		}
		// Explode pour les employés des businesses
		String farmingEmployeesInfo = "Not Found";
		String miningEmployeesInfo = "Not Found";
		// Chercher les infos dans farmingBusinessEmployees pour le business de farming du joueur
		String[] employeeEntries = farmingBusinessEmployees.split(";");
		for (String entry : employeeEntries) {
			// Only the owner entry of the form "name:owner:..." counts as the business's employee
			// info.
			if (entry.startsWith(businessfarmingName + ":owner:")) {
				farmingEmployeesInfo = entry;
				break;
			}
		}
		// Chercher les infos dans miningBusinessEmployees pour le business de mining du joueur
		if (miningEmployeesInfo.equals("Not Found")) {
			String[] miningEmployeeEntries = miningBusinessEmployees.split(";");
			for (String entry : miningEmployeeEntries) {
				if (entry.startsWith(businessminingName + ":owner:")) {
					miningEmployeesInfo = entry;
					break;
				}
			}
		}
		// Explode pour l'argent des businesses
		String farmingMoneyInfo = "Not Found";
		String miningMoneyInfo = "Not Found";
		// Chercher les infos dans farmingBusinessMoney pour le business de farming du joueur
		String[] moneyEntries = farmingBusinessMoney.split(";");
		for (String entry : moneyEntries) {
			// The trailing ":" keeps one business name from matching another that starts with the
			// same text.
			if (entry.startsWith(businessfarmingName + ":")) {
				// Takes only the text between the first and second colon as the money value.
				farmingMoneyInfo = entry.split(":")[1]; // Récupérer la valeur après ":"
				break;
			}
		}
		// Chercher les infos dans miningBusinessMoney pour le business de mining du joueur
		if (miningMoneyInfo.equals("Not Found")) {
			String[] miningMoneyEntries = miningBusinessMoney.split(";");
			for (String entry : miningMoneyEntries) {
				if (entry.startsWith(businessminingName + ":")) {
					miningMoneyInfo = entry.split(":")[1]; // Récupérer la valeur après ":"
					break;
				}
			}
		}
		// Construire le message à afficher
		StringBuilder message = new StringBuilder();
		// The § codes are Minecraft chat colour codes: 6 is gold, e is yellow and f is white.
		message.append("§6[Business Info]:\n");
		// Afficher les businesses de farming
		message.append("§eFarming Businesses: §f").append(farmingBusinessNames != null ? farmingBusinessNames : "Not Found").append("\n");
		message.append("§eFarming Businesses Employees: §f").append(farmingBusinessEmployees != null ? farmingBusinessEmployees : "Not Found").append("\n").append("\n");
		// Afficher les businesses de mining
		message.append("§eMining Businesses: §f").append(miningBusinessNames != null ? miningBusinessNames : "Not Found").append("\n");
		message.append("§eMining Businesses Employees: §f").append(miningBusinessEmployees != null ? miningBusinessEmployees : "Not Found").append("\n").append("\n");
		// Afficher les informations pour le business de farming du joueur
		message.append("§eYour Farming Business: §f").append(playerBusinessFarming).append("\n");
		message.append("§eEmployees for '").append(businessfarmingName).append("': §f").append(farmingEmployeesInfo).append("\n");
		message.append("§eMoney for '").append(businessfarmingName).append("': §f").append(farmingMoneyInfo).append(" $\n").append("\n");
		// Afficher les informations pour le business de mining du joueur
		message.append("§eYour Mining Business: §f").append(playerBusinessMining).append("\n");
		message.append("§eEmployees for '").append(businessminingName).append("': §f").append(miningEmployeesInfo).append("\n");
		message.append("§eMoney for '").append(businessminingName).append("': §f").append(miningMoneyInfo).append(" $\n");
		// Envoyer le message au joueur
		if (entity instanceof ServerPlayer _player)
			_player.m_5661_(Component.m_237113_(message.toString()), false);
	}
}
