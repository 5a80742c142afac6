// Stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityBoat.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A boat: a player right-clicking it rides it; each tick it moves by its motion with drag and stays at its
 * height (it floats); hit hard enough it breaks and drops its item.
 */
public class EntityBoat extends Entity {

	private int timeSinceHit;
	private float damageTaken;
	private int forwardDirection = 1;

	public EntityBoat(World worldIn) {
		super(worldIn);
		this.func_70105_a(1.375F, 0.5625F);
	}

	public EntityBoat(World worldIn, double x, double y, double z) {
		this(worldIn);
		this.func_70107_b(x, y, z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}

	@Override
	protected void func_70088_a() {
	}

	/** getItemBoat */
	public Item func_184455_j() {
		return null;
	}

	@Override
	public boolean func_70067_L() {
		return !this.field_70128_L;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (this.func_180431_b(source) || this.field_70128_L) {
			return false;
		}
		this.forwardDirection = -this.forwardDirection;
		this.timeSinceHit = 10;
		this.damageTaken += amount * 10.0F;
		this.field_70133_I = true;
		boolean creative = source.func_76346_g() instanceof EntityPlayer && ((EntityPlayer) source.func_76346_g()).func_184812_l_();
		if (creative || this.damageTaken > 40.0F) {
			if (!creative && this.func_184455_j() != null) {
				this.func_70099_a(new ItemStack(this.func_184455_j()), 0.0F);
			}
			this.func_70106_y();
		}
		return true;
	}

	@Override
	public void func_70071_h_() {
		if (this.timeSinceHit > 0) {
			--this.timeSinceHit;
		}
		if (this.damageTaken > 0.0F) {
			this.damageTaken = Math.max(0.0F, this.damageTaken - 1.0F);
		}
		super.func_70071_h_();
		this.move(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.9D;
		this.field_70181_x = 0.0D;
		this.field_70179_y *= 0.9D;
		for (Entity passenger : this.getPassengers()) {
			passenger.func_70107_b(this.field_70165_t, this.field_70163_u + 0.3D, this.field_70161_v);
		}
	}

	/** getTimeSinceHit */
	public int func_70268_h() {
		return this.timeSinceHit;
	}

	/** getDamageTaken */
	public float func_70271_g() {
		return this.damageTaken;
	}

	/** getForwardDirection */
	public int func_70267_i() {
		return this.forwardDirection;
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
	}
}
