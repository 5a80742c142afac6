/*
 * Base item that sets both registry name and translation key from one name; the overloads chain,
 * each adding a creative tab, then a stack limit.
 */
package fr.garvania.common.items;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class BaseItem extends Item {

    public BaseItem(String name) {
        setRegistryName(name);
        func_77655_b(name);
    }

    public BaseItem(String name, CreativeTabs tab) {
        this(name);
        func_77637_a(tab);
    }

    public BaseItem(String name, CreativeTabs tab, int maxStack) {
        this(name, tab);
        func_77625_d(maxStack);
    }
}
