// Stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityItem.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** An item stack lying in the world; it falls, a player walking on it takes it, and it goes after 6000 ticks. */
public class EntityItem extends Entity {

	private ItemStack item;
	private int age;
	private int pickupDelay;

	public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
		this.func_70107_b(x, y, z);
		this.item = stack;
	}

	@Override
	protected void func_70088_a() {
	}

	public ItemStack getItem() {
		return this.item;
	}

	/** No player takes the item for that many ticks. */
	public void setPickupDelay(int ticks) {
		this.pickupDelay = ticks;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.pickupDelay > 0) {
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
				if (entity instanceof EntityPlayer && entity.func_70089_S()) {
					// the player takes what fits in its inventory
					((EntityPlayer) entity).field_71071_by.func_70441_a(this.item);
				}
			}
		}
		if (this.age >= 6000 || this.item.func_190926_b()) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
	}
}
