/*
 * Thirst and saturation amounts a stack restores; items count as clean unless isUnclean is
 * overridden.
 */
package fr.garvania.common.items;

import net.minecraft.item.ItemStack;

public interface IThirstQuenching {
    float getThirstQuenching(ItemStack stack);
    float getThirstSaturation(ItemStack stack);
    
    default boolean isUnclean() {
        return false;
    }
}
