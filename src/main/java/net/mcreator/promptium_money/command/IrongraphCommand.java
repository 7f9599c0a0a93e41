/*
 * Registers an irongraph command with no arguments that, when run, hands the command's level and
 * an entity to IrongraphcmdProcedure and then returns 0 regardless of the outcome.
 */
package net.mcreator.promptium_money.command;

import net.mcreator.promptium_money.procedures.IrongraphcmdProcedure;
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
public class IrongraphCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("irongraph").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().m_81371_().m_7096_();
			double y = arguments.getSource().m_81371_().m_7098_();
			double z = arguments.getSource().m_81371_().m_7094_();
			Entity entity = arguments.getSource().m_81373_();
			// A source with no entity that runs on a server level gets a Forge fake player, so the
			// procedure receives a non-null entity there; otherwise the entity may stay null.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.m_6350_();
			// The level itself is passed along, so the procedure works on the world the command
			// was run in.
			IrongraphcmdProcedure.execute(world, entity);
			return 0;
		})
		);
	}
}
