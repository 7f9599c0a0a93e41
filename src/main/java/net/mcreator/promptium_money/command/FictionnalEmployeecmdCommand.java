/*
 * Registers fictionnalemployeecmd, which takes three string arguments in order: business type,
 * business name and employee name. It rejects any type other than farming or mining, then calls
 * AddFictionalEmployeeProcedure and confirms to the source.
 */
package net.mcreator.promptium_money.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.mcreator.promptium_money.procedures.AddFictionalEmployeeProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FictionnalEmployeecmdCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Each argument node is nested under the previous one, so only the full three-argument
		// form executes; no requires predicate is set.
		event.getDispatcher().register(Commands.m_82127_("fictionnalemployeecmd").then(Commands.m_82129_("businessType", StringArgumentType.string())
				.then(Commands.m_82129_("businessName", StringArgumentType.string()).then(Commands.m_82129_("fictionalPlayerName", StringArgumentType.string()).executes(context -> {
					String businessType = StringArgumentType.getString(context, "businessType");
					String businessName = StringArgumentType.getString(context, "businessName");
					String fictionalPlayerName = StringArgumentType.getString(context, "fictionalPlayerName");
					CommandSourceStack source = context.getSource();

					// The check ignores case but keeps the typed spelling: "Farming" passes and
					// reaches the procedure and message as "Farming", while "fishing" sends an
					// error and returns 0 before the procedure runs.
					if (!businessType.equalsIgnoreCase("farming") && !businessType.equalsIgnoreCase("mining")) {
						source.m_81352_(Component.m_237113_("Invalid business type! Use 'farming' or 'mining'."));
						return 0;
					}

					// Once the type passes, the confirmation is sent and 1 returned whatever the
					// procedure does.
					AddFictionalEmployeeProcedure.execute(businessType, businessName, fictionalPlayerName, source.m_81373_());
					source.m_288197_(() -> Component.m_237113_("Fictional employee " + fictionalPlayerName + " added to " + businessType + " business " + businessName), true);
					return 1;
				})))));
	}
}
