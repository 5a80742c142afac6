// Stand-in for Forge 1.12.2's net.minecraftforge.common.ForgeHooks.
package net.minecraftforge.common;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

/** Points d'appel des entités vers le bus : chacun poste l'événement Forge correspondant. */
public class ForgeHooks {
	/** false si l'attaque est annulée. */
	public static boolean onLivingAttack(EntityLivingBase entity, DamageSource src, float amount) {
		return !MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(entity, src, amount));
	}

	/** Dégâts après LivingHurtEvent ; 0 si annulé. */
	public static float onLivingHurt(EntityLivingBase entity, DamageSource src, float amount) {
		LivingHurtEvent event = new LivingHurtEvent(entity, src, amount);
		return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
	}

	/** Dégâts après LivingDamageEvent ; 0 si annulé. */
	public static float onLivingDamage(EntityLivingBase entity, DamageSource src, float amount) {
		LivingDamageEvent event = new LivingDamageEvent(entity, src, amount);
		return MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
	}

	/** true si la mort est annulée. */
	public static boolean onLivingDeath(EntityLivingBase entity, DamageSource src) {
		return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, src));
	}

	/** true si la mise à jour est annulée. */
	public static boolean onLivingUpdate(EntityLivingBase entity) {
		return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
	}

	/** {distance, multiplicateur} après LivingFallEvent ; null si annulé. */
	public static float[] onLivingFall(EntityLivingBase entity, float distance, float damageMultiplier) {
		LivingFallEvent event = new LivingFallEvent(entity, distance, damageMultiplier);
		return MinecraftForge.EVENT_BUS.post(event) ? null : new float[] { event.getDistance(), event.getDamageMultiplier() };
	}

	public static LivingKnockBackEvent onLivingKnockBack(EntityLivingBase target, Entity attacker, float strength, double ratioX, double ratioZ) {
		LivingKnockBackEvent event = new LivingKnockBackEvent(target, attacker, strength, ratioX, ratioZ);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	public static void onLivingJump(EntityLivingBase entity) {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
	}
}
