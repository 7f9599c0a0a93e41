/*
 * Registers the createfarmbus command when Forge fires its command-registration event, and on each
 * run passes the typed name and an entity to CreateFarmingBusinessProcedure. The executes lambda
 * reads the level and the entity from the command source before calling the procedure, and the
 * command returns 0 whatever the procedure does.
 */
package net.mcreator.promptium_money.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.mcreator.promptium_money.procedures.CreateFarmingBusinessProcedure;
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
public class CreatefarmbusCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Takes one argument, "name", parsed as a single word, so spaces end it; the value is read
		// here and handed to the procedure.
		event.getDispatcher().register(Commands.m_82127_("createfarmbus").then(Commands.m_82129_("name", StringArgumentType.word())
						.executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							// A source with no entity that runs on a server level gets a Forge
							// fake player, so the procedure sees a non-null entity there; on any
							// other level the entity can still be null.
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							// The string is fetched by the key "name", which must match the key
							// given to the argument builder above or the lookup fails at run time.
							CreateFarmingBusinessProcedure.execute(StringArgumentType.getString(arguments, "name"), entity);
							return 0;
						}))
		);
	}
}
