package net.mcreator.promptium_money.init;

import net.mcreator.promptium_money.PromptiumMoneyMod;
import net.mcreator.promptium_money.network.OpenBusinessGuiMessage;
import net.mcreator.promptium_money.network.OpenCityGuiMessage;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod's keys. A press asks the server to open the business hub or the city GUI at the
 * player's position; holding the key down sends nothing more.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PromptiumMoneyModKeyMappings {
	// 66 is the B key.
	public static final KeyMapping OPEN_BUSINESS_GUI = new KeyMapping("key.promptium_money.open_business_gui", 66, "key.categories.promptium_money") {
		@Override
		public void m_7249_(boolean isDown) {
			if (isDown && !m_90857_())
				PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new OpenBusinessGuiMessage());
			// The super call comes after the check, so m_90857_() is read before this change is
			// passed on.
			super.m_7249_(isDown);
		}
	};
	// 67 is the C key.
	public static final KeyMapping OPEN_CITY_GUI = new KeyMapping("key.promptium_money.open_city_gui", 67, "key.categories.promptium_money") {
		@Override
		public void m_7249_(boolean isDown) {
			if (isDown && !m_90857_())
				PromptiumMoneyMod.PACKET_HANDLER.sendToServer(new OpenCityGuiMessage());
			super.m_7249_(isDown);
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(OPEN_BUSINESS_GUI);
		event.register(OPEN_CITY_GUI);
	}
}
