// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityThrowable.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** A thrown entity: flies by its motion with drag and gravity until it hits a block or an entity on its path. */
public abstract class EntityThrowable extends Entity {

	/** thrower */
	protected EntityLivingBase field_70192_c;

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

	/** shoot: thrown where the shooter looks, turned up by pitchOffset, with the shooter's own motion added. */
	public void func_184538_a(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		Vec3d direction = Vec3d.func_189986_a(pitch + pitchOffset, yaw);
		this.func_70186_c(direction.field_72450_a, direction.field_72448_b, direction.field_72449_c, velocity, inaccuracy);
		this.field_70159_w += shooter.field_70159_w;
		this.field_70179_y += shooter.field_70179_y;
		if (!shooter.field_70122_E) {
			this.field_70181_x += shooter.field_70181_x;
		}
	}

	/** shoot: that direction at that speed (the stand-in throws true, with no inaccuracy). */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		double len = Math.sqrt(x * x + y * y + z * z);
		if (len != 0.0D) {
			this.field_70159_w = x / len * velocity;
			this.field_70181_x = y / len * velocity;
			this.field_70179_y = z / len * velocity;
		}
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

	/** Flies one step: the nearest entity on the way (not the thrower in its first five ticks), else the block, is hit. */
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		RayTraceResult hit = this.hitOnMove(this.field_70192_c, 5);
		if (hit != null) {
			this.func_70184_a(hit);
		}
		this.field_70165_t += this.field_70159_w;
		this.field_70163_u += this.field_70181_x;
		this.field_70161_v += this.field_70179_y;
		float horizontal = (float) Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.field_70177_z = (float) Math.toDegrees(Math.atan2(this.field_70159_w, this.field_70179_y));
		this.field_70125_A = (float) Math.toDegrees(Math.atan2(this.field_70181_x, (double) horizontal));
		float drag = this.func_70090_H() ? 0.8F : 0.99F;
		this.field_70159_w *= (double) drag;
		this.field_70181_x *= (double) drag;
		this.field_70179_y *= (double) drag;
		this.field_70181_x -= (double) this.func_70185_h();
		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
	}
}
