/*
 * Registers /claim, which passes the level from m_81372_ and the source itself to
 * ClaimChunkCommandProcedure, then returns 1, unlike the other commands here, which return 0.
 */
package net.mcreator.promptium_money.command;

import net.mcreator.promptium_money.procedures.ClaimChunkCommandProcedure;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ClaimCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("claim").executes(arguments -> {
			ClaimChunkCommandProcedure.execute(arguments.getSource().m_81372_(), arguments.getSource());
			return 1;
		}));
	}
}
