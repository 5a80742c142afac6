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

	/** getTabIconItem */
	public abstract ItemStack func_78016_d();
}
