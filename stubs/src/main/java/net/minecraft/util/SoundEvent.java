// Stand-in for Minecraft 1.12.2's net.minecraft.util.SoundEvent.
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {

	private static final Map<ResourceLocation, SoundEvent> VANILLA = new LinkedHashMap<ResourceLocation, SoundEvent>();
	/** REGISTRY: the vanilla sounds by name. */
	public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = new RegistryNamespaced<ResourceLocation, SoundEvent>();
	private static int nextId;

	static {
		// Vanilla sounds the mod looks up by name without a SoundEvents field.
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

	/** The vanilla sound of that name, made and kept on first use (SoundEvents reads its fields from here). */
	public static SoundEvent registerVanilla(String name) {
		ResourceLocation location = new ResourceLocation(name);
		SoundEvent sound = VANILLA.get(location);
		if (sound == null) {
			sound = new SoundEvent(location);
			sound.setRegistryName(location);
			VANILLA.put(location, sound);
			field_187505_a.func_177775_a(nextId++, location, sound);
		}
		return sound;
	}

	@Override
	public String toString() {
		return "SoundEvent[" + this.soundName + "]";
	}
}
