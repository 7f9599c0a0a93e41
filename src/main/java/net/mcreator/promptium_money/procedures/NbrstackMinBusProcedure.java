package net.mcreator.promptium_money.procedures;

import java.text.DecimalFormat;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Shows the iron mining stack count out of 100, e.g. 12.5 becomes "12.5/100 stacks".
 */
public class NbrstackMinBusProcedure {

	// The 'execute' method handles all logic, checking the player's capability for business data.
	public static String execute(Entity entity) {
		// If the entity is null, return an empty string (no available business to display).
		if (entity == null) {
			return (""); // If no entity, return an empty string.
		}
		// The idea here is to retrieve the value of "nbrstackironminingbusiness"
		// (the number of stacks in the player's iron mining business).
		return new DecimalFormat("##.##")
				.format((
				// Retrieves the "playervariables" capability from the entity.
				// If this capability exists, it allows us to check the player's business data.
				// If the player does not have this capability, a new "PlayerVariables" object is created.
						(entity
								.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new PromptiumMoneyModVariables.PlayerVariables())).nbrstackironminingbusiness))
				+ "/100 stacks";
	}
}
