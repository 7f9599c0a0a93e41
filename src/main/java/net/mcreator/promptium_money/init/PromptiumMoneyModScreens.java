/*
 * Binds each menu type from PromptiumMoneyModMenus to the constructor of its screen, on the client
 * only. Forge calls clientLoad once during client setup, and it queues a single main-thread task
 * that performs all the bindings in one pass. When the server later opens one of these menus, the
 * client looks up the binding for that menu type and builds the screen from it.
 */
package net.mcreator.promptium_money.init;

import net.mcreator.promptium_money.client.gui.AjouterargentguiScreen;
import net.mcreator.promptium_money.client.gui.BillfacScreen;
import net.mcreator.promptium_money.client.gui.BillfactoryguiScreen;
import net.mcreator.promptium_money.client.gui.BlocbreakmoneyScreen;
import net.mcreator.promptium_money.client.gui.BuyChunkGUIScreen;
import net.mcreator.promptium_money.client.gui.CitiesListGUIScreen;
import net.mcreator.promptium_money.client.gui.CityBankAccountGUIScreen;
import net.mcreator.promptium_money.client.gui.CityChunkListPageScreen;
import net.mcreator.promptium_money.client.gui.CityChunkMapGUIScreen;
import net.mcreator.promptium_money.client.gui.CityGUIScreen;
import net.mcreator.promptium_money.client.gui.ComptebanquaireguiScreen;
import net.mcreator.promptium_money.client.gui.CreatecityguiScreen;
import net.mcreator.promptium_money.client.gui.FabricateurdeblocguiScreen;
import net.mcreator.promptium_money.client.gui.FabricateurdecobbleguiScreen;
import net.mcreator.promptium_money.client.gui.FabricateurdediamantsguiScreen;
import net.mcreator.promptium_money.client.gui.FabricateurdeferguiScreen;
import net.mcreator.promptium_money.client.gui.FabricateurdemineraisguiScreen;
import net.mcreator.promptium_money.client.gui.FabricateurdenetheriteguiScreen;
import net.mcreator.promptium_money.client.gui.FabricateurdorguiScreen;
import net.mcreator.promptium_money.client.gui.FarmingBusinessGUIScreen;
import net.mcreator.promptium_money.client.gui.FarmingBusinessListGUIScreen;
import net.mcreator.promptium_money.client.gui.FarmingGUIScreen;
import net.mcreator.promptium_money.client.gui.GuibusinessScreen;
import net.mcreator.promptium_money.client.gui.MiningBusinessGUIScreen;
import net.mcreator.promptium_money.client.gui.MiningBusinessListGUIScreen;
import net.mcreator.promptium_money.client.gui.MiningGUIScreen;
import net.mcreator.promptium_money.client.gui.MyChunksGUIScreen;
import net.mcreator.promptium_money.client.gui.PatermakerguiScreen;
import net.mcreator.promptium_money.client.gui.PiecefacScreen;
import net.mcreator.promptium_money.client.gui.PiecefactoryguiScreen;
import net.mcreator.promptium_money.client.gui.PucefacguiScreen;
import net.mcreator.promptium_money.client.gui.RentChunkGUIScreen;
import net.mcreator.promptium_money.client.gui.ResidentsGUIScreen;
import net.mcreator.promptium_money.client.gui.RetirerargentguiScreen;
import net.mcreator.promptium_money.client.gui.SelectedCityChunkMapGUIScreen;
import net.mcreator.promptium_money.client.gui.SelectedCityGUIScreen;
import net.mcreator.promptium_money.client.gui.SelectedCityInMyChunksGUIScreen;
import net.mcreator.promptium_money.client.gui.SellMiningBusScreen;
import net.mcreator.promptium_money.client.gui.SellmenuFarmingBusinessScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Dist.CLIENT keeps this subscriber from being registered on a dedicated server, where the client
 * screen classes cannot load. Bus.MOD is needed because FMLClientSetupEvent is posted on the mod
 * bus, not the game event bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PromptiumMoneyModScreens {
	/**
	 * This method must stay static. A class-level EventBusSubscriber registers the class itself,
	 * so only static methods carrying this annotation receive events.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Setup handlers may run in parallel on worker threads, and the MenuScreens binding table
		// is not meant for concurrent writes, so the work is deferred to the main thread.
		// Registries are already built by this point, so each get() below returns its MenuType
		// instead of throwing.
		event.enqueueWork(() -> {
			// The screen constructor must accept the menu, the player's inventory and a title
			// Component. The generic types tie the menu type's class to the screen's menu
			// parameter, so pairing a type with the wrong screen fails at compile time rather than
			// at run time.
			MenuScreens.m_96206_(PromptiumMoneyModMenus.BILLFACTORYGUI.get(), BillfactoryguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.PIECEFACTORYGUI.get(), PiecefactoryguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.PATERMAKERGUI.get(), PatermakerguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.PUCEFACGUI.get(), PucefacguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.COMPTEBANQUAIREGUI.get(), ComptebanquaireguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.AJOUTERARGENTGUI.get(), AjouterargentguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.RETIRERARGENTGUI.get(), RetirerargentguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.BILLFAC.get(), BillfacScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.PIECEFAC.get(), PiecefacScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.FABRICATEURDEMINERAISGUI.get(), FabricateurdemineraisguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.FABRICATEURDEFERGUI.get(), FabricateurdeferguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.FABRICATEURDORGUI.get(), FabricateurdorguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.FABRICATEURDEDIAMANTSGUI.get(), FabricateurdediamantsguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.FABRICATEURDENETHERITEGUI.get(), FabricateurdenetheriteguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.FABRICATEURDECOBBLEGUI.get(), FabricateurdecobbleguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.FABRICATEURDEBLOCGUI.get(), FabricateurdeblocguiScreen::new);
			// The bindings are independent, so their order has no effect. However, if one line
			// throws, for instance from a type that was never registered, every binding after it
			// in this task is skipped.
			MenuScreens.m_96206_(PromptiumMoneyModMenus.BLOCBREAKMONEY.get(), BlocbreakmoneyScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.GUIBUSINESS.get(), GuibusinessScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.FARMING_GUI.get(), FarmingGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.FARMING_BUSINESS_GUI.get(), FarmingBusinessGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.SELLMENU_FARMING_BUSINESS.get(), SellmenuFarmingBusinessScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.MINING_GUI.get(), MiningGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.MINING_BUSINESS_GUI.get(), MiningBusinessGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.SELL_MINING_BUS.get(), SellMiningBusScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.FARMING_BUSINESS_LIST_GUI.get(), FarmingBusinessListGUIScreen::new);
			// Every entry declared in PromptiumMoneyModMenus appears once in this list, 39 in all.
			// New menus need a matching line, and a menu type bound twice replaces the earlier
			// screen factory.
			MenuScreens.m_96206_(PromptiumMoneyModMenus.MINING_BUSINESS_LIST_GUI.get(), MiningBusinessListGUIScreen::new);
			// The client creates no screen for an unbound menu type and only logs a warning. A
			// missing line here therefore shows up as a menu that silently does not open.
			MenuScreens.m_96206_(PromptiumMoneyModMenus.CITY_GUI.get(), CityGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.CREATECITYGUI.get(), CreatecityguiScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.CITY_CHUNK_MAP_GUI.get(), CityChunkMapGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.CITY_CHUNK_LIST_PAGE.get(), CityChunkListPageScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.RESIDENTS_GUI.get(), ResidentsGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.CITY_BANK_ACCOUNT_GUI.get(), CityBankAccountGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.CITIES_LIST_GUI.get(), CitiesListGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.SELECTED_CITY_GUI.get(), SelectedCityGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.SELECTED_CITY_CHUNK_MAP_GUI.get(), SelectedCityChunkMapGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.BUY_CHUNK_GUI.get(), BuyChunkGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.RENT_CHUNK_GUI.get(), RentChunkGUIScreen::new);
			MenuScreens.m_96206_(PromptiumMoneyModMenus.MY_CHUNKS_GUI.get(), MyChunksGUIScreen::new);
			// This task runs once per client start, and bindings are never removed here. Each menu
			// type therefore stays tied to its screen for the whole session.
			MenuScreens.m_96206_(PromptiumMoneyModMenus.SELECTED_CITY_IN_MY_CHUNKS_GUI.get(), SelectedCityInMyChunksGUIScreen::new);
		});
	}
}
