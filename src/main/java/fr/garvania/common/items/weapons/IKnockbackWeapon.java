package fr.garvania.common.items.weapons;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/**
 * Arme qui ajoute du recul à ses coups (lu par KnockbackHandler).
 */
public interface IKnockbackWeapon {

    /**
     * @return le bonus de recul (0 = recul normal)
     */
    float getKnockback(ItemStack stack, EntityLivingBase attacker, EntityLivingBase target);
}
