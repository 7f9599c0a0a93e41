/*
 * Command handler that overwrites, rather than adds to, the caller's nbrstackironminingbusiness
 * value in the player variables capability, then syncs it.
 */
package net.mcreator.promptium_money.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.promptium_money.network.PromptiumMoneyModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

/**
 * Sets the caller's stored iron stack count to the number given as "name".
 */
public class NbrstackironcmdProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// A command with no entity source changes nothing.
		if (entity == null)
			return;
		double _setval = DoubleArgumentType.getDouble(arguments, "name");
		// If the capability is absent nothing is stored. The sync call follows the write, so it
		// runs after the new value is set.
		entity.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.nbrstackironminingbusiness = _setval;
			capability.syncPlayerVariables(entity);
		});
	}
}
