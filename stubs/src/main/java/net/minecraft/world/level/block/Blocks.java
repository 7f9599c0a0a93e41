// Stand-in for Minecraft 1.20.1, which no registry serves: only what promptium_money calls, written from its callers.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks promptium_money names. */
public class Blocks {
	public static final Block f_50016_ = register("air");
	public static final Block f_50069_ = register("stone");
	public static final Block f_50122_ = register("granite");
	public static final Block f_50228_ = register("diorite");
	public static final Block f_50334_ = register("andesite");
	public static final Block f_152550_ = register("deepslate");
	public static final Block f_152497_ = register("calcite");
	public static final Block f_49999_ = register("oak_log");
	public static final Block f_50000_ = register("spruce_log");
	public static final Block f_50001_ = register("birch_log");
	public static final Block f_50002_ = register("jungle_log");
	public static final Block f_50003_ = register("acacia_log");
	public static final Block f_50004_ = register("dark_oak_log");
	public static final Block f_220832_ = register("mangrove_log");
	public static final Block f_271170_ = register("cherry_log");
	public static final Block f_50722_ = register("ancient_debris");
	public static final Block f_50264_ = register("emerald_ore");
	public static final Block f_50089_ = register("diamond_ore");
	public static final Block f_49995_ = register("gold_ore");
	public static final Block f_49996_ = register("iron_ore");
	public static final Block f_152479_ = register("deepslate_emerald_ore");
	public static final Block f_152474_ = register("deepslate_diamond_ore");
	public static final Block f_152467_ = register("deepslate_gold_ore");
	public static final Block f_152468_ = register("deepslate_iron_ore");

	/**
	 * Every block here gets the same default properties, unlike vanilla, where each block has its
	 * own hardness, sound and other properties.
	 */
	private static Block register(String id) {
		Block block = new Block(BlockBehaviour.Properties.m_284310_());
		ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
		return block;
	}
}
