// Stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionEffect.
package net.minecraft.potion;

public class PotionEffect implements Comparable<PotionEffect> {

	@Override
	public int compareTo(PotionEffect other) {
		return 0;
	}
}
