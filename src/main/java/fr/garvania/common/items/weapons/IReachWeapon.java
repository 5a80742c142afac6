package fr.garvania.common.items.weapons;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Arme qui change la portée du joueur (lue par ReachHandler).
 */
public interface IReachWeapon {

    /**
     * @return la portée ajoutée à la portée de base (négative pour la réduire)
     */
    float getReach(ItemStack stack, EntityPlayer player);
}
