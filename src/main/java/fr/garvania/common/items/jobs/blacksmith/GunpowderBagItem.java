/*
 * Plain item that adds only two settings to BaseItem: func_77656_e with 32 and func_77625_d with
 * 1.
 */
package fr.garvania.common.items.jobs.blacksmith;

import fr.garvania.common.items.BaseItem;

import net.minecraft.creativetab.CreativeTabs;

/**
 * Sac de poudre à canon
 */
public class GunpowderBagItem extends BaseItem {
    
    public GunpowderBagItem(String name, CreativeTabs tab) {
        super(name, tab);
        this.func_77656_e(32);
        this.func_77625_d(1);
    }
}
