// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityFireball.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** A fireball: flies by its motion plus a constant acceleration, slowed by the motion factor, until it hits. */
public abstract class EntityFireball extends Entity {

	/** shootingEntity */
	public EntityLivingBase field_70235_a;
	/** accelerationX, accelerationY, accelerationZ */
	public double field_70232_b;
	public double field_70233_c;
	public double field_70234_d;
	private int ticksInAir;

	public EntityFireball(World worldIn) {
		super(worldIn);
		this.func_70105_a(1.0F, 1.0F);
	}

	public EntityFireball(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
		this(worldIn);
		this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
		this.setAcceleration(accelX, accelY, accelZ);
	}

	public EntityFireball(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
		this(worldIn);
		this.field_70235_a = shooter;
		this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
		this.field_70159_w = 0.0D;
		this.field_70181_x = 0.0D;
		this.field_70179_y = 0.0D;
		accelX += this.field_70146_Z.nextGaussian() * 0.4D;
		accelY += this.field_70146_Z.nextGaussian() * 0.4D;
		accelZ += this.field_70146_Z.nextGaussian() * 0.4D;
		this.setAcceleration(accelX, accelY, accelZ);
	}

	private void setAcceleration(double accelX, double accelY, double accelZ) {
		double len = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
		if (len != 0.0D) {
			this.field_70232_b = accelX / len * 0.1D;
			this.field_70233_c = accelY / len * 0.1D;
			this.field_70234_d = accelZ / len * 0.1D;
		}
	}

	@Override
	protected void func_70088_a() {
	}

	/** isFireballFiery */
	protected boolean func_184564_k() {
		return true;
	}

	/** getParticleType */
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

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.func_184564_k()) {
			this.func_70015_d(1);
		}
		++this.ticksInAir;
		Vec3d start = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3d end = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		RayTraceResult hit = this.traceBlocksForMove(start, end);
		if (hit != null) {
			end = hit.field_72307_f;
		}
		Entity hitEntity = null;
		double best = 0.0D;
		List<Entity> list = this.entitiesAroundForMove(
				this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_186662_g(1.0D));
		for (Entity entity : list) {
			if (!entity.func_70067_L() || (entity == this.field_70235_a && this.ticksInAir < 25)) {
				continue;
			}
			RayTraceResult entityHit = entity.func_174813_aQ().func_186662_g(0.3D).func_72327_a(start, end);
			if (entityHit != null) {
				double d = start.func_72436_e(entityHit.field_72307_f);
				if (d < best || best == 0.0D) {
					hitEntity = entity;
					best = d;
				}
			}
		}
		if (hitEntity != null) {
			hit = new RayTraceResult(hitEntity, hitEntity.func_174791_d());
		}
		if (hit != null) {
			this.func_70227_a(hit);
		}
		this.field_70165_t += this.field_70159_w;
		this.field_70163_u += this.field_70181_x;
		this.field_70161_v += this.field_70179_y;
		float factor = this.func_70090_H() ? 0.8F : this.func_82341_c();
		this.field_70159_w += this.field_70232_b;
		this.field_70181_x += this.field_70233_c;
		this.field_70179_y += this.field_70234_d;
		this.field_70159_w *= (double) factor;
		this.field_70181_x *= (double) factor;
		this.field_70179_y *= (double) factor;
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		compound.func_74780_a("powerX", this.field_70232_b);
		compound.func_74780_a("powerY", this.field_70233_c);
		compound.func_74780_a("powerZ", this.field_70234_d);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		this.field_70232_b = compound.func_74769_h("powerX");
		this.field_70233_c = compound.func_74769_h("powerY");
		this.field_70234_d = compound.func_74769_h("powerZ");
	}
}
