package fr.garvania.common.items.weapons;

import fr.garvania.GarvaNia;
import fr.garvania.common.items.TieredFragmentItem;

/**
 * Fragment laissé par une arme à tiers cassée ; la métadonnée est le tier (0 à 4).
 */
public class WeaponFragmentItem extends TieredFragmentItem {

    public WeaponFragmentItem() {
        super("weapon_fragment", 5, GarvaNia.WEAPONS);
    }
}
