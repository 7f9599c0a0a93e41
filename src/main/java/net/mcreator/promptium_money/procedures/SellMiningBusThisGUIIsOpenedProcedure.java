/*
 * Re-sends the world's saved data by assigning IronMiningSellGraph to itself and then calling
 * syncData, which leaves every field value unchanged.
 */
package net.mcreator.promptium_money.procedures;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables.MapVariables;
import net.minecraft.world.level.LevelAccessor;

public class SellMiningBusThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world) {
		MapVariables.get(world).IronMiningSellGraph = MapVariables.get(world).IronMiningSellGraph;
		MapVariables.get(world).syncData(world);
	}
}
