package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries a full copy of the map variables to the client as one NBT compound.
 */
public class MapVariablesSyncMessage {
	public final PromptiumMoneyModVariables.MapVariables data;

	public MapVariablesSyncMessage(PromptiumMoneyModVariables.MapVariables data) {
		this.data = data;
	}

	public static void encode(MapVariablesSyncMessage message, FriendlyByteBuf buffer) {
		// The whole map goes into one tag, so the packet grows with every stored string.
		buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
	}

	public static MapVariablesSyncMessage decode(FriendlyByteBuf buffer) {
		return new MapVariablesSyncMessage(PromptiumMoneyModVariables.MapVariables.load(buffer.m_130260_()));
	}

	/**
	 * Only a client reads this; it replaces clientSide on the game thread.
	 */
	public static void handle(MapVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The client keeps the received copy as its own.
		context.enqueueWork(() -> PromptiumMoneyModVariables.MapVariables.clientSide = message.data);
		context.setPacketHandled(true);
	}
}
