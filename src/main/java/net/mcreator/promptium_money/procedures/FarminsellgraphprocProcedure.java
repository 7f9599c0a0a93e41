/*
 * Formats the shared FarmingSellGraph value as a price label with the unit $/stacks.
 */
package net.mcreator.promptium_money.procedures;

import java.text.DecimalFormat;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.level.LevelAccessor;

public class FarminsellgraphprocProcedure {
	public static String execute(LevelAccessor world) {
		// ##.## keeps at most two decimals, e.g. 3.456 gives 3.46 and 2.0 gives 2.
		return new DecimalFormat("##.##").format(PromptiumMoneyModVariables.MapVariables.get(world).FarmingSellGraph) + " $/stacks";
	}
}
