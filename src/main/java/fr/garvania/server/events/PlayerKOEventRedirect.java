/*
 * Recomputes the damage a living entity would take from a hurt event and hands it to
 * PlayerKOHandler. onHurt applies applyArmorCalculations and then applyPotionDamageCalculations.
 * It then subtracts func_110139_bj() with a floor of zero, wraps the result in a LivingDamageEvent
 * and passes it straight to PlayerKOHandler.onPlayerDamage. If the handler cancels that event, the
 * original hurt event is canceled as well.
 */
package fr.garvania.server.events;

import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.MobEffects;
import net.minecraft.util.CombatRules;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Special event redirect on certain events for the PlayerKOHandler to work
 */
@Mod.EventBusSubscriber(Side.SERVER)
public class PlayerKOEventRedirect
{
    /**
     * The hurt event's own amount is never changed. The recomputed value only feeds
     * PlayerKOHandler, and the LivingDamageEvent is built locally and handed over directly rather
     * than posted to the event bus.
     */
    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event)
    {
        EntityLivingBase entityLivingBase = event.getEntityLiving();
        DamageSource damageSrc = event.getSource();
        float damageAmount = event.getAmount();
        
        damageAmount = applyArmorCalculations(damageSrc, damageAmount, entityLivingBase);
        damageAmount = applyPotionDamageCalculations(damageSrc, damageAmount, entityLivingBase);

        // The subtraction has a floor of 0.0F. For example, 3.0 damage against a func_110139_bj()
        // of 5.0 gives 0.0, not -2.0.
        damageAmount = Math.max(damageAmount - entityLivingBase.func_110139_bj(), 0.0F);
        
        LivingDamageEvent lvigindmgEvent = new LivingDamageEvent(entityLivingBase, damageSrc, damageAmount);
        
        PlayerKOHandler.onPlayerDamage(lvigindmgEvent);
        
        // Cancellation is the only result read back from the handler.
        if (lvigindmgEvent.isCanceled())
            event.setCanceled(true);
    }

    protected static float applyArmorCalculations(DamageSource source, float damage, EntityLivingBase entityLivingBase)
    {
        // When func_76363_c() is true for the source, the damage passes through unchanged.
        if (!source.func_76363_c())
        {
            damage = CombatRules.func_189427_a(damage, entityLivingBase.func_70658_aO(), (float)entityLivingBase.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111126_e());
        }

        return damage;
    }

    protected static float applyPotionDamageCalculations(DamageSource source, float damage, EntityLivingBase entityLivingBase)
    {
        // A source for which func_151517_h() is true skips both the effect step and the
        // enchantment step.
        if (source.func_151517_h())
        {
            return damage;
        }
        else
        {
            if (entityLivingBase.func_70644_a(MobEffects.field_76429_m) && source != DamageSource.field_76380_i)
            {
                // Example: func_76458_c() returning 0 gives 5 percent, leaving 20 of 25, so 10.0
                // damage becomes 10.0 * 20 / 25 = 8.0. A value of 4 or more leaves 0 or fewer
                // parts, which the check below turns into 0.0.
                int protectionPercent = (entityLivingBase.func_70660_b(MobEffects.field_76429_m).func_76458_c() + 1) * 5;
                int remainingPercent = 25 - protectionPercent;
                float scaledDamage = damage * remainingPercent;
                damage = scaledDamage / 25.0F;
            }

            if (damage <= 0.0F)
            {
                return 0.0F;
            }
            else
            {
                // The level is computed from func_184193_aE() for this source; a level of 0 or
                // less leaves the damage unchanged.
                int protectionLevel = EnchantmentHelper.func_77508_a(entityLivingBase.func_184193_aE(), source);

                if (protectionLevel > 0)
                {
                    damage = CombatRules.func_188401_b(damage, protectionLevel);
                }

                return damage;
            }
        }
    }

}
