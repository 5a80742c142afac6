// Stand-in for Minecraft 1.12.2's net.minecraft.util.SoundEvent.
package net.minecraft.util;

import net.minecraft.util.registry.RegistrySimple;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {

	/** REGISTRY: the vanilla sounds by name. */
	public static final RegistrySimple<ResourceLocation, SoundEvent> field_187505_a = new RegistrySimple<ResourceLocation, SoundEvent>();

	static {
		// a vanilla sound the mod looks up by name without a SoundEvents field
		registerVanilla("entity.sheep.shear");
	}

	private final ResourceLocation soundName;

	public SoundEvent(ResourceLocation soundNameIn) {
		this.soundName = soundNameIn;
	}

	/** getSoundName */
	public ResourceLocation func_187503_a() {
		return this.soundName;
	}

	/** The vanilla sound of that name, made and kept in the registry on first use (SoundEvents reads its fields from here). */
	public static SoundEvent registerVanilla(String name) {
		ResourceLocation location = new ResourceLocation(name);
		SoundEvent sound = field_187505_a.func_82594_a(location);
		if (sound == null) {
			sound = new SoundEvent(location);
			sound.setRegistryName(location);
			field_187505_a.func_82595_a(location, sound);
		}
		return sound;
	}

	@Override
	public String toString() {
		return "SoundEvent[" + this.soundName + "]";
	}
}
