/*
 * Gives the player's stonebreak value as text, rounded to a whole number by the "##" pattern.
 */
package net.mcreator.promptium_money.procedures;

import java.text.DecimalFormat;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.entity.Entity;

/**Show how much Stone the player have break*/
public class StonebreakprocProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// A missing capability falls back to a fresh PlayerVariables default.
		return new DecimalFormat("##").format((entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new PromptiumMoneyModVariables.PlayerVariables())).stonebreak);
	}
}
