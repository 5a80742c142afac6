// Stand-in for Minecraft 1.12.2's net.minecraft.world.biome.Biome.
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A biome: a name, a temperature and a rainfall; the vanilla ones the worlds use are made here. */
public class Biome extends IForgeRegistryEntry.Impl<Biome> {
	public static final Biome PLAINS = vanilla("plains", "Plains", 0.8F, 0.4F);
	public static final Biome OCEAN = vanilla("ocean", "Ocean", 0.5F, 0.5F);
	public static final Biome DESERT = vanilla("desert", "Desert", 2.0F, 0.0F);
	public static final Biome FOREST = vanilla("forest", "Forest", 0.7F, 0.8F);
	public static final Biome TAIGA = vanilla("taiga", "Taiga", 0.25F, 0.8F);
	public static final Biome SWAMPLAND = vanilla("swampland", "Swampland", 0.8F, 0.9F);
	public static final Biome RIVER = vanilla("river", "River", 0.5F, 0.5F);
	public static final Biome ICE_PLAINS = vanilla("ice_flats", "Ice Plains", 0.0F, 0.5F);
	public static final Biome BEACH = vanilla("beaches", "Beach", 0.8F, 0.4F);
	public static final Biome JUNGLE = vanilla("jungle", "Jungle", 0.95F, 0.9F);
	public static final Biome SAVANNA = vanilla("savanna", "Savanna", 1.2F, 0.0F);

	private final String biomeName;
	private final float temperature;
	private final float rainfall;

	public Biome(String biomeName, float temperature, float rainfall) {
		this.biomeName = biomeName;
		this.temperature = temperature;
		this.rainfall = rainfall;
	}

	private static Biome vanilla(String id, String name, float temperature, float rainfall) {
		Biome b = new Biome(name, temperature, rainfall);
		b.setRegistryName("minecraft:" + id);
		func_185354_a(b);
		return b;
	}

	/** Puts a vanilla biome in Forge's biome registry. */
	private static void func_185354_a(Biome biome) {
		ForgeRegistries.BIOMES.register(biome);
	}

	public static Biome func_180276_a(ResourceLocation name) {
		return ForgeRegistries.BIOMES.getValue(name);
	}

	public String func_185359_l() {
		return this.biomeName;
	}

	public final float func_185353_n() {
		return this.temperature;
	}

	/** The temperature at a position: colder by 0.05 for every 30 blocks above sea level (64). */
	public final float func_180626_a(BlockPos pos) {
		int above = pos.func_177956_o() - 64;
		return above > 0 ? this.temperature - above * 0.05F / 30.0F : this.temperature;
	}

	public final float func_76727_i() {
		return this.rainfall;
	}

	public boolean func_76738_d() {
		return this.rainfall > 0.0F && this.temperature >= 0.15F;
	}

	public boolean func_76746_c() {
		return this.temperature < 0.15F;
	}
}
