// Stand-in for Minecraft 1.12.2's net.minecraft.world.biome.Biome.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A biome with its temperature; the vanilla ones the worlds use are made here. */
public class Biome extends IForgeRegistryEntry.Impl<Biome> {
	public static final Biome PLAINS = vanilla("plains", 0.8F);
	public static final Biome DESERT = vanilla("desert", 2.0F);
	public static final Biome TAIGA = vanilla("taiga", 0.25F);

	private final float temperature;

	private Biome(float temperature) {
		this.temperature = temperature;
	}

	private static Biome vanilla(String id, float temperature) {
		Biome b = new Biome(temperature);
		b.setRegistryName("minecraft:" + id);
		return b;
	}

	/** The temperature at a position: the biome's. */
	public final float func_180626_a(BlockPos pos) {
		return this.temperature;
	}
}
