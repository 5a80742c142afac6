// Stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityItem.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An item stack lying in the world; it falls, ages and goes after 6000 ticks. */
public class EntityItem extends Entity {

	private ItemStack item = ItemStack.field_190927_a;
	private int age;
	private int pickupDelay;

	public EntityItem(World worldIn) {
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World worldIn, double x, double y, double z) {
		this(worldIn);
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float) (Math.random() * 360.0D);
	}

	public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
		this(worldIn, x, y, z);
		this.func_92058_a(stack);
	}

	@Override
	protected void func_70088_a() {
	}

	/** getItem */
	public ItemStack getItem() {
		return this.item;
	}

	/** setItem */
	public void func_92058_a(ItemStack stack) {
		this.item = stack;
	}

	/** setPickupDelay */
	public void func_174867_a(int ticks) {
		this.pickupDelay = ticks;
	}

	/** setDefaultPickupDelay */
	public void setDefaultPickupDelay() {
		this.pickupDelay = 10;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.pickupDelay > 0 && this.pickupDelay != 32767) {
			--this.pickupDelay;
		}
		this.move(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70181_x -= 0.04D;
		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;
		++this.age;
		if (this.pickupDelay == 0 && this.field_70170_p != null && !this.field_70170_p.field_72995_K) {
			for (Entity entity : this.entitiesAroundForMove(this.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D))) {
				if (entity instanceof EntityPlayer && entity.func_70089_S() && !this.item.func_190926_b()) {
					this.func_70100_b_((EntityPlayer) entity);
				}
			}
		}
		if (this.age >= 6000 || this.item.func_190926_b()) {
			this.func_70106_y();
		}
	}

	/** onCollideWithPlayer: the player takes what fits in its inventory. */
	public void func_70100_b_(EntityPlayer player) {
		if (this.pickupDelay > 0 || this.item.func_190926_b()) {
			return;
		}
		player.field_71071_by.func_70441_a(this.item);
		if (this.item.func_190926_b()) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		compound.setShort("Age", (short) this.age);
		compound.setShort("PickupDelay", (short) this.pickupDelay);
		if (!this.item.func_190926_b()) {
			compound.func_74782_a("Item", this.item.writeToNBT(new NBTTagCompound()));
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		this.age = compound.getShort("Age");
		this.pickupDelay = compound.getShort("PickupDelay");
		this.func_92058_a(new ItemStack(compound.func_74775_l("Item")));
		if (this.item.func_190926_b()) {
			this.func_70106_y();
		}
	}
}
