/*
 * Declares 39 menu types and queues them for registration under the promptium_money namespace.
 * Each static field adds one entry to a shared DeferredRegister when the class initialises, but
 * the MenuType objects are built later, when Forge fires the registry event, so a field's get()
 * works only after that point. PromptiumMoneyModScreens reads these fields on the client to bind a
 * screen to each type, so the two lists have to stay in step.
 */
package net.mcreator.promptium_money.init;

import net.mcreator.promptium_money.world.inventory.AjouterargentguiMenu;
import net.mcreator.promptium_money.world.inventory.BillfacMenu;
import net.mcreator.promptium_money.world.inventory.BillfactoryguiMenu;
import net.mcreator.promptium_money.world.inventory.BlocbreakmoneyMenu;
import net.mcreator.promptium_money.world.inventory.BuyChunkGUIMenu;
import net.mcreator.promptium_money.world.inventory.CitiesListGUIMenu;
import net.mcreator.promptium_money.world.inventory.CityBankAccountGUIMenu;
import net.mcreator.promptium_money.world.inventory.CityChunkListPageMenu;
import net.mcreator.promptium_money.world.inventory.CityChunkMapGUIMenu;
import net.mcreator.promptium_money.world.inventory.CityGUIMenu;
import net.mcreator.promptium_money.world.inventory.ComptebanquaireguiMenu;
import net.mcreator.promptium_money.world.inventory.CreatecityguiMenu;
import net.mcreator.promptium_money.world.inventory.FabricateurdeblocguiMenu;
import net.mcreator.promptium_money.world.inventory.FabricateurdecobbleguiMenu;
import net.mcreator.promptium_money.world.inventory.FabricateurdediamantsguiMenu;
import net.mcreator.promptium_money.world.inventory.FabricateurdeferguiMenu;
import net.mcreator.promptium_money.world.inventory.FabricateurdemineraisguiMenu;
import net.mcreator.promptium_money.world.inventory.FabricateurdenetheriteguiMenu;
import net.mcreator.promptium_money.world.inventory.FabricateurdorguiMenu;
import net.mcreator.promptium_money.world.inventory.FarmingBusinessGUIMenu;
import net.mcreator.promptium_money.world.inventory.FarmingBusinessListGUIMenu;
import net.mcreator.promptium_money.world.inventory.FarmingGUIMenu;
import net.mcreator.promptium_money.world.inventory.GuibusinessMenu;
import net.mcreator.promptium_money.world.inventory.MiningBusinessGUIMenu;
import net.mcreator.promptium_money.world.inventory.MiningBusinessListGUIMenu;
import net.mcreator.promptium_money.world.inventory.MiningGUIMenu;
import net.mcreator.promptium_money.world.inventory.MyChunksGUIMenu;
import net.mcreator.promptium_money.world.inventory.PatermakerguiMenu;
import net.mcreator.promptium_money.world.inventory.PiecefacMenu;
import net.mcreator.promptium_money.world.inventory.PiecefactoryguiMenu;
import net.mcreator.promptium_money.world.inventory.PucefacguiMenu;
import net.mcreator.promptium_money.world.inventory.RentChunkGUIMenu;
import net.mcreator.promptium_money.world.inventory.ResidentsGUIMenu;
import net.mcreator.promptium_money.world.inventory.RetirerargentguiMenu;
import net.mcreator.promptium_money.world.inventory.SelectedCityChunkMapGUIMenu;
import net.mcreator.promptium_money.world.inventory.SelectedCityGUIMenu;
import net.mcreator.promptium_money.world.inventory.SelectedCityInMyChunksGUIMenu;
import net.mcreator.promptium_money.world.inventory.SellMiningBusMenu;
import net.mcreator.promptium_money.world.inventory.SellmenuFarmingBusinessMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static fields, so no instance is ever needed. Touching any one field loads the class,
 * which enqueues all 39 entries at once.
 */
