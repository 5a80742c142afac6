// Stand-in for Minecraft 1.12.2's net.minecraft.creativetab.CreativeTabs.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

	/** CREATIVE_TAB_ARRAY */
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	/** SEARCH */
	public static final CreativeTabs field_78027_g = new CreativeTabs("search") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Items.field_151111_aL);
		}
	};
	/** COMBAT */
	public static final CreativeTabs field_78037_j = new CreativeTabs("combat") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Items.field_151041_m);
		}
	};
	/** MISC */
	public static final CreativeTabs field_78026_f = new CreativeTabs("misc") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack(Items.field_151129_at);
		}
	};

	private final int index;
	private final String tabLabel;
	private ItemStack iconItemStack;

	public CreativeTabs(String label) {
		this(field_78032_a.length, label);
	}

	public CreativeTabs(int index, String label) {
		if (index >= field_78032_a.length) {
			field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
		}
		this.index = index;
		this.tabLabel = label;
		this.iconItemStack = ItemStack.field_190927_a;
		field_78032_a[index] = this;
	}

	/** getTabIndex */
	public int func_78021_a() {
		return this.index;
	}

	/** getTabLabel */
	public String func_78013_b() {
		return this.tabLabel;
	}

	/** getTranslatedTabLabel */
	public String func_78024_c() {
		return "itemGroup." + this.tabLabel;
	}

	/** getIconItemStack */
	public ItemStack func_151244_d() {
		if (this.iconItemStack.func_190926_b()) {
			this.iconItemStack = this.func_78016_d();
		}
		return this.iconItemStack;
	}

	/** getTabIconItem */
	public abstract ItemStack func_78016_d();
}
