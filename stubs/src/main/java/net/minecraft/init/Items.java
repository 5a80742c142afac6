// Stand-in for Minecraft 1.12.2's net.minecraft.init.Items.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemFood;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla items the mod names, each under its registry name (minecraft:...); the foods all feed alike. */
public class Items {

	/** the item of an empty stack */
	public static final Item AIR = item("air");
	/** APPLE */
	public static final Item field_151034_e = food("apple");
	/** what bows shoot */
	public static final Item ARROW = item("arrow");
	/** COAL */
	public static final Item field_151044_h = item("coal");
	/** GUNPOWDER */
	public static final Item field_151016_H = item("gunpowder");
	/** PORKCHOP */
	public static final Item field_151147_al = food("porkchop");
	/** COOKED_PORKCHOP */
	public static final Item field_151157_am = food("cooked_porkchop");
	/** WATER_BUCKET */
	public static final Item field_151131_as = item("water_bucket");
	/** MILK_BUCKET */
	public static final Item field_151117_aB = item("milk_bucket");
	/** REEDS */
	public static final Item field_151120_aE = item("reeds");
	/** FISH */
	public static final Item field_151115_aP = food("fish");
	/** MELON */
	public static final Item field_151127_ba = food("melon");
	/** COOKED_BEEF */
	public static final Item field_151083_be = food("cooked_beef");
	/** CHICKEN */
	public static final Item field_151076_bf = food("chicken");
	/** COOKED_CHICKEN */
	public static final Item field_151077_bg = food("cooked_chicken");
	/** POTIONITEM */
	public static final Item field_151068_bn = item("potion");
	/** CARROT */
	public static final Item field_151172_bF = food("carrot");
	/** COOKED_RABBIT */
	public static final Item field_179559_bp = food("cooked_rabbit");
	/** COOKED_MUTTON */
	public static final Item field_179557_bn = food("cooked_mutton");
	/** SPLASH_POTION */
	public static final Item field_185155_bH = item("splash_potion");
	/** BEETROOT */
	public static final Item field_185164_cV = food("beetroot");

	static {
		// the item form of the vanilla blocks the mod names (Item.getItemFromBlock finds them)
		Block[] withItems = new Block[] {Blocks.field_150346_d, Blocks.field_150347_e, Blocks.field_150354_m, Blocks.field_150352_o,
				Blocks.field_150366_p, Blocks.field_150369_x, Blocks.field_150343_Z, Blocks.field_150478_aa, Blocks.field_150482_ag,
				Blocks.field_150450_ax, Blocks.field_150429_aA, Blocks.field_150431_aC, Blocks.field_150432_aD, Blocks.field_150433_aE,
				Blocks.field_150426_aN, Blocks.field_150428_aP, Blocks.field_150411_aY, Blocks.field_150412_bA, Blocks.field_150403_cj,
				Blocks.field_180398_cJ};
		for (Block block : withItems) {
			Item item = new ItemBlock(block);
			item.setRegistryName(block.getRegistryName());
			ForgeRegistries.ITEMS.register(item);
		}
	}

	private static Item item(String name) {
		return register(new Item(), name);
	}

	private static Item food(String name) {
		return register(new ItemFood(2, 0.3F, false), name);
	}

	private static Item register(Item item, String name) {
		item.setRegistryName("minecraft", name);
		item.func_77655_b(name);
		ForgeRegistries.ITEMS.register(item);
		return item;
	}
}
