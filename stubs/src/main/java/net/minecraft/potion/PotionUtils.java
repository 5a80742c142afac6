// Stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionUtils.
package net.minecraft.potion;

public class PotionUtils {
}
