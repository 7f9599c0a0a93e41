/*
 * Registers the nbrstackiron command, which takes one numeric argument, and on each run hands the
 * whole command context and an entity to NbrstackironcmdProcedure. The argument is not read in
 * this class, so the procedure receives it only through the context, and the command returns 0.
 */
package net.mcreator.promptium_money.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.mcreator.promptium_money.procedures.NbrstackironcmdProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class NbrstackironCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The argument is keyed "name" but is parsed as a double with no bounds, so inputs such as
		// 2.5 or -3 are accepted.
		event.getDispatcher().register(Commands.m_82127_("nbrstackiron").then(Commands.m_82129_("name", DoubleArgumentType.doubleArg())
						.executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							// A source with no entity that runs on a server level gets a Forge
							// fake player; on other levels the entity can be null.
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// Because the full context is passed, the argument key and its double
							// type must stay in step with whatever the procedure reads from it.
							NbrstackironcmdProcedure.execute(arguments, entity);
							return 0;
						}))
		);
	}
}
