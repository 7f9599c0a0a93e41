package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Returns the player's miningbusinessname, read from a default PlayerVariables when the capability
 * is missing.
 */
public class MiningBusinessaccnameprocProcedure {

	// The 'execute' method is responsible for logic execution in the mod's world.
	public static String execute(Entity entity) {
		// If the entity is null, return an empty string (no action possible).
		if (entity == null) {
			return (""); // Empty string if there's no entity.
		}
		// The player variable "miningbusinessname" is retrieved from the entity.
		// This variable is used to manage the mining business name of the player (or entity).
		// The value is retrieved via the entity's capabilities, and if the capability
		// doesn't exist, we create a default object (using 'orElse').
		return ((entity
				.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PromptiumMoneyModVariables.PlayerVariables())).miningbusinessname);
	}
}
