/*
 * Sends one double, a business money amount, to the client and pushes it into
 * SellmenuFarmingBusinessScreen if that screen is showing. Because the class subscribes to the mod
 * event bus, registerMessage runs during common setup and registers the buffer writer, the
 * buffer-reading constructor and the handler through addNetworkMessage. The wire format is one
 * 8-byte double, so buffer and the reading constructor must keep writing and reading exactly that
 * value in the same order.
 */
package net.mcreator.promptium_money.network;

import java.util.function.Supplier;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.client.gui.SellmenuFarmingBusinessScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class UpdateBusinessMoneyMessage {

    /**
     * Final and set by either constructor, so the value does not change after the message is built
     * or decoded.
     */
    private final double businessMoney;

    public UpdateBusinessMoneyMessage(double businessMoney) {
        this.businessMoney = businessMoney;
    }

    // Lecture du message depuis un buffer
    public UpdateBusinessMoneyMessage(FriendlyByteBuf buffer) {
        this.businessMoney = buffer.readDouble();
    }

    // Écriture du message dans un buffer
    public static void buffer(UpdateBusinessMoneyMessage message, FriendlyByteBuf buffer) {
        buffer.writeDouble(message.businessMoney);
    }

    // Handler pour traiter le message côté client
    public static void handler(UpdateBusinessMoneyMessage message, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            // Inside the queued work, the screen update is handed once more to the client's own
            // executor before it touches the screen.
            Minecraft.m_91087_().execute(() -> {
                Screen currentScreen = Minecraft.m_91087_().f_91080_;
                // If any other screen or no screen is open, the amount is discarded and is not
                // kept for later.
                if (currentScreen instanceof SellmenuFarmingBusinessScreen) {
                    ((SellmenuFarmingBusinessScreen) currentScreen).updateFarmingBusinessMoney(message.businessMoney);
                }
            });
        });
        // Marked handled immediately, even though the screen update runs later.
        context.setPacketHandled(true);
    }

    // Enregistrement du message lors de la phase de setup
    @SubscribeEvent
    public static void registerMessage(FMLCommonSetupEvent event) {
        PromptiumMoneyMod.LOGGER.info("Registering UpdateBusinessMoneyMessage...");
        // The arguments go in the order encoder, decoder, handler; UpdateBusinessMoneyMessage::new
        // resolves to the FriendlyByteBuf constructor because that is the only one that takes a
        // buffer.
        PromptiumMoneyMod.addNetworkMessage(UpdateBusinessMoneyMessage.class, UpdateBusinessMoneyMessage::buffer, UpdateBusinessMoneyMessage::new, UpdateBusinessMoneyMessage::handler);
        PromptiumMoneyMod.LOGGER.info("UpdateBusinessMoneyMessage registered successfully.");
    }
}
