/*
 * Throwable dynamite with eight variants carried in the item metadata; the variant picks the
 * stack's name and is passed as the strength of the thrown EntityDynamite.
 */
package fr.garvania.common.items.weapons;

import fr.garvania.common.entity.EntityDynamite;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/**
 * Dynamite : la métadonnée est la puissance (variante) de l'EntityDynamite lancée.
 */
public class ItemDynamite extends ThrowableWeaponItem {

    // Une variante par puissance d'explosion d'EntityDynamite
    public static final String[] VARIANTS = { "1", "2", "3", "4", "5", "6", "7", "8" };

    public ItemDynamite() {
        super("dynamite", 5000L);
        this.func_77627_a(true);
        // Max damage 0 leaves the metadata as a variant only, not as wear.
        this.func_77656_e(0);
    }

    public static int getVariant(ItemStack stack) {
        int meta = stack.func_77960_j();
        // Metadata outside 0..7 falls back to variant 0, so a stack with meta 9 is named and
        // thrown as variant "1".
        return (meta < 0 || meta >= VARIANTS.length) ? 0 : meta;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            for (int i = 0; i < VARIANTS.length; i++) {
                items.add(new ItemStack(this, 1, i));
            }
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Unlocalized name plus the variant string: meta 2 gives the base name followed by ".3".
        return super.func_77658_a() + "." + VARIANTS[getVariant(stack)];
    }

    @Override
    protected EntityThrowable createProjectile(World worldIn, EntityPlayer playerIn, ItemStack stack) {
        return new EntityDynamite(worldIn, playerIn, getVariant(stack));
    }
}
