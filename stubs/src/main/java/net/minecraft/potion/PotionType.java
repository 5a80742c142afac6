// Stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionType.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {

	private final String baseName;
	private final List<PotionEffect> effects;

	public PotionType(PotionEffect... effectsIn) {
		this(null, effectsIn);
	}

	public PotionType(String baseNameIn, PotionEffect... effectsIn) {
		this.baseName = baseNameIn;
		this.effects = Collections.unmodifiableList(new ArrayList<PotionEffect>(Arrays.asList(effectsIn)));
	}

	/** getNamePrefixed */
	public String func_185174_b(String prefix) {
		return prefix + (this.baseName == null ? "" : this.baseName);
	}

	/** getEffects */
	public List<PotionEffect> func_185170_a() {
		return this.effects;
	}

	/** hasInstantEffect */
	public boolean func_185172_c() {
		for (PotionEffect effect : this.effects) {
			if (effect.func_188419_a().func_76403_b()) {
				return true;
			}
		}
		return false;
	}
}
