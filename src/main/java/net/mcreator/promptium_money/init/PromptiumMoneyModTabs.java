/*
 * Registers three custom creative-menu tabs through a deferred register and fills each with a
 * fixed list of the mod's items and block items. A mod-bus event handler also adds a few entries
 * to two vanilla tabs. Each tab's builder is passed as a supplier, so its name, icon and contents
 * are resolved only when the register fires, after the item and block registries it reads from
 * exist. The tabs are chained with withTabsBefore, so the menu shows them in a fixed order: money,
 * then fabricateurs, then business.
 */
package net.mcreator.promptium_money.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribes the static handler below to the mod event bus, which is where the tab-contents build
 * event is posted; registered on the game bus instead, the handler would never run.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PromptiumMoneyModTabs {
	/**
	 * Holds the three tab registrations under the "promptium_money" namespace; no tab exists until
	 * this register is attached to the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "promptium_money");
	/**
	 * The tab's display name comes from its translation key, and its icon is a one-item stack of
	 * BILLETDE_5 built lazily. The lambda adds entries in the order the menu will list them.
	 */
	public static final RegistryObject<CreativeModeTab> MONEY = REGISTRY.register("money",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.promptium_money.money")).m_257737_(() -> new ItemStack(PromptiumMoneyModItems.BILLETDE_5.get())).m_257501_((parameters, tabData) -> {
				// Entries appear in call order, so this tab runs from the largest bill down to the
				// coins, then the card, machines and parts; moving a line moves that entry in the
				// tab.
				tabData.m_246326_(PromptiumMoneyModItems.BILL_10000.get());
				tabData.m_246326_(PromptiumMoneyModItems.BILLETDE_1000.get());
				tabData.m_246326_(PromptiumMoneyModItems.BILLETDE_500.get());
				tabData.m_246326_(PromptiumMoneyModItems.BILLETDE_200.get());
				tabData.m_246326_(PromptiumMoneyModItems.BILLETDE_100.get());
				tabData.m_246326_(PromptiumMoneyModItems.BILLETDE_50.get());
				tabData.m_246326_(PromptiumMoneyModItems.BILLETDE_20.get());
				tabData.m_246326_(PromptiumMoneyModItems.BILLETDE_10.get());
				tabData.m_246326_(PromptiumMoneyModItems.BILLETDE_5.get());
				tabData.m_246326_(PromptiumMoneyModItems.PIECEDE_2.get());
				tabData.m_246326_(PromptiumMoneyModItems.PIECEDE_1.get());
				tabData.m_246326_(PromptiumMoneyModItems.CARTEBANQUAIREDESACTIVEE.get());
				// Blocks are added through their item form, since the tab takes items rather than
				// blocks.
				tabData.m_246326_(PromptiumMoneyModBlocks.ATM.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.BILLFACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.PIECEFACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModItems.IRONPIECE.get());
				tabData.m_246326_(PromptiumMoneyModItems.PUCECB.get());
				tabData.m_246326_(PromptiumMoneyModBlocks.PATERNFACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModItems.IRONPUCE.get());
				tabData.m_246326_(PromptiumMoneyModItems.PUCEPATERN.get());
				tabData.m_246326_(PromptiumMoneyModItems.GOLDENPATERN.get());
				tabData.m_246326_(PromptiumMoneyModItems.BLANKPATERN.get());
				tabData.m_246326_(PromptiumMoneyModBlocks.PUCEFACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModItems.WIFI.get());
				tabData.m_246326_(PromptiumMoneyModItems.SANSCONTACT.get());
				tabData.m_246326_(PromptiumMoneyModItems.ELECTRONIQUE.get());
				tabData.m_246326_(PromptiumMoneyModItems.CB.get());
				tabData.m_246326_(PromptiumMoneyModItems.PUCE.get());
				tabData.m_246326_(PromptiumMoneyModItems.EMETEURDONDEWIFI.get());
				tabData.m_246326_(PromptiumMoneyModBlocks.BILL_1000FACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.BILL_500FACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.BILL_200FACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.BILL_100FACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.BILL_50FACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.BILL_20FACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.BILL_10FACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.BILL_5FACTORY.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModItems.BILLPRESS.get());
				tabData.m_246326_(PromptiumMoneyModItems.PIECEPRESS.get());
				tabData.m_246326_(PromptiumMoneyModItems.GOLDENBILL.get());
				tabData.m_246326_(PromptiumMoneyModItems.BILLPATERN.get());
				tabData.m_246326_(PromptiumMoneyModItems.PIECEPATERN.get());
				tabData.m_246326_(PromptiumMoneyModItems.GOLDENPIECE.get());
				tabData.m_246326_(PromptiumMoneyModBlocks.PIECE_2FAC.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.PIECE_1FAC.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModItems.LIASSEDE_9X_1000.get());
				tabData.m_246326_(PromptiumMoneyModItems.BILL.get());
			})

					.m_257652_());
	/**
	 * Second tab, for the fabricateur machine blocks and their upgrader items; passing MONEY's id
	 * to withTabsBefore places it after the money tab.
	 */
	public static final RegistryObject<CreativeModeTab> FABRICATEURS = REGISTRY.register("fabricateurs",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.promptium_money.fabricateurs")).m_257737_(() -> new ItemStack(PromptiumMoneyModBlocks.FABRICATEURDEMINERAIS.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(PromptiumMoneyModBlocks.FABRICATEURDOR.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.FABRICATEURDEFER.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.FABRICATEURDEDIAMANTS.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.FABRICATEURDEMINERAIS.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModItems.IRONUPGRADER.get());
				tabData.m_246326_(PromptiumMoneyModItems.GOLDUPGRADER.get());
				tabData.m_246326_(PromptiumMoneyModItems.DIAMONDUPGRADER.get());
				tabData.m_246326_(PromptiumMoneyModItems.NETHERITEUPGRADER.get());
				tabData.m_246326_(PromptiumMoneyModBlocks.FABRICATEURDENETHERITE.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.FABRICATEURDEBLOC.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.FABRICATEURDECOBBLE.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModItems.COBBLEUPGRADER.get());
			})

					.withTabsBefore(MONEY.getId()).m_257652_());

	/**
	 * Third tab, with two entries, placed after FABRICATEURS; SILO serves both as the icon and as
	 * the first entry.
	 */
	public static final RegistryObject<CreativeModeTab> BUSINESS = REGISTRY.register("business",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.promptium_money.business")).m_257737_(() -> new ItemStack(PromptiumMoneyModBlocks.SILO.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(PromptiumMoneyModBlocks.SILO.get().m_5456_());
				tabData.m_246326_(PromptiumMoneyModBlocks.MINING_STATION.get().m_5456_());
			})

					.withTabsBefore(FABRICATEURS.getId()).m_257652_());

	/**
	 * Runs once for each tab while the menu contents are built, so it has to check which tab is
	 * being built and leave all others unchanged.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Tab keys are interned resource keys, so comparing them by identity is enough. Four
		// crafting materials go into this vanilla tab.
		if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			tabData.m_246326_(PromptiumMoneyModItems.IRONINGOTFRAGMENT.get());
			tabData.m_246326_(PromptiumMoneyModItems.COPPERSTRING.get());
			tabData.m_246326_(PromptiumMoneyModItems.DOUBLEDIAMOND.get());
			tabData.m_246326_(PromptiumMoneyModItems.TRIPLEDIAMOND.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256788_) {
			// Only the WIFIEMPRISONNEE block's item goes into this second vanilla tab; any other
			// tab key falls through with nothing added.
			tabData.m_246326_(PromptiumMoneyModBlocks.WIFIEMPRISONNEE.get().m_5456_());
		}
	}
}
