/*
 * Defines a throwable projectile that carries damage, tier, explosion power, a parabolic flag and
 * gravity in DataParameter keys held in field_70180_af, so the tick, hit and save code all read
 * one set of values. The constructor that takes a thrower writes all five keys and copies the flag
 * and gravity into plain fields, while func_70088_a gives each key its default. Each tick turns
 * the facing from the velocity, subtracts the stored gravity when parabolic, spawns flame and
 * smoke scaled by tier when field_72995_K is true, and calls explode() once the tick count passes
 * maxTicksAlive. A hit damages any entity other than ignoreEntity and explodes, and the NBT
 * methods carry the keyed values plus weaponType, maxTicksAlive and breakBlocks.
 */
package fr.garvania.common.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityExplosiveProjectile extends EntityThrowable {

	/**
	 * The getters, the tick and the NBT write all read these keys rather than the plain fields
	 * below, and each key gets its default in func_70088_a.
	 */
	private static final DataParameter<Float>   DAMAGE = EntityDataManager.func_187226_a(EntityExplosiveProjectile.class, DataSerializers.field_187193_c);
	private static final DataParameter<Integer> TIER = EntityDataManager.func_187226_a(EntityExplosiveProjectile.class, DataSerializers.field_187192_b);
	private static final DataParameter<Float>   EXPLOSION_POWER = EntityDataManager.func_187226_a(EntityExplosiveProjectile.class, DataSerializers.field_187193_c);
	private static final DataParameter<Boolean> IS_PARABOLIC = EntityDataManager.func_187226_a(EntityExplosiveProjectile.class, DataSerializers.field_187198_h);
	private static final DataParameter<Float> GRAVITY = EntityDataManager.func_187226_a(EntityExplosiveProjectile.class, DataSerializers.field_187193_c);

	private String weaponType;
	/**
	 * These mirror IS_PARABOLIC and GRAVITY and are kept in step by the constructor, setParabolic,
	 * setGravity and the NBT read, but the tick reads the keyed values.
	 */
	private boolean hasParabolicPath; 
	private float gravity;
	/**
	 * The hit check compares by reference, so only this exact object is skipped, and a null value
	 * lets every entity count as a hit.
	 */
	private Entity ignoreEntity;
	/**
	 * explode() runs once field_70173_aa is greater than this, so with 100 the first trigger is
	 * when the count reaches 101.
	 */
	private int maxTicksAlive = 100;
	/**
	 * Passed as the last argument of func_72876_a in explode().
	 */
	private boolean breakBlocks = false;

	public EntityExplosiveProjectile(World worldIn) {
		super(worldIn);
		this.func_70105_a(0.5F, 0.5F);
	}

	/**
	 * Arguments are stored as given, with no range checks, so a negative damage or tier reaches
	 * the hit and particle code unchanged.
	 */
	public EntityExplosiveProjectile(World worldIn, EntityLivingBase throwerIn, float damage, int tier, float explosionPower, boolean isParabolic, float gravity) {
		super(worldIn, throwerIn);
		this.func_70105_a(0.5F, 0.5F);
		this.ignoreEntity = throwerIn; 

		this.field_70180_af.func_187227_b(DAMAGE, damage);
		this.field_70180_af.func_187227_b(TIER, tier);
		this.field_70180_af.func_187227_b(EXPLOSION_POWER, explosionPower);
		this.field_70180_af.func_187227_b(IS_PARABOLIC, isParabolic);
		this.field_70180_af.func_187227_b(GRAVITY, gravity);

		this.hasParabolicPath = isParabolic;
		this.gravity = gravity;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Damage 1, tier 0, power 1, parabolic and gravity 0.03 stay in effect for the World-only
		// constructor until a setter or the NBT read replaces them.
		this.field_70180_af.func_187214_a(DAMAGE, 1.0F);
		this.field_70180_af.func_187214_a(TIER, 0);
		this.field_70180_af.func_187214_a(EXPLOSION_POWER, 1.0F);
		this.field_70180_af.func_187214_a(IS_PARABOLIC, true);
		this.field_70180_af.func_187214_a(GRAVITY, 0.03F);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();

		// Yaw is atan2 of the two horizontal velocity parts in degrees, so field_70159_w = 1 with
		// field_70179_y = 0 gives 90.
		if (this.field_70169_q != this.field_70165_t || this.field_70166_s != this.field_70161_v) {
			this.field_70177_z = (float)(Math.atan2(this.field_70159_w, this.field_70179_y) * 180.0 / Math.PI);
		}

		if (this.field_70167_r != this.field_70163_u) {
			// Pitch is atan2 of the vertical velocity over the horizontal speed, so field_70181_x
			// = 1 with a horizontal speed of 1 gives 45.
			this.field_70125_A = (float)(Math.atan2(this.field_70181_x, Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y)) * 180.0 / Math.PI);
		}

		// Copying the new angles into field_70126_B and field_70127_C leaves both pairs equal at
		// the end of each tick.
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;

		// func_70185_h returns 0, so this subtraction is the only gravity the class adds: at 0.03
		// per tick, ten ticks lower field_70181_x by 0.3.
		if ((Boolean)this.field_70180_af.func_187225_a(IS_PARABOLIC)) {
			this.field_70181_x -= (double)((Float)this.field_70180_af.func_187225_a(GRAVITY)).floatValue();
		}

		if (this.field_70170_p.field_72995_K) {
			int tier = ((Integer)this.field_70180_af.func_187225_a(TIER)).intValue();
			// Tier 0 gives 2 flame and 2 smoke particles per tick and tier 3 gives 5 of each; any
			// tier of -2 or below gives none.
			int particleCount = 2 + tier;

			for (int i = 0; i < particleCount; i++) {
				this.field_70170_p.func_175688_a(EnumParticleTypes.FLAME, 
						this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D,
						this.field_70163_u + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D,
						this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D, 0.0D, 0.0D, 0.0D, new int[0]);

				// Smoke is placed a quarter of the velocity behind the projectile with a spread of
				// ±0.2, wider than the ±0.15 spread of the flames.
				this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_LARGE, 
						this.field_70165_t - this.field_70159_w * 0.25D + (this.field_70146_Z.nextDouble() - 0.5D) * 0.4D,
						this.field_70163_u - this.field_70181_x * 0.25D + (this.field_70146_Z.nextDouble() - 0.5D) * 0.4D,
						this.field_70161_v - this.field_70179_y * 0.25D + (this.field_70146_Z.nextDouble() - 0.5D) * 0.4D, 0.0D, 0.0D, 0.0D, new int[0]);
			}
		}

		// When field_72995_K is true, explode() does nothing, so this check only ends the
		// projectile on the other side.
		if (this.field_70173_aa > maxTicksAlive) {
			explode();
		}
	}

	private void generateParticles() {
		if (this.field_70170_p.field_72995_K) {
			int tier = ((Integer)this.field_70180_af.func_187225_a(TIER)).intValue();

			for (int i = 0; i < 2 + tier; i++) {
				this.field_70170_p.func_175688_a(EnumParticleTypes.FLAME, 
						this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D,
						this.field_70163_u + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D,
						this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D, 0.0D, 0.0D, 0.0D, new int[0]);

				this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_LARGE, 
						this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D,
						this.field_70163_u + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D,
						this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * 0.3D, 0.0D, 0.0D, 0.0D, new int[0]);
			}
		}
	}

	@Override
	protected void func_70184_a(RayTraceResult result) {
		if (!this.field_70170_p.field_72995_K) {
			// A hit with no entity, such as a block, or with any entity other than ignoreEntity
			// goes on; a hit on ignoreEntity is dropped and the projectile keeps flying.
			if (result.field_72308_g == null || result.field_72308_g != this.ignoreEntity) {
				if (result.field_72308_g != null) {
					// The damage amount comes from the DAMAGE key and the source is built from
					// this projectile and func_85052_h().
					result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), this.getDamage());
				}
				explode();
			}
		}
	}

	private void explode() {
		if (!this.field_70170_p.field_72995_K) {
			float explosionPower = ((Float)this.field_70180_af.func_187225_a(EXPLOSION_POWER)).floatValue();
			boolean setFire = true;

			// The explosion is credited to func_85052_h() when that is non-null, otherwise to the
			// projectile itself, at its current position.
			this.field_70170_p.func_72876_a(this.func_85052_h() != null ? this.func_85052_h() : this, this.field_70165_t, this.field_70163_u, this.field_70161_v, explosionPower, breakBlocks);

			this.func_70106_y();
		}
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74776_a("Damage", ((Float)this.field_70180_af.func_187225_a(DAMAGE)).floatValue());
		compound.func_74768_a("Tier", ((Integer)this.field_70180_af.func_187225_a(TIER)).intValue());
		compound.func_74776_a("ExplosionPower", ((Float)this.field_70180_af.func_187225_a(EXPLOSION_POWER)).floatValue());
		compound.func_74757_a("IsParabolic", ((Boolean)this.field_70180_af.func_187225_a(IS_PARABOLIC)).booleanValue());
		compound.func_74776_a("Gravity", ((Float)this.field_70180_af.func_187225_a(GRAVITY)).floatValue());
		// A null weaponType is written as an empty string, so the string entry always has a value.
		compound.func_74778_a("WeaponType", weaponType != null ? weaponType : "");
		compound.func_74768_a("MaxTicksAlive", maxTicksAlive);
		compound.func_74757_a("BreakBlocks", breakBlocks);		
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		// These five keys are read without a presence check, unlike MaxTicksAlive and BreakBlocks
		// below.
		this.field_70180_af.func_187227_b(DAMAGE, Float.valueOf(compound.func_74760_g("Damage")));
		this.field_70180_af.func_187227_b(TIER, Integer.valueOf(compound.func_74762_e("Tier")));
		this.field_70180_af.func_187227_b(EXPLOSION_POWER, Float.valueOf(compound.func_74760_g("ExplosionPower")));
		this.field_70180_af.func_187227_b(IS_PARABOLIC, Boolean.valueOf(compound.func_74767_n("IsParabolic")));
		this.field_70180_af.func_187227_b(GRAVITY, Float.valueOf(compound.func_74760_g("Gravity")));
		weaponType = compound.func_74779_i("WeaponType");

		// When these keys are absent, the current values stay in place, which is 100 and false on
		// a freshly built entity.
		if (compound.func_74764_b("MaxTicksAlive")) {
			maxTicksAlive = compound.func_74762_e("MaxTicksAlive");
		}
		if (compound.func_74764_b("BreakBlocks")) {
			breakBlocks = compound.func_74767_n("BreakBlocks");
		}

		// Refresh the mirrored fields so they match the keys just loaded.
		this.hasParabolicPath = ((Boolean)this.field_70180_af.func_187225_a(IS_PARABOLIC)).booleanValue();
		this.gravity = ((Float)this.field_70180_af.func_187225_a(GRAVITY)).floatValue();
	}

	@Override
	protected float func_70185_h() {
		// Returning 0 leaves the downward pull entirely to the GRAVITY subtraction in
		// func_70071_h_.
		return 0.0F;
	}

	public void setWeaponType(String weaponType) {
		this.weaponType = weaponType;
	}

	public String getWeaponType() {
		return this.weaponType;
	}

	public void setMaxTicksAlive(int ticks) {
		this.maxTicksAlive = ticks;
	}

	public void setIgnoreEntity(Entity entity) {
		this.ignoreEntity = entity;
	}

	/**
	 * Only the keyed value changes; there is no plain-field copy of damage.
	 */
	public void setDamage(float damage) {
		this.field_70180_af.func_187227_b(DAMAGE, Float.valueOf(damage));
	}

	public float getDamage() {
		return ((Float)this.field_70180_af.func_187225_a(DAMAGE)).floatValue();
	}

	public void setTier(int tier) {
		this.field_70180_af.func_187227_b(TIER, Integer.valueOf(tier));
	}

	public int getTier() {
		return ((Integer)this.field_70180_af.func_187225_a(TIER)).intValue();
	}

	public void setExplosionPower(float power) {
		this.field_70180_af.func_187227_b(EXPLOSION_POWER, Float.valueOf(power));
	}

	public float getExplosionPower() {
		return ((Float)this.field_70180_af.func_187225_a(EXPLOSION_POWER)).floatValue();
	}

	/**
	 * Updates both the key and the mirrored field so they stay equal; setGravity below does the
	 * same.
	 */
	public void setParabolic(boolean isParabolic) {
		this.field_70180_af.func_187227_b(IS_PARABOLIC, Boolean.valueOf(isParabolic));
		this.hasParabolicPath = isParabolic;
	}

	public void setGravity(float gravity) {
		this.field_70180_af.func_187227_b(GRAVITY, Float.valueOf(gravity));
		this.gravity = gravity;
	}
	
	public void setBreakBlocks(boolean breakBlocks) {
		this.breakBlocks = breakBlocks;
	}
}
