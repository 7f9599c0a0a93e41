/*
 * Returns the plus200$ flag from the player-variables capability, or from a fresh PlayerVariables
 * when none is attached; null entity means false.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

public class Plus200DisplayOverlayIngameProcedureProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).plus200$;
	}
}
