// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityArrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityArrow extends Entity {

	/** shootingEntity */
	public Entity field_70250_c;
	private double damage = 2.0D;

	public EntityArrow(World worldIn) {
		super(worldIn);
		this.func_70105_a(0.5F, 0.5F);
	}

	public EntityArrow(World worldIn, double x, double y, double z) {
		this(worldIn);
		this.func_70107_b(x, y, z);
	}

	public EntityArrow(World worldIn, EntityLivingBase shooter) {
		this(worldIn, shooter.field_70165_t, shooter.field_70163_u + (double) shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
		this.field_70250_c = shooter;
	}

	@Override
	protected void func_70088_a() {
	}

	/** setDamage */
	public void func_70239_b(double damageIn) {
		this.damage = damageIn;
	}

	/** getDamage */
	public double getDamage() {
		return this.damage;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		compound.func_74780_a("damage", this.damage);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		if (compound.func_150297_b("damage", 99)) {
			this.damage = compound.func_74769_h("damage");
		}
	}
}
