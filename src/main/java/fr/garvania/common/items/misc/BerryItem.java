/*
 * Defines a single item whose stack metadata picks a berry denomination from one fixed table. The
 * creative list, the per-stack name key and the variant name provider all index that same table,
 * so adding an amount there adds a variant in all three places.
 */
package fr.garvania.common.items.misc;

import fr.garvania.GarvaNia;
import fr.garvania.common.items.IMetaProvider;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class BerryItem extends Item {

    /**
     * Variant names are the bare amounts, so meta 3 gives "50". The table is read only when this
     * is called, so it doesn't matter that it is declared further down.
     */
    public static IMetaProvider META_PROVIDER = new IMetaProvider() {
        @Override
        public String getVariantName(int meta) {
            return "" + BERRY_AMOUNTS[meta];
        }
    };

    /**
     * The index is the metadata: with 13 entries, valid metadata runs from 0 to 12.
     */
    private static final int[] BERRY_AMOUNTS = {
            1,
            5,
            10,
            50,
            100,
            500,
            1000,
            5000,
            10000,
            100000,
            1000000,
            5000000,
            10000000,
    };

    public BerryItem() {
        this.setRegistryName("berry").func_77655_b("berry");
        this.func_77627_a(true);
        this.func_77656_e(0);
        this.func_77637_a(GarvaNia.MONEY);
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if(this.func_194125_a(tab)) {
            for (int i = 0; i < BERRY_AMOUNTS.length; i++) {
                items.add(new ItemStack(this, 1, i));
            }
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        int metadata = stack.func_77960_j();

        // Unknown metadata falls back to the first denomination
        if(metadata < 0 || metadata >= BERRY_AMOUNTS.length) {
            metadata = 0;
        }

        // Metadata 4 yields the base key plus ".100". Metadata 20 is reset above and yields ".1".
        return super.func_77658_a() + "." + BERRY_AMOUNTS[metadata];
    }
}
