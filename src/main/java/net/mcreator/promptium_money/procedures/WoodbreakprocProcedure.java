/*
 * Returns the entity's woodbreak value formatted with the pattern "##", which prints no fraction
 * digits and no grouping. A null entity gives "".
 */
package net.mcreator.promptium_money.procedures;

import java.text.DecimalFormat;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

public class WoodbreakprocProcedure {

	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##")
				.format((entity
						.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new PromptiumMoneyModVariables.PlayerVariables())).woodbreak);
	}
}
