// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumParticleTypes.
package net.minecraft.util;

public enum EnumParticleTypes {
	EXPLOSION_NORMAL, EXPLOSION_LARGE, EXPLOSION_HUGE, WATER_BUBBLE, WATER_SPLASH, CRIT_MAGIC, SMOKE_NORMAL,
	SMOKE_LARGE, FLAME, LAVA, CLOUD, WATER_DROP, ITEM_CRACK, BLOCK_CRACK
}
