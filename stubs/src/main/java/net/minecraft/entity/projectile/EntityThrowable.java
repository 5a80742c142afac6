// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityThrowable.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** A thrown entity: flies by its motion with drag and gravity, hits the first entity on its path. */
public abstract class EntityThrowable extends Entity {

	/** thrower */
	protected EntityLivingBase field_70192_c;
	/** ignoreEntity */
	public Entity field_184539_c;
	private int ignoreTime;
	private int ticksInAir;

	public EntityThrowable(World worldIn) {
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityThrowable(World worldIn, double x, double y, double z) {
		this(worldIn);
		this.func_70107_b(x, y, z);
	}

	public EntityThrowable(World worldIn, EntityLivingBase throwerIn) {
		this(worldIn, throwerIn.field_70165_t, throwerIn.field_70163_u + (double) throwerIn.func_70047_e() - 0.1D, throwerIn.field_70161_v);
		this.field_70192_c = throwerIn;
	}

	@Override
	protected void func_70088_a() {
	}

	/** shoot(shooter, pitch, yaw, pitchOffset, velocity, inaccuracy) */
	public void func_184538_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		float f = -((float) Math.sin(yaw * 0.017453292F)) * (float) Math.cos(pitch * 0.017453292F);
		float f1 = -((float) Math.sin((pitch + pitchOffset) * 0.017453292F));
		float f2 = (float) Math.cos(yaw * 0.017453292F) * (float) Math.cos(pitch * 0.017453292F);
		this.func_70186_c((double) f, (double) f1, (double) f2, velocity, inaccuracy);
		this.field_70159_w += shooter.field_70159_w;
		this.field_70179_y += shooter.field_70179_y;
		if (!shooter.field_70122_E) {
			this.field_70181_x += shooter.field_70181_x;
		}
	}

	/** shoot(x, y, z, velocity, inaccuracy) */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		double len = Math.sqrt(x * x + y * y + z * z);
		if (len == 0.0D) {
			return;
		}
		x = x / len + this.field_70146_Z.nextGaussian() * 0.0075D * (double) inaccuracy;
		y = y / len + this.field_70146_Z.nextGaussian() * 0.0075D * (double) inaccuracy;
		z = z / len + this.field_70146_Z.nextGaussian() * 0.0075D * (double) inaccuracy;
		this.field_70159_w = x * (double) velocity;
		this.field_70181_x = y * (double) velocity;
		this.field_70179_y = z * (double) velocity;
		double horizontal = Math.sqrt(x * x + z * z);
		this.field_70177_z = (float) (Math.atan2(x, z) * (180D / Math.PI));
		this.field_70125_A = (float) (Math.atan2(y, horizontal) * (180D / Math.PI));
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		this.ticksInAir = 0;
	}

	/** getThrower */
	public EntityLivingBase func_85052_h() {
		return this.field_70192_c;
	}

	/** getGravityVelocity */
	protected float func_70185_h() {
		return 0.03F;
	}

	/** onImpact */
	protected abstract void func_70184_a(RayTraceResult result);

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		++this.ticksInAir;
		Vec3d start = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
		Vec3d end = new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
		RayTraceResult hit = this.traceBlocksForMove(start, end);
		if (hit != null) {
			end = hit.field_72307_f;
		}
		Entity hitEntity = null;
		List<Entity> list = this.entitiesAroundForMove(this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_186662_g(1.0D));
		double best = 0.0D;
		boolean ignoredHit = false;
		for (Entity entity : list) {
			if (!entity.func_70067_L()) {
				continue;
			}
			if (entity == this.field_184539_c) {
				ignoredHit = true;
				continue;
			}
			if (entity == this.field_70192_c && this.field_70173_aa < 2 && this.field_184539_c == null) {
				this.field_184539_c = entity;
				ignoredHit = true;
				continue;
			}
			ignoredHit = false;
			AxisAlignedBB box = entity.func_174813_aQ().func_186662_g(0.3D);
			RayTraceResult entityHit = box.func_72327_a(start, end);
			if (entityHit != null) {
				double d = start.func_72436_e(entityHit.field_72307_f);
				if (d < best || best == 0.0D) {
					hitEntity = entity;
					best = d;
				}
			}
		}
		if (this.field_184539_c != null) {
			if (ignoredHit) {
				this.ignoreTime = 2;
			} else if (this.ignoreTime-- <= 0) {
				this.field_184539_c = null;
			}
		}
		if (hitEntity != null) {
			hit = new RayTraceResult(hitEntity, hitEntity.func_174791_d());
		}
		if (hit != null) {
			this.func_70184_a(hit);
		}
		this.field_70165_t += this.field_70159_w;
		this.field_70163_u += this.field_70181_x;
		this.field_70161_v += this.field_70179_y;
		float horizontal = (float) Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.field_70177_z = (float) (Math.atan2(this.field_70159_w, this.field_70179_y) * (180D / Math.PI));
		this.field_70125_A = (float) (Math.atan2(this.field_70181_x, (double) horizontal) * (180D / Math.PI));
		float drag = this.func_70090_H() ? 0.8F : 0.99F;
		this.field_70159_w *= (double) drag;
		this.field_70181_x *= (double) drag;
		this.field_70179_y *= (double) drag;
		this.field_70181_x -= (double) this.func_70185_h();
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		if (this.field_70192_c != null) {
			compound.func_186854_a("owner", this.field_70192_c.func_110124_au());
		}
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		// The thrower is found again only while it is loaded; the stand-in keeps no lookup by UUID here.
	}
}
