// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumParticleTypes.
package net.minecraft.util;

/** Only the particle types the mod names; the id is the ordinal (the mod adds more with EnumHelper). */
public enum EnumParticleTypes {
	EXPLOSION_NORMAL, EXPLOSION_LARGE, EXPLOSION_HUGE, WATER_BUBBLE, WATER_SPLASH, CRIT_MAGIC, SMOKE_NORMAL, SMOKE_LARGE, FLAME, LAVA,
	CLOUD, WATER_DROP, ITEM_CRACK, BLOCK_CRACK;

	public int func_179348_c() {
		return this.ordinal();
	}
}
