// Stand-in for Minecraft 1.12.2's net.minecraft.util.DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/** What hurt an entity: who (if anyone), whether armour counts, what it costs in hunger. The name is the client's. */
public class DamageSource {

	/** IN_FIRE */
	public static final DamageSource field_76372_a = new DamageSource("inFire");
	/** STARVE */
	public static final DamageSource field_76366_f = new DamageSource("starve").func_76348_h().absolute();
	/** DROWN */
	public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
	/** GENERIC */
	public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
	/** MAGIC */
	public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h();
	/** FALL */
	public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	/** OUT_OF_WORLD */
	public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();

	private Entity trueSource;
	private boolean isUnblockable;
	private boolean damageIsAbsolute;
	private float hungerDamage = 0.1F;

	public DamageSource(String damageType) {
	}

	/** causeIndirectDamage */
	public static DamageSource func_188403_a(Entity source, EntityLivingBase indirect) {
		return new DamageSource("mob").withSource(indirect);
	}

	/** causePlayerDamage */
	public static DamageSource func_76365_a(EntityPlayer player) {
		return new DamageSource("player").withSource(player);
	}

	/** causeThrownDamage */
	public static DamageSource func_76356_a(Entity source, Entity indirect) {
		return new DamageSource("thrown").withSource(indirect);
	}

	/** causeExplosionDamage */
	public static DamageSource func_188405_b(EntityLivingBase entity) {
		return new DamageSource("explosion").withSource(entity);
	}

	private DamageSource withSource(Entity trueSource) {
		this.trueSource = trueSource;
		return this;
	}

	/** getTrueSource */
	public Entity func_76346_g() {
		return this.trueSource;
	}

	/** setDamageBypassesArmor: armour does not count, nor does it cost hunger. */
	public DamageSource func_76348_h() {
		this.isUnblockable = true;
		this.hungerDamage = 0.0F;
		return this;
	}

	/** isUnblockable */
	public boolean func_76363_c() {
		return this.isUnblockable;
	}

	/** Not even the resistance effect counts (starving). */
	private DamageSource absolute() {
		this.damageIsAbsolute = true;
		return this;
	}

	/** isDamageAbsolute */
	public boolean func_151517_h() {
		return this.damageIsAbsolute;
	}

	/** getHungerDamage */
	public float func_76345_d() {
		return this.hungerDamage;
	}
}
