package net.mcreator.promptium_money.procedures;

import java.text.DecimalFormat;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.world.level.LevelAccessor;

/**
 * Formats IronMiningSellGraph with at most two decimals, e.g. 3.5 becomes "3.5 $/stacks" and 2.0
 * becomes "2 $/stacks".
 */
public class IronMinsellgraphprocProcedure {
    // The 'execute' method is responsible for logic execution in the mod's world.
    public static String execute(LevelAccessor world) {
        // The DecimalFormat allows to format the numerical value of the trend
        // So that it is displayed with at most two decimals.
        // For example, instead of displaying "1.832719283", it will display "1.83".
        return new DecimalFormat("##.##")
                .format(
                        // The PromptiumMoneyModVariables class gives access to the variables
                        // of the mod and the map (world), here "IronMiningSellGraph" (the trend).
                        PromptiumMoneyModVariables.MapVariables.get(world).IronMiningSellGraph)

                // After formatting the value, it is concatenated with the string " $/stacks".
                // This means that the final value will look like: "3.56 $/stacks".
                + " $/stacks";
    }
}
