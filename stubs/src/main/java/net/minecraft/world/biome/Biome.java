// Stand-in for Minecraft 1.12.2's net.minecraft.world.biome.Biome.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A biome with its temperature; the vanilla ones the worlds use are made (and registered) here. */
public class Biome extends IForgeRegistryEntry.Impl<Biome> {
	public static final Biome PLAINS = vanilla("plains", 0.8F);
	public static final Biome DESERT = vanilla("desert", 2.0F);
	public static final Biome TAIGA = vanilla("taiga", 0.25F);

	private final float temperature;

	public Biome(float temperature) {
		this.temperature = temperature;
	}

	private static Biome vanilla(String id, float temperature) {
		Biome b = new Biome(temperature);
		b.setRegistryName("minecraft:" + id);
		ForgeRegistries.BIOMES.register(b);
		return b;
	}

	/** The temperature at a position: colder by 0.05 for every 30 blocks above sea level (64). */
	public final float func_180626_a(BlockPos pos) {
		int above = pos.func_177956_o() - 64;
		return above > 0 ? this.temperature - above * 0.05F / 30.0F : this.temperature;
	}
}
