package fr.garvania.common.items.crops;

import fr.garvania.GarvaNia;
import fr.garvania.common.items.BaseItem;

/**
 * Plante médicinale récoltée (alchemille, lavande, tabac...), ingrédient des recettes de médecin.
 */
public class MedicinalItem extends BaseItem {

    public MedicinalItem(String name) {
        // Always passes GarvaNia.CROPS with the name; it adds no behaviour of its own.
        super(name, GarvaNia.CROPS);
    }
}
