/*
 * Carries a copy of a player's variables across the network as one NBT tag. encode writes the
 * variables' tag to the buffer, decode reads it back into a new PlayerVariables, and handle queues
 * work on the receiving side that loads that tag into the local player's variables capability.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PlayerVariablesSyncMessage {
    public final PromptiumMoneyModVariables.PlayerVariables data;

    public PlayerVariablesSyncMessage(PromptiumMoneyModVariables.PlayerVariables data) {
        this.data = data;
    }

    public static void encode(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
        buffer.m_130079_((CompoundTag) message.data.writeNBT());
    }

    public static PlayerVariablesSyncMessage decode(FriendlyByteBuf buffer) {
        PromptiumMoneyModVariables.PlayerVariables data = new PromptiumMoneyModVariables.PlayerVariables();
        // Decoding creates a fresh instance and fills it from the tag, so fields missing from the
        // tag keep the constructor's defaults.
        data.readNBT(buffer.m_130260_());
        return new PlayerVariablesSyncMessage(data);
    }

    public static void handle(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The copy is queued on the game thread instead of being done on the network thread that
        // calls the handler.
        context.enqueueWork(() -> {
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            // Before a local player exists, the received data is dropped rather than stored
            // anywhere.
            if (player != null) {
                player.getCapability(PromptiumMoneyModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .ifPresent(capability -> capability.readNBT(message.data.writeNBT()));
            }
        });
        // The packet is marked handled at once, before the queued copy has run.
        context.setPacketHandled(true);
    }
}
