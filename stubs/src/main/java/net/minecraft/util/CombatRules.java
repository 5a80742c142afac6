// Stand-in for Minecraft 1.12.2's net.minecraft.util.CombatRules.
package net.minecraft.util;


public class CombatRules {

	/** getDamageAfterAbsorb: armour points (with toughness) take off up to 80% of the damage. */
	public static float func_189427_a(float damage, float totalArmor, float toughness) {
		float f = 2.0F + toughness / 4.0F;
		float f1 = Math.min(Math.max(totalArmor - damage / f, totalArmor * 0.2F), 20.0F);
		return damage * (1.0F - f1 / 25.0F);
	}

	/** getDamageAfterMagicAbsorb: each protection point removes 4%, at most 80%. */
	public static float func_188401_b(float damage, float enchantModifiers) {
		float f = Math.min(Math.max(enchantModifiers, 0.0F), 20.0F);
		return damage * (1.0F - f / 25.0F);
	}
}
