// Stand-in for Minecraft 1.12.2's net.minecraft.enchantment.EnchantmentHelper.
package net.minecraft.enchantment;

public class EnchantmentHelper {
}
