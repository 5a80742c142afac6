// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumParticleTypes.
package net.minecraft.util;

/** Only the particle types the mod names; ids follow declaration order (mods add more with EnumHelper). */
public enum EnumParticleTypes {
	EXPLOSION_NORMAL("explode", 0, true, 0),
	EXPLOSION_LARGE("largeexplode", 1, true, 0),
	EXPLOSION_HUGE("hugeexplosion", 2, true, 0),
	WATER_BUBBLE("bubble", 3, false, 0),
	WATER_SPLASH("splash", 4, false, 0),
	CRIT_MAGIC("magicCrit", 5, false, 0),
	SMOKE_NORMAL("smoke", 6, false, 0),
	SMOKE_LARGE("largesmoke", 7, false, 0),
	FLAME("flame", 8, false, 0),
	LAVA("lava", 9, false, 0),
	CLOUD("cloud", 10, false, 0),
	WATER_DROP("droplet", 11, false, 0),
	ITEM_CRACK("iconcrack", 12, false, 2),
	BLOCK_CRACK("blockcrack", 13, false, 1);

	private final String particleName;
	private final int particleID;
	private final boolean shouldIgnoreRange;
	private final int argumentCount;

	EnumParticleTypes(String particleNameIn, int particleIDIn, boolean shouldIgnoreRangeIn, int argumentCountIn) {
		this.particleName = particleNameIn;
		this.particleID = particleIDIn;
		this.shouldIgnoreRange = shouldIgnoreRangeIn;
		this.argumentCount = argumentCountIn;
	}

	/** getParticleID */
	public int func_179348_c() {
		return this.particleID;
	}
}
