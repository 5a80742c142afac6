/*
 * Boosts knockback from weapons through a static handler that the Mod.EventBusSubscriber
 * annotation registers for modid "garvania". When a living attacker hits with a held item that
 * implements IKnockbackWeapon, the weapon's scaled knockback value is added to the event's
 * strength. Other attackers and items leave knockback unchanged.
 */
package fr.garvania.common.handlers;

import fr.garvania.common.items.weapons.IKnockbackWeapon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "garvania")
public class KnockbackHandler {
    
    @SubscribeEvent
    public static void onLivingKnockback(LivingKnockBackEvent event) {
        EntityLivingBase target = event.getEntityLiving();
        Entity attacker = event.getAttacker();
        
        // Returns early when target.field_70170_p.field_72995_K is true, or when the attacker is
        // null or not an EntityLivingBase, because a held item is only read from living attackers.
        if (target.field_70170_p.field_72995_K || attacker == null || !(attacker instanceof EntityLivingBase)) {
            return;
        }
        
        EntityLivingBase livingAttacker = (EntityLivingBase) attacker;
        ItemStack heldWeapon = livingAttacker.func_184614_ca();
        
        if (!heldWeapon.func_190926_b() && heldWeapon.func_77973_b() instanceof IKnockbackWeapon) {
            IKnockbackWeapon knockbackWeapon = (IKnockbackWeapon) heldWeapon.func_77973_b();
            // The scaled value is added to the existing strength, not used in its place. For
            // example, a getKnockback of 2 gives 0.3 extra, so a base strength of 0.4 becomes 0.7.
            float extraStrength = knockbackWeapon.getKnockback(heldWeapon, livingAttacker, target) * 0.15f;
            float currentStrength = event.getStrength();
            float newStrength = currentStrength + extraStrength;
            
            event.setStrength(newStrength);
        }
    }
}
