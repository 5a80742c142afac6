/*
 * Base for fragment items whose metadata is a tier. The creative tab lists one stack per tier, and
 * both the translation key and the variant name use the tier plus one, so metadata 0 reads as
 * tier_1.
 */
package fr.garvania.common.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Fragment laissé par un objet à tiers cassé ; la métadonnée est le tier (0 à tierCount - 1).
 */
public abstract class TieredFragmentItem extends Item implements IMetaProvider {

    private final int tierCount;

    protected TieredFragmentItem(String name, int tierCount, CreativeTabs tab) {
        this.tierCount = tierCount;
        this.setRegistryName(name).func_77655_b(name);
        this.func_77627_a(true);
        this.func_77656_e(0);
        this.func_77637_a(tab);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            for (int i = 0; i < this.tierCount; i++) {
                items.add(new ItemStack(this, 1, i));
            }
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return super.func_77658_a() + "." + this.getVariantName(stack.func_77960_j());
    }

    @Override
    public String getVariantName(int meta) {
        // Out-of-range metadata falls back to tier 0. With tierCount 3, both meta 5 and meta -1
        // yield tier_1.
        if (meta < 0 || meta >= this.tierCount) {
            meta = 0;
        }
        return "tier_" + (meta + 1);
    }
}
