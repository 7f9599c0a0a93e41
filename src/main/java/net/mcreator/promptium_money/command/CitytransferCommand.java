/*
 * Registers /citytransfer with one required double argument named amount. It passes the level, the
 * whole command source and that amount to CityTransferCommandProcedure, and always reports 0. The
 * procedure receives the command source itself rather than the resolved entity.
 */
package net.mcreator.promptium_money.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.mcreator.promptium_money.procedures.CityTransferCommandProcedure;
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
public class CitytransferCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(Commands.m_82127_("citytransfer")
						.then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							double amount = DoubleArgumentType.getDouble(arguments, "amount");
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);
							Direction direction = Direction.DOWN;
							if (entity != null)
								direction = entity.m_6350_();
							CityTransferCommandProcedure.execute(world, arguments.getSource(), amount);
							return 0;
						})));
	}
}
