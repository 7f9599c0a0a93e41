package net.mcreator.promptium_money.procedures;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

/**Get the business of the player*/
public class ShowbusprocProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Créer des listes pour stocker les noms et les valeurs associées
		List<String> businessNames = new ArrayList<>();
		List<Double> businessMoney = new ArrayList<>();
		// Récupérer et traiter le business de Farming
		String farmingBusinessInfo = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).playerfarmingbusiness;
		// The player value is read as "role:name". A value with no colon would make the [1] lookup
		// below throw.
		if (farmingBusinessInfo != null && !farmingBusinessInfo.isEmpty()) {
			String farmingRole = farmingBusinessInfo.split(":")[0];
			String farmingBusinessName = farmingBusinessInfo.split(":")[1];
			// Extraire l'argent associé à ce business de Farming
			String farmingMoneyData = PromptiumMoneyModVariables.MapVariables.get(world).farming_business_money;
			// Stays 0.0 when no money entry exists for the business.
			double businessMoneyValue = 0.0;
			if (farmingMoneyData != null && !farmingMoneyData.isEmpty()) {
				// World money data is a ";"-separated list of "name:value" entries.
				String[] entries = farmingMoneyData.split(";");
				for (String entry : entries) {
					// Matching on name plus ":" stops a business named "A" from matching an entry
					// for "AB". The first match wins.
					if (entry.startsWith(farmingBusinessName + ":")) {
						businessMoneyValue = Double.parseDouble(entry.split(":")[1]);
						break;
					}
				}
			}
			// Ajouter le business Farming à la liste selon le rôle
			if ("owner".equals(farmingRole)) {
				businessNames.add("Farming (Owner): " + farmingBusinessName);
			} else if ("employee".equals(farmingRole)) {
				businessNames.add("Farming (Employee): " + farmingBusinessName);
			}
			businessMoney.add(businessMoneyValue);
		}
		// Récupérer et traiter le business de Mining
		String miningBusinessInfo = (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).playerminingbusiness;
		if (miningBusinessInfo != null && !miningBusinessInfo.isEmpty()) {
			String miningRole = miningBusinessInfo.split(":")[0];
			String miningBusinessName = miningBusinessInfo.split(":")[1];
			// Extraire l'argent associé à ce business de Mining
			String miningMoneyData = PromptiumMoneyModVariables.MapVariables.get(world).mining_business_money;
			double businessMoneyValue = 0.0;
			if (miningMoneyData != null && !miningMoneyData.isEmpty()) {
				String[] entries = miningMoneyData.split(";");
				for (String entry : entries) {
					if (entry.startsWith(miningBusinessName + ":")) {
						businessMoneyValue = Double.parseDouble(entry.split(":")[1]);
						break;
					}
				}
			}
			// Ajouter le business Mining à la liste selon le rôle
			if ("owner".equals(miningRole)) {
				businessNames.add("Mining (Owner): " + miningBusinessName);
			} else if ("employee".equals(miningRole)) {
				businessNames.add("Mining (Employee): " + miningBusinessName);
			}
			businessMoney.add(businessMoneyValue);
		}
		// Créer la chaîne d'affichage des businesses et leur argent
		StringBuilder displayText = new StringBuilder();
		for (int i = 0; i < businessNames.size(); i++) {
			// Money is shown with two decimals. For example, 12.5 shows as "12.50 $".
			displayText.append(businessNames.get(i)).append(" - ").append(String.format("%.2f", businessMoney.get(i))).append(" $\n");
		}
		// Mettre à jour la variable playershowbusiness avec les businesses et leur argent
		{
			// The text is stored on the player first, and the chat message below is read back from
			// that stored value.
			final String _setval = displayText.toString();
			entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.playershowbusiness = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Afficher les informations au joueur
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_((entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).playershowbusiness), false);
	}
}
