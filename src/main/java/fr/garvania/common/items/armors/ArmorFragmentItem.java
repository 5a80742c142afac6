package fr.garvania.common.items.armors;

import fr.garvania.GarvaNia;
import fr.garvania.common.items.TieredFragmentItem;

/**
 * Fragment laissé par une armure à tiers cassée ; la métadonnée est le tier (0 à 2).
 */
public class ArmorFragmentItem extends TieredFragmentItem {

    public ArmorFragmentItem() {
        super("armor_fragment", 3, GarvaNia.ARMORS);
    }
}
