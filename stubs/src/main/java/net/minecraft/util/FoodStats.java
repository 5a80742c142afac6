// Stand-in for Minecraft 1.12.2's net.minecraft.util.FoodStats.
package net.minecraft.util;

import net.minecraft.nbt.NBTTagCompound;

/** A player's food level (0 to 20) and saturation; eating adds to both. */
public class FoodStats {

	private int foodLevel = 20;
	private float foodSaturationLevel;

	/** addStats: the food's points, and its points times the saturation modifier, at most 20 food. */
	public void func_75122_a(int foodLevelIn, float foodSaturationModifier) {
		this.foodLevel = Math.min(this.foodLevel + foodLevelIn, 20);
		this.foodSaturationLevel += foodLevelIn * foodSaturationModifier;
	}

	public void readFromNBT(NBTTagCompound compound) {
		if (compound.func_150297_b("foodLevel", 99)) {
			this.foodLevel = compound.func_74762_e("foodLevel");
			this.foodSaturationLevel = compound.func_74760_g("foodSaturationLevel");
		}
	}

	public void writeToNBT(NBTTagCompound compound) {
		compound.func_74768_a("foodLevel", this.foodLevel);
		compound.func_74776_a("foodSaturationLevel", this.foodSaturationLevel);
	}

	/** getFoodLevel */
	public int func_75116_a() {
		return this.foodLevel;
	}

	public float getSaturationLevel() {
		return this.foodSaturationLevel;
	}

	public void setFoodLevel(int foodLevelIn) {
		this.foodLevel = foodLevelIn;
	}

	public void setSaturationLevel(float level) {
		this.foodSaturationLevel = level;
	}
}
