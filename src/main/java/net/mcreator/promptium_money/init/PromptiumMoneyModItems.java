/*
 * Declares the items the promptium_money mod adds and queues each for creation through one Forge
 * deferred item register. Plain items are queued with a constructor reference to their own class.
 * Items that place a block go through the block helpers, which wrap a block from
 * PromptiumMoneyModBlocks in a BlockItem. All handles are created when the class initialises, in
 * the order written, but each becomes a real item only when the register event runs its queued
 * supplier.
 */
package net.mcreator.promptium_money.init;

import net.mcreator.promptium_money.item.Bill10000Item;
import net.mcreator.promptium_money.item.BillItem;
import net.mcreator.promptium_money.item.Billetde1000Item;
import net.mcreator.promptium_money.item.Billetde100Item;
import net.mcreator.promptium_money.item.Billetde10Item;
import net.mcreator.promptium_money.item.Billetde200Item;
import net.mcreator.promptium_money.item.Billetde20Item;
import net.mcreator.promptium_money.item.Billetde500Item;
import net.mcreator.promptium_money.item.Billetde50Item;
import net.mcreator.promptium_money.item.Billetde5Item;
import net.mcreator.promptium_money.item.BillpaternItem;
import net.mcreator.promptium_money.item.BillpressItem;
import net.mcreator.promptium_money.item.BlankpaternItem;
import net.mcreator.promptium_money.item.CBItem;
import net.mcreator.promptium_money.item.CartebanquaireItem;
import net.mcreator.promptium_money.item.CobbleupgraderItem;
import net.mcreator.promptium_money.item.CopperstringItem;
import net.mcreator.promptium_money.item.DiamondupgraderItem;
import net.mcreator.promptium_money.item.DoublediamondItem;
import net.mcreator.promptium_money.item.ElectroniqueItem;
import net.mcreator.promptium_money.item.EmeteurdondewifiItem;
import net.mcreator.promptium_money.item.GoldenbillItem;
import net.mcreator.promptium_money.item.GoldenpaternItem;
import net.mcreator.promptium_money.item.GoldenpieceItem;
import net.mcreator.promptium_money.item.GoldupgraderItem;
import net.mcreator.promptium_money.item.IroningotfragmentItem;
import net.mcreator.promptium_money.item.IronpieceItem;
import net.mcreator.promptium_money.item.IronpuceItem;
import net.mcreator.promptium_money.item.IronupgraderItem;
import net.mcreator.promptium_money.item.Liassede9x1000Item;
import net.mcreator.promptium_money.item.NetheriteupgraderItem;
import net.mcreator.promptium_money.item.Piecede1Item;
import net.mcreator.promptium_money.item.Piecede2Item;
import net.mcreator.promptium_money.item.PiecepaternItem;
import net.mcreator.promptium_money.item.PiecepressItem;
import net.mcreator.promptium_money.item.PuceItem;
import net.mcreator.promptium_money.item.PucecbItem;
import net.mcreator.promptium_money.item.PucepaternItem;
import net.mcreator.promptium_money.item.SanscontactItem;
import net.mcreator.promptium_money.item.TriplediamondItem;
import net.mcreator.promptium_money.item.WifiItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Item registry for the "promptium_money" namespace. Each field holds a RegistryObject handle, not
 * an Item. Calling get() on one before the registry has fired its register event fails, so game
 * code must resolve these lazily. REGISTRY has to be attached to the mod event bus during
 * construction, or none of these entries are created.
 */
