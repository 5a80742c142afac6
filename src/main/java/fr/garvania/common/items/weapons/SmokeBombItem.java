package fr.garvania.common.items.weapons;

import fr.garvania.common.entity.EntitySmokeBomb;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Bombe fumigène : lance une EntitySmokeBomb qui libère un nuage de fumée à l'impact.
 */
public class SmokeBombItem extends ThrowableWeaponItem {

    public SmokeBombItem() {
        super("smoke_bomb", 5000L);
    }

    @Override
    protected EntityThrowable createProjectile(World worldIn, EntityPlayer playerIn, ItemStack stack) {
        return new EntitySmokeBomb(worldIn, playerIn);
    }
}
