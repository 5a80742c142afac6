package fr.garvania.common.items.armors;

import fr.garvania.GarvaNia;
import fr.garvania.common.items.IMetaProvider;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Fragment laissé par une armure à tiers cassée ; la métadonnée est le tier (0 à 2).
 */
public class ArmorFragmentItem extends Item implements IMetaProvider {

    private static final int TIER_COUNT = 3;

    public ArmorFragmentItem() {
        this.setRegistryName("armor_fragment").func_77655_b("armor_fragment");
        this.func_77627_a(true);
        this.func_77656_e(0);
        this.func_77637_a(GarvaNia.ARMORS);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            for (int i = 0; i < TIER_COUNT; i++) {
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
        if (meta < 0 || meta >= TIER_COUNT) {
            meta = 0;
        }
        return "tier_" + (meta + 1);
    }
}
