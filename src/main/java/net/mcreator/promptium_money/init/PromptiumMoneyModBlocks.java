/*
 * Each block is declared as a static RegistryObject built from a supplier, so no Block instance
 * exists until the DeferredRegister runs during registration. Three entries use their own block
 * classes through constructor references. The rest share one supplier shape: a plain Block with
 * the properties from BlockBehaviour.Properties.m_284310_(). The string given to register becomes
 * the registry path under promptium_money, so changing it changes the saved id of blocks already
 * placed in a world.
 */
package net.mcreator.promptium_money.init;

import net.mcreator.promptium_money.block.AtmBlock;
import net.mcreator.promptium_money.block.MiningStationBlock;
import net.mcreator.promptium_money.block.SiloBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block registry for the "promptium_money" namespace, each block registered under its field name in
 * lower case. ATM, SILO and MINING_STATION open a GUI when used; the others are plain blocks.
 * REGISTRY has to be attached to the mod event bus during construction, before the item registry
 * builds the block items from these entries.
 */
public class PromptiumMoneyModBlocks {
	/**
	 * Every entry below goes into this one register, tied to the promptium_money namespace.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "promptium_money");
	/**
	 * AtmBlock::new is only a supplier; the constructor runs when the register fires, not when
	 * this class loads.
	 */
	public static final RegistryObject<Block> ATM = REGISTRY.register("atm", AtmBlock::new);
	/**
	 * Each supplier call builds a new Properties object, so the plain blocks do not share a
	 * Properties instance.
	 */
	public static final RegistryObject<Block> BILLFACTORY = REGISTRY.register("billfactory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> PIECEFACTORY = REGISTRY.register("piecefactory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> PATERNFACTORY = REGISTRY.register("paternfactory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> PUCEFACTORY = REGISTRY.register("pucefactory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> WIFIEMPRISONNEE = REGISTRY.register("wifiemprisonnee", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	/**
	 * The bill factories differ only in the number in their id; they are built the same way.
	 */
	public static final RegistryObject<Block> BILL_1000FACTORY = REGISTRY.register("bill_1000factory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> BILL_500FACTORY = REGISTRY.register("bill_500factory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> BILL_200FACTORY = REGISTRY.register("bill_200factory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> BILL_100FACTORY = REGISTRY.register("bill_100factory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> BILL_50FACTORY = REGISTRY.register("bill_50factory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> BILL_20FACTORY = REGISTRY.register("bill_20factory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> BILL_10FACTORY = REGISTRY.register("bill_10factory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> BILL_5FACTORY = REGISTRY.register("bill_5factory", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> PIECE_2FAC = REGISTRY.register("piece_2fac", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> PIECE_1FAC = REGISTRY.register("piece_1fac", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	/**
	 * The fabricateur entries are also plain blocks, with the same properties as the factories
	 * above.
	 */
	public static final RegistryObject<Block> FABRICATEURDOR = REGISTRY.register("fabricateurdor", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> FABRICATEURDEFER = REGISTRY.register("fabricateurdefer", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> FABRICATEURDEDIAMANTS = REGISTRY.register("fabricateurdediamants", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> FABRICATEURDEMINERAIS = REGISTRY.register("fabricateurdeminerais", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> FABRICATEURDENETHERITE = REGISTRY.register("fabricateurdenetherite", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> FABRICATEURDEBLOC = REGISTRY.register("fabricateurdebloc", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> FABRICATEURDECOBBLE = REGISTRY.register("fabricateurdecobble", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	/**
	 * Built by its own class, like ATM, rather than as a plain Block.
	 */
	public static final RegistryObject<Block> SILO = REGISTRY.register("silo", SiloBlock::new);
	/**
	 * Last entry, also built by its own class through a constructor reference.
	 */
	public static final RegistryObject<Block> MINING_STATION = REGISTRY.register("mining_station", MiningStationBlock::new);
}
