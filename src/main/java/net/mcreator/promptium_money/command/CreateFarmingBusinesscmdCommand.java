/*
 * Registers createfarmingbusiness, which takes a business name, passes it with the source's entity
 * to CreateFarmingBusinessProcedure, and reports the boolean outcome back to the source.
 */
package net.mcreator.promptium_money.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.mcreator.promptium_money.procedures.CreateFarmingBusinessProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CreateFarmingBusinesscmdCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// No requires predicate is set, so any source may run it; StringArgumentType.string()
		// takes one word or a quoted phrase such as "Green Acres".
		event.getDispatcher().register(
				Commands.m_82127_("createfarmingbusiness").then(Commands.m_82129_("businessName", StringArgumentType.string()).executes(
						context -> {
							String businessName = StringArgumentType.getString(context, "businessName");
							CommandSourceStack source = context.getSource();
							boolean success = CreateFarmingBusinessProcedure.execute(businessName, source.m_81373_());

							// On true, a confirmation is sent and 1 is returned; on false, an
							// error goes out through m_81352_ and 0 is returned, so the result
							// count shows which path ran.
							if (success) {
								source.m_288197_(() -> Component.m_237113_("Successfully created farming business: " + businessName), true);
								return 1;
							} else {
								source.m_81352_(Component.m_237113_("Failed to create farming business: " + businessName));
								return 0;
							}
						})));
	}
}
