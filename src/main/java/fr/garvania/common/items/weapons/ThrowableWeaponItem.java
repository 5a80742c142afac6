/*
 * Shared right-click throw for hand-thrown weapons. It checks and starts a per-player cooldown
 * keyed "item.<name>", has the subclass build the projectile on the server only, takes one item
 * outside creative, plays the throw sound, then aims and spawns the projectile. Subclasses supply
 * only createProjectile.
 */
package fr.garvania.common.items.weapons;

import fr.garvania.GarvaNia;
import fr.garvania.common.utils.CooldownUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/**
 * Arme lancée à la main (bombe fumigène, dynamite) : piles de 16, délai "item.<nom>" entre deux lancers,
 * un exemplaire consommé hors créatif et un projectile lancé devant le joueur.
 */
public abstract class ThrowableWeaponItem extends Item {

    private final String cooldownId;
    private final long cooldownDuration;

    protected ThrowableWeaponItem(String name, long cooldownDuration) {
        this.setRegistryName(name);
        this.func_77655_b(name);
        // One cooldown id per registry name, so items with different names keep separate delays.
        this.cooldownId = "item." + name;
        this.cooldownDuration = cooldownDuration;

        this.func_77637_a(GarvaNia.WEAPONS);
        this.func_77625_d(16);
    }

    // Projectile lancé avec cette pile, lue avant d'être entamée
    protected abstract EntityThrowable createProjectile(World worldIn, EntityPlayer playerIn, ItemStack stack);

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);

        // While the delay runs the throw fails and nothing is consumed.
        if (!CooldownUtils.cooldownPassed(playerIn, this.cooldownId)) {
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }

        // The delay starts before the stack is touched, on client and server alike.
        CooldownUtils.setCooldown(playerIn, this.cooldownId, this, this.cooldownDuration);

        // Built before the stack shrinks, so createProjectile reads the stack while it still holds
        // the thrown item.
        EntityThrowable projectile = worldIn.field_72995_K ? null : this.createProjectile(worldIn, playerIn, itemstack);

        if (!playerIn.field_71075_bZ.field_75098_d) {
            itemstack.func_190918_g(1);
        }

        // Pitch is 0.4 divided by a value in [0.8, 1.2), so it falls between about 0.33 and 0.5.
        worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187827_fP, SoundCategory.PLAYERS, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        if (projectile != null) {
            // Aims from the player's pitch and yaw with an extra -20 degree pitch offset, speed
            // 0.8 and inaccuracy 1.0.
            projectile.func_184538_a(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, -20.0F, 0.8F, 1.0F);
            worldIn.func_72838_d(projectile);
        }

        playerIn.func_71029_a(StatList.func_188057_b(this));
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }
}
