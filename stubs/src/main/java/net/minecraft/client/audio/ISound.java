// Stand-in for Minecraft 1.12.2's net.minecraft.client.audio.ISound.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound {

	/** getSoundLocation */
	ResourceLocation func_147650_b();

	public static enum AttenuationType {
		NONE,
		LINEAR
	}
}
