// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityPotion.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/** A thrown splash potion: on impact its effects go to the living entities within 4 blocks, and it breaks. */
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
		this.func_184541_a(potionDamageIn);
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
		// Each living entity within 4 blocks gets every effect at full strength, instant ones with
		// factor 1.0; Minecraft instead weakens both with distance from the impact.
		for (Entity entity : this.entitiesAroundForMove(this.func_174813_aQ().func_186662_g(4.0D))) {
			if (entity instanceof EntityLivingBase && this.func_70068_e(entity) < 16.0D) {
				for (PotionEffect effect : PotionUtils.getEffects(this.potion)) {
					if (effect.func_188419_a().func_76403_b()) {
						effect.func_188419_a().func_180793_a(this, this.func_85052_h(), (EntityLivingBase) entity, effect.func_76458_c(), 1.0D);
					} else {
						((EntityLivingBase) entity).func_70690_d(effect);
					}
				}
			}
		}
		this.func_70106_y();
	}

}
