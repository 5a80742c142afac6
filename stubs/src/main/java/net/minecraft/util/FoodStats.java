// Stand-in for Minecraft 1.12.2's net.minecraft.util.FoodStats.
package net.minecraft.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

/** Food level 0-20, saturation, exhaustion; a full bar heals, an empty one starves. */
public class FoodStats {

	private int foodLevel = 20;
	private float foodSaturationLevel = 5.0F;
	private float foodExhaustionLevel;
	private int foodTimer;

	/** addStats */
	public void func_75122_a(int foodLevelIn, float foodSaturationModifier) {
		this.foodLevel = Math.min(foodLevelIn + this.foodLevel, 20);
		this.foodSaturationLevel = Math.min(this.foodSaturationLevel + (float) foodLevelIn * foodSaturationModifier * 2.0F, (float) this.foodLevel);
	}

	/** onUpdate */
	public void func_75118_a(EntityPlayer player) {
		if (this.foodExhaustionLevel > 4.0F) {
			this.foodExhaustionLevel -= 4.0F;
			if (this.foodSaturationLevel > 0.0F) {
				this.foodSaturationLevel = Math.max(this.foodSaturationLevel - 1.0F, 0.0F);
			} else {
				this.foodLevel = Math.max(this.foodLevel - 1, 0);
			}
		}
		if (this.foodLevel >= 18 && player.func_110143_aJ() > 0.0F && player.func_110143_aJ() < player.func_110138_aP()) {
			++this.foodTimer;
			if (this.foodTimer >= 80) {
				player.func_70691_i(1.0F);
				this.func_75113_a(6.0F);
				this.foodTimer = 0;
			}
		} else if (this.foodLevel <= 0) {
			++this.foodTimer;
			if (this.foodTimer >= 80) {
				if (player.func_110143_aJ() > 10.0F) {
					player.func_70097_a(DamageSource.field_76366_f, 1.0F);
				}
				this.foodTimer = 0;
			}
		} else {
			this.foodTimer = 0;
		}
	}

	/** readNBT */
	public void func_75112_a(NBTTagCompound compound) {
		if (compound.func_150297_b("foodLevel", 99)) {
			this.foodLevel = compound.func_74762_e("foodLevel");
			this.foodTimer = compound.func_74762_e("foodTickTimer");
			this.foodSaturationLevel = compound.func_74760_g("foodSaturationLevel");
			this.foodExhaustionLevel = compound.func_74760_g("foodExhaustionLevel");
		}
	}

	/** writeNBT */
	public void func_75117_b(NBTTagCompound compound) {
		compound.func_74768_a("foodLevel", this.foodLevel);
		compound.func_74768_a("foodTickTimer", this.foodTimer);
		compound.func_74776_a("foodSaturationLevel", this.foodSaturationLevel);
		compound.func_74776_a("foodExhaustionLevel", this.foodExhaustionLevel);
	}

	/** getFoodLevel */
	public int func_75116_a() {
		return this.foodLevel;
	}

	/** needFood */
	public boolean func_75121_c() {
		return this.foodLevel < 20;
	}

	/** addExhaustion */
	public void func_75113_a(float exhaustion) {
		this.foodExhaustionLevel = Math.min(this.foodExhaustionLevel + exhaustion, 40.0F);
	}

	/** getSaturationLevel */
	public float getSaturationLevel() {
		return this.foodSaturationLevel;
	}

	/** setFoodLevel */
	public void setFoodLevel(int foodLevelIn) {
		this.foodLevel = foodLevelIn;
	}

	/** setFoodSaturationLevel */
	public void setSaturationLevel(float level) {
		this.foodSaturationLevel = level;
	}
}
