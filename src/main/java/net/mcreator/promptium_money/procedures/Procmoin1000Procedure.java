/*
 * Reports whether the entity's Moin1000 flag is set, which the 1,000 withdrawal raises for 40
 * ticks.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

public class Procmoin1000Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// An entity without the capability reads a new default PlayerVariables instead of failing.
		return (entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).Moin1000;
	}
}
