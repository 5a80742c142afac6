// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityFireball.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A fireball: flies by its motion plus a constant acceleration, slowed by the motion factor, until it hits. */
public abstract class EntityFireball extends Entity {

	/** shootingEntity */
	public EntityLivingBase field_70235_a;
	private double accelX;
	private double accelY;
	private double accelZ;

	public EntityFireball(World worldIn) {
		super(worldIn);
		this.func_70105_a(1.0F, 1.0F);
	}

	public EntityFireball(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
		this(worldIn);
		this.func_70012_b(x, y, z, 0.0F, 0.0F);
		this.setAcceleration(accelX, accelY, accelZ);
	}

	public EntityFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
		this(worldIn);
		this.field_70235_a = shooter;
		this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
		this.setAcceleration(accelX, accelY, accelZ);
	}

	/** The acceleration goes that way, 0.1 a tick. */
	private void setAcceleration(double x, double y, double z) {
		double len = Math.sqrt(x * x + y * y + z * z);
		if (len != 0.0D) {
			this.accelX = x / len * 0.1D;
			this.accelY = y / len * 0.1D;
			this.accelZ = z / len * 0.1D;
		}
	}

	@Override
	protected void func_70088_a() {
	}

	/** isFireballFiery: only the client shows it. */
	protected boolean func_184564_k() {
		return true;
	}

	/** getParticleType: only the client shows it. */
	protected EnumParticleTypes func_184563_j() {
		return EnumParticleTypes.SMOKE_NORMAL;
	}

	/** getMotionFactor */
	protected float func_82341_c() {
		return 0.95F;
	}

	/** onImpact */
	protected abstract void func_70227_a(RayTraceResult result);

	@Override
	public boolean func_70067_L() {
		return true;
	}

	@Override
	public float func_70111_Y() {
		return 1.0F;
	}

	/** Flies one step: the nearest entity on the way (not the shooter in its first 25 ticks), else the block, is hit. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		RayTraceResult hit = this.hitOnMove(this.field_70235_a, 25);
		if (hit != null) {
			this.func_70227_a(hit);
		}
		this.func_70107_b(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		float factor = this.func_70090_H() ? 0.8F : this.func_82341_c();
		this.field_70159_w = (this.field_70159_w + this.accelX) * factor;
		this.field_70181_x = (this.field_70181_x + this.accelY) * factor;
		this.field_70179_y = (this.field_70179_y + this.accelZ) * factor;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
	}
}
