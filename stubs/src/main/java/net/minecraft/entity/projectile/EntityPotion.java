// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityPotion.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A thrown splash potion: on impact its effects go to the living entities within 4 blocks. */
public class EntityPotion extends EntityThrowable {

	private ItemStack potion = ItemStack.field_190927_a;

	public EntityPotion(World worldIn) {
		super(worldIn);
	}

	public EntityPotion(World worldIn, EntityLivingBase throwerIn, ItemStack potionDamageIn) {
		super(worldIn, throwerIn);
		this.func_184541_a(potionDamageIn);
	}

	public EntityPotion(World worldIn, double x, double y, double z, ItemStack potionDamageIn) {
		super(worldIn, x, y, z);
		if (!potionDamageIn.func_190926_b()) {
			this.func_184541_a(potionDamageIn);
		}
	}

	/** getPotion */
	public ItemStack func_184543_l() {
		return this.potion;
	}

	/** setItem */
	public void func_184541_a(ItemStack stack) {
		this.potion = stack.func_77946_l();
	}

	@Override
	protected float func_70185_h() {
		return 0.05F;
	}

	@Override
	protected void func_70184_a(RayTraceResult result) {
		List<PotionEffect> effects = PotionUtils.func_185189_a(this.potion);
		if (!effects.isEmpty()) {
			AxisAlignedBB box = this.func_174813_aQ().func_72314_b(4.0D, 2.0D, 4.0D);
			for (Entity entity : this.entitiesAroundForMove(box)) {
				if (!(entity instanceof EntityLivingBase)) {
					continue;
				}
				EntityLivingBase living = (EntityLivingBase) entity;
				double distanceSq = this.func_70068_e(living);
				if (distanceSq < 16.0D) {
					double scale = 1.0D - Math.sqrt(distanceSq) / 4.0D;
					if (entity == result.field_72308_g) {
						scale = 1.0D;
					}
					for (PotionEffect effect : effects) {
						if (effect.func_188419_a().func_76403_b()) {
							effect.func_188419_a().func_180793_a(this, this.func_85052_h(), living, effect.func_76458_c(), scale);
						} else {
							int duration = (int) (scale * (double) effect.func_76459_b() + 0.5D);
							if (duration > 20) {
								living.func_70690_d(new PotionEffect(effect.func_188419_a(), duration, effect.func_76458_c(),
										effect.func_82720_e(), effect.func_188418_e()));
							}
						}
					}
				}
			}
		}
		this.func_70106_y();
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		ItemStack stack = new ItemStack(compound.func_74775_l("Potion"));
		if (stack.func_190926_b()) {
			this.func_70106_y();
		} else {
			this.func_184541_a(stack);
		}
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		if (!this.potion.func_190926_b()) {
			compound.func_74782_a("Potion", this.potion.writeToNBT(new NBTTagCompound()));
		}
	}
}
