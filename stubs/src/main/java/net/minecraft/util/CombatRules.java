// Stand-in for Minecraft 1.12.2's net.minecraft.util.CombatRules.
package net.minecraft.util;

/** How much of a hit protection lets through: the more points, the less damage (20 points halve it). */
public class CombatRules {

	/** getDamageAfterAbsorb: armour and toughness points both protect. */
	public static float func_189427_a(float damage, float totalArmor, float toughness) {
		return func_188401_b(damage, totalArmor + toughness);
	}

	/** getDamageAfterMagicAbsorb */
	public static float func_188401_b(float damage, float points) {
		return damage * 20.0F / (20.0F + Math.max(points, 0.0F));
	}
}