public class PromptiumMoneyModItems {
	/**
	 * This must stay the first field. Static fields initialise top to bottom, and every field
	 * below calls REGISTRY.register or block(), so they would hit a null REGISTRY if this line
	 * moved beneath them. The second argument fixes the namespace of every entry in this class, so
	 * the entry named "wifi" becomes promptium_money:wifi.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "promptium_money");
	/**
	 * Each plain entry passes a constructor reference as its supplier, so the item class needs a
	 * no-argument constructor. The supplier is not run here but when the item register event
	 * fires, and the returned handle holds no item until then. Names must be unique within the
	 * namespace, so reusing a string on another line is rejected.
	 */
	public static final RegistryObject<Item> IRONINGOTFRAGMENT = REGISTRY.register("ironingotfragment", IroningotfragmentItem::new);
	/**
	 * This registry stores no value for the number in the id. It only ties each id string to the
	 * class whose constructor builds the item.
	 */
	public static final RegistryObject<Item> BILLETDE_1000 = REGISTRY.register("billetde_1000", Billetde1000Item::new);
	public static final RegistryObject<Item> BILLETDE_500 = REGISTRY.register("billetde_500", Billetde500Item::new);
	public static final RegistryObject<Item> BILLETDE_200 = REGISTRY.register("billetde_200", Billetde200Item::new);
	public static final RegistryObject<Item> BILLETDE_100 = REGISTRY.register("billetde_100", Billetde100Item::new);
	public static final RegistryObject<Item> BILLETDE_50 = REGISTRY.register("billetde_50", Billetde50Item::new);
	public static final RegistryObject<Item> BILLETDE_20 = REGISTRY.register("billetde_20", Billetde20Item::new);
	public static final RegistryObject<Item> BILLETDE_10 = REGISTRY.register("billetde_10", Billetde10Item::new);
	public static final RegistryObject<Item> BILLETDE_5 = REGISTRY.register("billetde_5", Billetde5Item::new);
	public static final RegistryObject<Item> PIECEDE_2 = REGISTRY.register("piecede_2", Piecede2Item::new);
	public static final RegistryObject<Item> PIECEDE_1 = REGISTRY.register("piecede_1", Piecede1Item::new);
	/**
	 * The string, not the field name or the class name, is the item's id in the game. Renaming a
	 * field therefore changes only Java references, but editing the string changes the id every
	 * recipe, model and saved stack must use.
	 */
	public static final RegistryObject<Item> CARTEBANQUAIREDESACTIVEE = REGISTRY.register("cartebanquairedesactivee", CartebanquaireItem::new);
	/**
	 * Block-backed entries take the block's handle instead of a name, so their item id is derived
	 * from whatever id the block was registered under. Reading PromptiumMoneyModBlocks here also
	 * runs that class's static initialisation first, if it has not already run.
	 */
	public static final RegistryObject<Item> ATM = block(PromptiumMoneyModBlocks.ATM);
	public static final RegistryObject<Item> BILLFACTORY = block(PromptiumMoneyModBlocks.BILLFACTORY);
	public static final RegistryObject<Item> PIECEFACTORY = block(PromptiumMoneyModBlocks.PIECEFACTORY);
	public static final RegistryObject<Item> IRONPIECE = REGISTRY.register("ironpiece", IronpieceItem::new);
	public static final RegistryObject<Item> PUCECB = REGISTRY.register("pucecb", PucecbItem::new);
	public static final RegistryObject<Item> COPPERSTRING = REGISTRY.register("copperstring", CopperstringItem::new);
	public static final RegistryObject<Item> PATERNFACTORY = block(PromptiumMoneyModBlocks.PATERNFACTORY);
	public static final RegistryObject<Item> IRONPUCE = REGISTRY.register("ironpuce", IronpuceItem::new);
	public static final RegistryObject<Item> PUCEPATERN = REGISTRY.register("pucepatern", PucepaternItem::new);
	public static final RegistryObject<Item> GOLDENPATERN = REGISTRY.register("goldenpatern", GoldenpaternItem::new);
	public static final RegistryObject<Item> BLANKPATERN = REGISTRY.register("blankpatern", BlankpaternItem::new);
	public static final RegistryObject<Item> PUCEFACTORY = block(PromptiumMoneyModBlocks.PUCEFACTORY);
	public static final RegistryObject<Item> WIFI = REGISTRY.register("wifi", WifiItem::new);
	public static final RegistryObject<Item> SANSCONTACT = REGISTRY.register("sanscontact", SanscontactItem::new);
	public static final RegistryObject<Item> ELECTRONIQUE = REGISTRY.register("electronique", ElectroniqueItem::new);
	public static final RegistryObject<Item> CB = REGISTRY.register("cb", CBItem::new);
	public static final RegistryObject<Item> PUCE = REGISTRY.register("puce", PuceItem::new);
	public static final RegistryObject<Item> EMETEURDONDEWIFI = REGISTRY.register("emeteurdondewifi", EmeteurdondewifiItem::new);
	public static final RegistryObject<Item> WIFIEMPRISONNEE = block(PromptiumMoneyModBlocks.WIFIEMPRISONNEE);
	/**
	 * Each factory block gets its own item through the same helper, so each one has default item
	 * properties and an id that follows its block.
	 */
	public static final RegistryObject<Item> BILL_1000FACTORY = block(PromptiumMoneyModBlocks.BILL_1000FACTORY);
	public static final RegistryObject<Item> BILL_500FACTORY = block(PromptiumMoneyModBlocks.BILL_500FACTORY);
	public static final RegistryObject<Item> BILL_200FACTORY = block(PromptiumMoneyModBlocks.BILL_200FACTORY);
	public static final RegistryObject<Item> BILL_100FACTORY = block(PromptiumMoneyModBlocks.BILL_100FACTORY);
	public static final RegistryObject<Item> BILL_50FACTORY = block(PromptiumMoneyModBlocks.BILL_50FACTORY);
	public static final RegistryObject<Item> BILL_20FACTORY = block(PromptiumMoneyModBlocks.BILL_20FACTORY);
	public static final RegistryObject<Item> BILL_10FACTORY = block(PromptiumMoneyModBlocks.BILL_10FACTORY);
	public static final RegistryObject<Item> BILL_5FACTORY = block(PromptiumMoneyModBlocks.BILL_5FACTORY);
	public static final RegistryObject<Item> BILLPRESS = REGISTRY.register("billpress", BillpressItem::new);
	public static final RegistryObject<Item> PIECEPRESS = REGISTRY.register("piecepress", PiecepressItem::new);
	public static final RegistryObject<Item> GOLDENBILL = REGISTRY.register("goldenbill", GoldenbillItem::new);
	public static final RegistryObject<Item> BILLPATERN = REGISTRY.register("billpatern", BillpaternItem::new);
	public static final RegistryObject<Item> PIECEPATERN = REGISTRY.register("piecepatern", PiecepaternItem::new);
	public static final RegistryObject<Item> GOLDENPIECE = REGISTRY.register("goldenpiece", GoldenpieceItem::new);
	public static final RegistryObject<Item> PIECE_2FAC = block(PromptiumMoneyModBlocks.PIECE_2FAC);
	public static final RegistryObject<Item> PIECE_1FAC = block(PromptiumMoneyModBlocks.PIECE_1FAC);
	public static final RegistryObject<Item> FABRICATEURDOR = block(PromptiumMoneyModBlocks.FABRICATEURDOR);
	public static final RegistryObject<Item> FABRICATEURDEFER = block(PromptiumMoneyModBlocks.FABRICATEURDEFER);
	public static final RegistryObject<Item> FABRICATEURDEDIAMANTS = block(PromptiumMoneyModBlocks.FABRICATEURDEDIAMANTS);
	public static final RegistryObject<Item> FABRICATEURDEMINERAIS = block(PromptiumMoneyModBlocks.FABRICATEURDEMINERAIS);
	public static final RegistryObject<Item> IRONUPGRADER = REGISTRY.register("ironupgrader", IronupgraderItem::new);
	public static final RegistryObject<Item> GOLDUPGRADER = REGISTRY.register("goldupgrader", GoldupgraderItem::new);
	public static final RegistryObject<Item> DIAMONDUPGRADER = REGISTRY.register("diamondupgrader", DiamondupgraderItem::new);
	public static final RegistryObject<Item> NETHERITEUPGRADER = REGISTRY.register("netheriteupgrader", NetheriteupgraderItem::new);
	public static final RegistryObject<Item> FABRICATEURDENETHERITE = block(PromptiumMoneyModBlocks.FABRICATEURDENETHERITE);
	public static final RegistryObject<Item> DOUBLEDIAMOND = REGISTRY.register("doublediamond", DoublediamondItem::new);
	public static final RegistryObject<Item> TRIPLEDIAMOND = REGISTRY.register("triplediamond", TriplediamondItem::new);
	public static final RegistryObject<Item> FABRICATEURDEBLOC = block(PromptiumMoneyModBlocks.FABRICATEURDEBLOC);
	public static final RegistryObject<Item> FABRICATEURDECOBBLE = block(PromptiumMoneyModBlocks.FABRICATEURDECOBBLE);
	public static final RegistryObject<Item> COBBLEUPGRADER = REGISTRY.register("cobbleupgrader", CobbleupgraderItem::new);
	public static final RegistryObject<Item> LIASSEDE_9X_1000 = REGISTRY.register("liassede_9x_1000", Liassede9x1000Item::new);
	public static final RegistryObject<Item> BILL = REGISTRY.register("bill", BillItem::new);
	public static final RegistryObject<Item> BILL_10000 = REGISTRY.register("bill_10000", Bill10000Item::new);
	/**
	 * A new entry can go anywhere after REGISTRY. Use register with an item class for a plain
	 * item, or block() when the item should place one of the mod's blocks.
	 */
	public static final RegistryObject<Item> SILO = block(PromptiumMoneyModBlocks.SILO);
	public static final RegistryObject<Item> MINING_STATION = block(PromptiumMoneyModBlocks.MINING_STATION);

	/**
	 * A new Item.Properties is built on every call, so each block item starts from default
	 * settings and no two share one properties object. To give one block item custom settings,
	 * call the two-argument form directly.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * The block holder is read through block.get() only inside the supplier, which runs during
	 * item registration. By then the block registry has fired, so the block already exists.
	 * Resolving it eagerly here would fail, because these static fields initialise before any
	 * registry event. getId() is safe to call early because a RegistryObject knows its id from
	 * creation. The same properties instance is captured by the supplier and passed to the single
	 * BlockItem built from it.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		// Whatever namespace the block's own id carries, the item is always registered in this
		// REGISTRY's namespace, under the string m_135815_ returns for the block's id. If that
		// string equals a name used by a plain entry above, the two collide in the same namespace
		// and the second registration is rejected.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}
}
