/*
 * Block that, when a server player uses it, opens SellmenuFarmingBusinessMenu through
 * NetworkHooks.openScreen with the block's position as extra data. The server constructs its menu
 * from a buffer holding that position, and the client rebuilds its own from the pos sent along
 * with the screen. The client branch skips the menu and just returns success.
 */
package net.mcreator.promptium_money.block;

import io.netty.buffer.Unpooled;

import net.mcreator.promptium_money.world.inventory.SellmenuFarmingBusinessMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * The silo: using it opens the farming business sell menu at the block's position.
 */
public class SiloBlock extends Block {
	public SiloBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Called for its side effects only; whatever it returns is replaced by the fixed result at
		// the end.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// Only the server side opens the menu; the client gets it from the server.
		if (entity instanceof ServerPlayer player) {
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("SellmenuFarmingBusiness");
				}
				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The position is written into a fresh, otherwise empty buffer so the server's
					// menu reads the same block the client is told about.
					return new SellmenuFarmingBusinessMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		// Both sides return the same result, so the client does not fall through to other handling
		// while it waits for the server to open the screen.
		return InteractionResult.SUCCESS;
	}
}
