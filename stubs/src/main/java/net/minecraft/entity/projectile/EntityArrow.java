// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityArrow.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An arrow shot from the shooter's eyes, carrying the damage it deals. */
public abstract class EntityArrow extends Entity {

	private double damage = 2.0D;

	public EntityArrow(World worldIn, EntityLivingBase shooter) {
		super(worldIn);
		this.func_70105_a(0.5F, 0.5F);
		this.func_70107_b(shooter.field_70165_t, shooter.field_70163_u + (double) shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
	}

	@Override
	protected void func_70088_a() {
	}

	/** setDamage */
	public void func_70239_b(double damageIn) {
		this.damage = damageIn;
	}

	public double getDamage() {
		return this.damage;
	}

	/**
	 * Writes nothing in this stub, unlike Minecraft, which saves the arrow's state, its damage
	 * included.
	 */
	@Override
	public void func_70014_b(NBTTagCompound compound) {
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
	}
}