public class PromptiumMoneyModMenus {
	/**
	 * The mod id passed here becomes the namespace of every entry, so the next line registers
	 * promptium_money:billfactorygui. The register must be attached to the mod event bus before
	 * registries are built. Forge rejects entries added through register() after the registry
	 * event has fired, and if the register is never attached, none of the fields below ever
	 * resolves.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "promptium_money");
	/**
	 * The supplier runs once, inside the registry event, not at class load. IForgeMenuType.create
	 * adapts a constructor that takes a window id, the player's inventory and a FriendlyByteBuf,
	 * so the client-side menu can read extra data the server writes when it opens the menu. Each
	 * constructor reference here must accept those three arguments. Registry paths must be valid
	 * lowercase ResourceLocation paths and unique within the namespace, and a repeated name fails
	 * registration.
	 */
	public static final RegistryObject<MenuType<BillfactoryguiMenu>> BILLFACTORYGUI = REGISTRY.register("billfactorygui", () -> IForgeMenuType.create(BillfactoryguiMenu::new));
	public static final RegistryObject<MenuType<PiecefactoryguiMenu>> PIECEFACTORYGUI = REGISTRY.register("piecefactorygui", () -> IForgeMenuType.create(PiecefactoryguiMenu::new));
	public static final RegistryObject<MenuType<PatermakerguiMenu>> PATERMAKERGUI = REGISTRY.register("patermakergui", () -> IForgeMenuType.create(PatermakerguiMenu::new));
	public static final RegistryObject<MenuType<PucefacguiMenu>> PUCEFACGUI = REGISTRY.register("pucefacgui", () -> IForgeMenuType.create(PucefacguiMenu::new));
	/**
	 * The field name is only the Java handle, while the string argument is the id the game sees.
	 * Renaming a field is therefore a local change, but changing the string changes the menu's
	 * identity.
	 */
	public static final RegistryObject<MenuType<ComptebanquaireguiMenu>> COMPTEBANQUAIREGUI = REGISTRY.register("comptebanquairegui", () -> IForgeMenuType.create(ComptebanquaireguiMenu::new));
	public static final RegistryObject<MenuType<AjouterargentguiMenu>> AJOUTERARGENTGUI = REGISTRY.register("ajouterargentgui", () -> IForgeMenuType.create(AjouterargentguiMenu::new));
	public static final RegistryObject<MenuType<RetirerargentguiMenu>> RETIRERARGENTGUI = REGISTRY.register("retirerargentgui", () -> IForgeMenuType.create(RetirerargentguiMenu::new));
	/**
	 * Ids that look alike, such as billfac and billfactorygui, are still separate menu types. Each
	 * one needs its own screen binding in PromptiumMoneyModScreens.
	 */
	public static final RegistryObject<MenuType<BillfacMenu>> BILLFAC = REGISTRY.register("billfac", () -> IForgeMenuType.create(BillfacMenu::new));
	public static final RegistryObject<MenuType<PiecefacMenu>> PIECEFAC = REGISTRY.register("piecefac", () -> IForgeMenuType.create(PiecefacMenu::new));
	/**
	 * Declaration order does not affect lookup, since each entry is found by its id. Keeping the
	 * screen list in the same order makes a missing binding easy to spot.
	 */
	public static final RegistryObject<MenuType<FabricateurdemineraisguiMenu>> FABRICATEURDEMINERAISGUI = REGISTRY.register("fabricateurdemineraisgui", () -> IForgeMenuType.create(FabricateurdemineraisguiMenu::new));
	public static final RegistryObject<MenuType<FabricateurdeferguiMenu>> FABRICATEURDEFERGUI = REGISTRY.register("fabricateurdefergui", () -> IForgeMenuType.create(FabricateurdeferguiMenu::new));
	public static final RegistryObject<MenuType<FabricateurdorguiMenu>> FABRICATEURDORGUI = REGISTRY.register("fabricateurdorgui", () -> IForgeMenuType.create(FabricateurdorguiMenu::new));
	public static final RegistryObject<MenuType<FabricateurdediamantsguiMenu>> FABRICATEURDEDIAMANTSGUI = REGISTRY.register("fabricateurdediamantsgui", () -> IForgeMenuType.create(FabricateurdediamantsguiMenu::new));
	public static final RegistryObject<MenuType<FabricateurdenetheriteguiMenu>> FABRICATEURDENETHERITEGUI = REGISTRY.register("fabricateurdenetheritegui", () -> IForgeMenuType.create(FabricateurdenetheriteguiMenu::new));
	public static final RegistryObject<MenuType<FabricateurdecobbleguiMenu>> FABRICATEURDECOBBLEGUI = REGISTRY.register("fabricateurdecobblegui", () -> IForgeMenuType.create(FabricateurdecobbleguiMenu::new));
	public static final RegistryObject<MenuType<FabricateurdeblocguiMenu>> FABRICATEURDEBLOCGUI = REGISTRY.register("fabricateurdeblocgui", () -> IForgeMenuType.create(FabricateurdeblocguiMenu::new));
	/**
	 * Calling get() on this or any field before the registry event has run throws, for example
	 * when called from another static initializer. Code that needs the MenuType itself must wait
	 * until setup, as the screen bindings do.
	 */
	public static final RegistryObject<MenuType<BlocbreakmoneyMenu>> BLOCBREAKMONEY = REGISTRY.register("blocbreakmoney", () -> IForgeMenuType.create(BlocbreakmoneyMenu::new));
	public static final RegistryObject<MenuType<GuibusinessMenu>> GUIBUSINESS = REGISTRY.register("guibusiness", () -> IForgeMenuType.create(GuibusinessMenu::new));
	/**
	 * From here the id strings use snake_case. This affects only the id text, and both styles are
	 * valid ResourceLocation paths.
	 */
	public static final RegistryObject<MenuType<FarmingGUIMenu>> FARMING_GUI = REGISTRY.register("farming_gui", () -> IForgeMenuType.create(FarmingGUIMenu::new));
	public static final RegistryObject<MenuType<FarmingBusinessGUIMenu>> FARMING_BUSINESS_GUI = REGISTRY.register("farming_business_gui", () -> IForgeMenuType.create(FarmingBusinessGUIMenu::new));
	public static final RegistryObject<MenuType<SellmenuFarmingBusinessMenu>> SELLMENU_FARMING_BUSINESS = REGISTRY.register("sellmenu_farming_business", () -> IForgeMenuType.create(SellmenuFarmingBusinessMenu::new));
	public static final RegistryObject<MenuType<MiningGUIMenu>> MINING_GUI = REGISTRY.register("mining_gui", () -> IForgeMenuType.create(MiningGUIMenu::new));
	public static final RegistryObject<MenuType<MiningBusinessGUIMenu>> MINING_BUSINESS_GUI = REGISTRY.register("mining_business_gui", () -> IForgeMenuType.create(MiningBusinessGUIMenu::new));
	public static final RegistryObject<MenuType<SellMiningBusMenu>> SELL_MINING_BUS = REGISTRY.register("sell_mining_bus", () -> IForgeMenuType.create(SellMiningBusMenu::new));
	public static final RegistryObject<MenuType<FarmingBusinessListGUIMenu>> FARMING_BUSINESS_LIST_GUI = REGISTRY.register("farming_business_list_gui", () -> IForgeMenuType.create(FarmingBusinessListGUIMenu::new));
	public static final RegistryObject<MenuType<MiningBusinessListGUIMenu>> MINING_BUSINESS_LIST_GUI = REGISTRY.register("mining_business_list_gui", () -> IForgeMenuType.create(MiningBusinessListGUIMenu::new));
	/**
	 * The packet that opens a menu identifies it by this registered type. Client and server must
	 * therefore both load this class with the same set of ids for the client to build the right
	 * menu.
	 */
	public static final RegistryObject<MenuType<CityGUIMenu>> CITY_GUI = REGISTRY.register("city_gui", () -> IForgeMenuType.create(CityGUIMenu::new));
	public static final RegistryObject<MenuType<CreatecityguiMenu>> CREATECITYGUI = REGISTRY.register("createcitygui", () -> IForgeMenuType.create(CreatecityguiMenu::new));
	public static final RegistryObject<MenuType<CityChunkMapGUIMenu>> CITY_CHUNK_MAP_GUI = REGISTRY.register("city_chunk_map_gui", () -> IForgeMenuType.create(CityChunkMapGUIMenu::new));
	public static final RegistryObject<MenuType<CityChunkListPageMenu>> CITY_CHUNK_LIST_PAGE = REGISTRY.register("city_chunk_list_page", () -> IForgeMenuType.create(CityChunkListPageMenu::new));
	public static final RegistryObject<MenuType<ResidentsGUIMenu>> RESIDENTS_GUI = REGISTRY.register("residents_gui", () -> IForgeMenuType.create(ResidentsGUIMenu::new));
	public static final RegistryObject<MenuType<CityBankAccountGUIMenu>> CITY_BANK_ACCOUNT_GUI = REGISTRY.register("city_bank_account_gui", () -> IForgeMenuType.create(CityBankAccountGUIMenu::new));
	public static final RegistryObject<MenuType<CitiesListGUIMenu>> CITIES_LIST_GUI = REGISTRY.register("cities_list_gui", () -> IForgeMenuType.create(CitiesListGUIMenu::new));
	public static final RegistryObject<MenuType<SelectedCityGUIMenu>> SELECTED_CITY_GUI = REGISTRY.register("selected_city_gui", () -> IForgeMenuType.create(SelectedCityGUIMenu::new));
	public static final RegistryObject<MenuType<SelectedCityChunkMapGUIMenu>> SELECTED_CITY_CHUNK_MAP_GUI = REGISTRY.register("selected_city_chunk_map_gui", () -> IForgeMenuType.create(SelectedCityChunkMapGUIMenu::new));
	public static final RegistryObject<MenuType<BuyChunkGUIMenu>> BUY_CHUNK_GUI = REGISTRY.register("buy_chunk_gui", () -> IForgeMenuType.create(BuyChunkGUIMenu::new));
	public static final RegistryObject<MenuType<RentChunkGUIMenu>> RENT_CHUNK_GUI = REGISTRY.register("rent_chunk_gui", () -> IForgeMenuType.create(RentChunkGUIMenu::new));
	public static final RegistryObject<MenuType<MyChunksGUIMenu>> MY_CHUNKS_GUI = REGISTRY.register("my_chunks_gui", () -> IForgeMenuType.create(MyChunksGUIMenu::new));
	/**
	 * A new menu type goes after this line as another REGISTRY.register call. It also needs a
	 * matching binding in PromptiumMoneyModScreens, or the client has no screen for it.
	 */
	public static final RegistryObject<MenuType<SelectedCityInMyChunksGUIMenu>> SELECTED_CITY_IN_MY_CHUNKS_GUI = REGISTRY.register("selected_city_in_my_chunks_gui", () -> IForgeMenuType.create(SelectedCityInMyChunksGUIMenu::new));
}
