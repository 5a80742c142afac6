// Stand-in for Minecraft 1.12.2's net.minecraft.creativetab.CreativeTabs.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

/** A tab of the creative inventory (which nothing draws here): items name it as theirs. */
public abstract class CreativeTabs {

	/** MISC */
	public static final CreativeTabs field_78026_f = new CreativeTabs("misc") {
		@Override
		public ItemStack func_78016_d() {
			return ItemStack.field_190927_a;
		}
	};

	public CreativeTabs(String label) {
	}

	/** getTabIconItem */
	public abstract ItemStack func_78016_d();
}
