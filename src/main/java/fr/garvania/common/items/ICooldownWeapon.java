/*
 * Cooldown helpers that keep the last use time, in milliseconds, in the stack's LastUse tag and
 * compare it with a tick-based cooldown. resetCooldown records a use and applyVisualCooldown shows
 * the same length on the player's cooldown tracker.
 */
package fr.garvania.common.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public interface ICooldownWeapon {

    int getCooldown();

    default boolean cooldownPassed(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        // A stack with no tag counts as never used: it gets an empty tag and passes. A tag without
        // LastUse reads 0 and also passes.
        if (nbt == null) {
            stack.func_77982_d(new NBTTagCompound());
            return true;
        }
        long last = nbt.func_74763_f("LastUse");
        long now = System.currentTimeMillis();
        // Cooldown is in ticks; one tick is 50 ms
        long cooldownMs = getCooldown() * 50L;
        // For a 20-tick cooldown that is 1000 ms, so a use 999 ms after the last fails and one at
        // 1000 ms passes.
        return (now - last) >= cooldownMs;
    }

    default void resetCooldown(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            nbt = new NBTTagCompound();
            stack.func_77982_d(nbt);
        }
        nbt.func_74772_a("LastUse", System.currentTimeMillis());
    }

    default void applyVisualCooldown(EntityPlayer player, ItemStack stack) {
        player.func_184811_cZ().func_185145_a(stack.func_77973_b(), getCooldown());
    }
}
