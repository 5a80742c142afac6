// Stand-in for Minecraft 1.12.2's net.minecraft.init.Items.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSword;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/** The vanilla items the mod names, each with its registry name (minecraft:...). */
public class Items {

	/** AIR */
	public static final Item AIR = item("air", "air");
	/** APPLE */
	public static final Item field_151034_e = food("apple", "apple", 4, 0.3F);
	/** ARROW */
	public static final Item ARROW = register(new ItemArrow(), "arrow", "arrow");
	/** COAL */
	public static final Item field_151044_h = item("coal", "coal");
	/** WOODEN_SWORD (icon of the combat tab) */
	public static final Item field_151041_m = register(new ItemSword(Item.ToolMaterial.WOOD), "wooden_sword", "swordWood");
	/** GUNPOWDER */
	public static final Item field_151016_H = item("gunpowder", "sulphur");
	/** PORKCHOP */
	public static final Item field_151147_al = food("porkchop", "porkchopRaw", 3, 0.3F);
	/** COOKED_PORKCHOP */
	public static final Item field_151157_am = food("cooked_porkchop", "porkchopCooked", 8, 0.8F);
	/** BUCKET */
	public static final Item field_151133_ar = item("bucket", "bucket").func_77625_d(16);
	/** WATER_BUCKET */
	public static final Item field_151131_as = item("water_bucket", "bucketWater").func_77625_d(1).func_77642_a(field_151133_ar);
	/** LAVA_BUCKET */
	public static final Item field_151129_at = item("lava_bucket", "bucketLava").func_77625_d(1).func_77642_a(field_151133_ar);
	/** MILK_BUCKET */
	public static final Item field_151117_aB = item("milk_bucket", "milk").func_77625_d(1).func_77642_a(field_151133_ar);
	/** REEDS */
	public static final Item field_151120_aE = item("reeds", "reeds");
	/** COMPASS (icon of the search tab) */
	public static final Item field_151111_aL = item("compass", "compass");
	/** FISH */
	public static final Item field_151115_aP = food("fish", "fish", 2, 0.1F);
	/** MELON */
	public static final Item field_151127_ba = food("melon", "melon", 2, 0.3F);
	/** COOKED_BEEF */
	public static final Item field_151083_be = food("cooked_beef", "beefCooked", 8, 0.8F);
	/** CHICKEN */
	public static final Item field_151076_bf = food("chicken", "chickenRaw", 2, 0.3F);
	/** COOKED_CHICKEN */
	public static final Item field_151077_bg = food("cooked_chicken", "chickenCooked", 6, 0.6F);
	/** POTIONITEM */
	public static final Item field_151068_bn = item("potion", "potion").func_77625_d(1);
	/** CARROT */
	public static final Item field_151172_bF = food("carrot", "carrots", 3, 0.6F);
	/** COOKED_RABBIT */
	public static final Item field_179559_bp = food("cooked_rabbit", "rabbitCooked", 5, 0.6F);
	/** COOKED_MUTTON */
	public static final Item field_179557_bn = food("cooked_mutton", "muttonCooked", 6, 0.8F);
	/** SPLASH_POTION */
	public static final Item field_185155_bH = item("splash_potion", "splash_potion").func_77625_d(1);
	/** BEETROOT */
	public static final Item field_185164_cV = food("beetroot", "beetroot", 1, 0.6F);

	static {
		// the item form of the vanilla blocks that have one (Item.getItemFromBlock finds them)
		Block[] withItems = new Block[] {Blocks.field_150348_b, Blocks.field_150349_c, Blocks.field_150346_d, Blocks.field_150347_e,
				Blocks.field_150357_h, Blocks.field_150354_m, Blocks.field_150352_o, Blocks.field_150366_p, Blocks.field_150369_x,
				Blocks.field_150343_Z, Blocks.field_150478_aa, Blocks.field_150482_ag, Blocks.field_150450_ax, Blocks.field_150429_aA,
				Blocks.field_150431_aC, Blocks.field_150432_aD, Blocks.field_150433_aE, Blocks.field_150426_aN, Blocks.field_150428_aP,
				Blocks.field_150411_aY, Blocks.field_150412_bA, Blocks.field_150403_cj, Blocks.field_180398_cJ};
		for (Block block : withItems) {
			Item item = new ItemBlock(block);
			item.setRegistryName(block.getRegistryName());
			ForgeRegistries.ITEMS.register(item);
		}
	}

	private static Item item(String name, String unlocalizedName) {
		return register(new Item(), name, unlocalizedName);
	}

	private static Item register(Item item, String name, String unlocalizedName) {
		item.setRegistryName("minecraft", name);
		item.func_77655_b(unlocalizedName);
		ForgeRegistries.ITEMS.register(item);
		return item;
	}

	private static Item food(String name, String unlocalizedName, int amount, float saturation) {
		return register(new ItemFood(amount, saturation, false), name, unlocalizedName);
	}
}
