package fr.garvania.common.items.armors;

import fr.garvania.GarvaNia;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;

/**
 * Pièce de la tenue de cuisinier (haut, pantalon, chaussures).
 */
public class ChefItemArmor extends ItemArmor {

    // Dernier paramètre des appelants (toujours false dans ModArmors)
    protected final boolean unbreakable;

    public ChefItemArmor(String name, ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, int durability, boolean unbreakable) {
        super(material, renderIndex, slot);
        this.unbreakable = unbreakable;

        this.setRegistryName(name);
        this.func_77655_b(name);
        this.func_77637_a(GarvaNia.ARMORS);
        this.func_77625_d(1);
        this.func_77656_e(durability);
    }

    @Override
    public boolean func_77645_m() {
        return !this.unbreakable && super.func_77645_m();
    }
}
