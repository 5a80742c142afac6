// Stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionType.
package net.minecraft.potion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.registries.IForgeRegistryEntry;

/** A kind of potion: its effects (the name is only shown by the client). */
public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {

	private final List<PotionEffect> effects;

	public PotionType(String baseNameIn, PotionEffect... effectsIn) {
		// The name is ignored here, while the real class keeps it.
		this.effects = Collections.unmodifiableList(Arrays.asList(effectsIn));
	}

	/** getEffects */
	public List<PotionEffect> func_185170_a() {
		return this.effects;
	}
}
