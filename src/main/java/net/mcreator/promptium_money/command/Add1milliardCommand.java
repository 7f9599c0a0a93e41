/*
 * Registers the add1milliard command on Forge's RegisterCommandsEvent. It can be run alone or with
 * trailing text, and either way it calls Add1milliardCommandExecutedProcedure with the executing
 * entity. Each branch gathers the source's level, position and entity. When no entity exists on a
 * ServerLevel, a FakePlayerFactory player takes its place. The branch then tokenises the typed
 * input into numbered parameters, runs the procedure and returns 0.
 */
package net.mcreator.promptium_money.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.HashMap;

import net.mcreator.promptium_money.procedures.Add1milliardCommandExecutedProcedure;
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
public class Add1milliardCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The command exists only for sources that pass m_6761_(4); others cannot reach either
		// branch below.
		event.getDispatcher().register(Commands.m_82127_("add1milliard").requires(s -> {
			return s.m_6761_(4);
		}).then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(arguments -> {
			// This branch handles add1milliard followed by text; greedyString consumes everything
			// after the name, and that text is seen here only through the input split further
			// down.
			Level world = arguments.getSource().getUnsidedLevel();

			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			Direction direction = Direction.DOWN;
			// If the source has no entity and the level is a ServerLevel, a fake player for that
			// level is substituted so the procedure gets a non-null entity; on a non-server level
			// it may get null.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			if (entity != null)
				direction = entity.m_6350_();

			// The counter begins at -1 so the command word is skipped; "add1milliard p q" yields
			// {"0"="p", "1"="q"}.
			int index = -1;
			HashMap<String, String> cmdparams = new HashMap<>();
			for (String param : arguments.getInput().split("\\s+")) {
				if (index >= 0)
					cmdparams.put(Integer.toString(index), param);
				index++;
			}

			Add1milliardCommandExecutedProcedure.execute(entity);
			// Always returns 0 as the result.
			return 0;
		})).executes(arguments -> {
			// Branch for add1milliard with nothing after it; it performs the same steps as the
			// branch above.
			Level world = arguments.getSource().getUnsidedLevel();

			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			Direction direction = Direction.DOWN;
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			if (entity != null)
				direction = entity.m_6350_();

			int index = -1;
			HashMap<String, String> cmdparams = new HashMap<>();
			for (String param : arguments.getInput().split("\\s+")) {
				if (index >= 0)
					cmdparams.put(Integer.toString(index), param);
				index++;
			}

			Add1milliardCommandExecutedProcedure.execute(entity);
			return 0;
		}));
	}
}
