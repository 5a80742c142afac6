// Stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityFallingBlock.
package net.minecraft.entity.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A block state that flies with its motion and falls; it goes after 600 ticks (the stand-in does not place it back). */
public class EntityFallingBlock extends Entity {

	private IBlockState fallTile;
	/** fallTime */
	public int field_145812_b;
	/** shouldDropItem */
	public boolean field_145813_c = true;

	public EntityFallingBlock(World worldIn) {
		super(worldIn);
		this.func_70105_a(0.98F, 0.98F);
	}

	public EntityFallingBlock(World worldIn, double x, double y, double z, IBlockState fallingBlockState) {
		this(worldIn);
		this.fallTile = fallingBlockState;
		this.func_70107_b(x, y + (double) ((1.0F - this.field_70131_O) / 2.0F), z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	public boolean func_70067_L() {
		return !this.field_70128_L;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		++this.field_145812_b;
		this.field_70181_x -= 0.04D;
		this.move(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;
		if (this.field_145812_b > 600) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		compound.func_74768_a("Time", this.field_145812_b);
		compound.func_74757_a("DropItem", this.field_145813_c);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		this.field_145812_b = compound.func_74762_e("Time");
		if (compound.func_150297_b("DropItem", 99)) {
			this.field_145813_c = compound.func_74767_n("DropItem");
		}
	}
}
