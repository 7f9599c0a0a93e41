/*
 * Formats the player's orebreak value with DecimalFormat("##"), which rounds to a whole number, so
 * 12.6 gives "13"; a null entity gives "".
 */
package net.mcreator.promptium_money.procedures;

import java.text.DecimalFormat;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

public class OrebreakprocProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##").format((entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PromptiumMoneyModVariables.PlayerVariables())).orebreak);
	}
}
