// Stand-in for Minecraft 1.12.2's net.minecraft.util.DamageSource.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {

	/** IN_FIRE */
	public static final DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
	/** ON_FIRE */
	public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
	/** STARVE */
	public static final DamageSource field_76366_f = new DamageSource("starve").func_76348_h().absolute();
	/** DROWN */
	public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
	/** GENERIC */
	public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
	/** MAGIC */
	public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
	/** WITHER */
	public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h();
	/** FALL */
	public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	/** OUT_OF_WORLD */
	public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h().func_76359_i();

	/** damageType */
	public String field_76373_n;
	private Entity immediateSource;
	private Entity trueSource;
	private boolean isUnblockable;
	private boolean isDamageAllowedInCreativeMode;
	private boolean damageIsAbsolute;
	private float hungerDamage = 0.1F;
	private boolean fireDamage;
	private boolean projectile;
	private boolean magicDamage;
	private boolean explosion;

	public DamageSource(String damageType) {
		this.field_76373_n = damageType;
	}

	/** causeIndirectDamage */
	public static DamageSource func_188403_a(Entity source, EntityLivingBase indirect) {
		return new DamageSource("mob").withSources(source, indirect);
	}

	/** causePlayerDamage */
	public static DamageSource func_76365_a(EntityPlayer player) {
		return new DamageSource("player").withSources(player, player);
	}

	/** causeThrownDamage */
	public static DamageSource func_76356_a(Entity source, Entity indirect) {
		return new DamageSource("thrown").withSources(source, indirect).func_76349_b();
	}

	/** causeExplosionDamage */
	public static DamageSource func_188405_b(EntityLivingBase entity) {
		return entity != null ? new DamageSource("explosion.player").withSources(entity, entity).func_94540_d()
				: new DamageSource("explosion").func_94540_d();
	}

	/** causeExplosionDamage(Explosion): the explosion's placer is the source when there is one. */
	public static DamageSource func_94539_a(net.minecraft.world.Explosion explosion) {
		return func_188405_b(explosion == null ? null : explosion.placedBy());
	}

	private DamageSource withSources(Entity immediate, Entity trueSource) {
		this.immediateSource = immediate;
		this.trueSource = trueSource;
		return this;
	}

	/** getTrueSource */
	public Entity func_76346_g() {
		return this.trueSource;
	}

	/** setDamageBypassesArmor */
	public DamageSource func_76348_h() {
		this.isUnblockable = true;
		this.hungerDamage = 0.0F;
		return this;
	}

	/** isUnblockable */
	public boolean func_76363_c() {
		return this.isUnblockable;
	}

	/** setDamageAllowedInCreativeMode */
	public DamageSource func_76359_i() {
		this.isDamageAllowedInCreativeMode = true;
		return this;
	}

	/** canHarmInCreative */
	public boolean func_76357_e() {
		return this.isDamageAllowedInCreativeMode;
	}

	/** setDamageIsAbsolute */
	public DamageSource absolute() {
		this.damageIsAbsolute = true;
		this.hungerDamage = 0.0F;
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

	/** setFireDamage */
	public DamageSource func_76361_j() {
		this.fireDamage = true;
		return this;
	}

	/** isFireDamage */
	public boolean func_76347_k() {
		return this.fireDamage;
	}

	/** setProjectile */
	public DamageSource func_76349_b() {
		this.projectile = true;
		return this;
	}

	/** isProjectile */
	public boolean func_76352_a() {
		return this.projectile;
	}

	/** setMagicDamage */
	public DamageSource func_82726_p() {
		this.magicDamage = true;
		return this;
	}

	/** setExplosion */
	public DamageSource func_94540_d() {
		this.explosion = true;
		return this;
	}

	/** isExplosion */
	public boolean func_94541_c() {
		return this.explosion;
	}
}
