// Stand-in for Minecraft 1.12.2's net.minecraft.client.audio.PositionedSoundRecord.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

/** A sound at a place (no sound is played here). */
public class PositionedSoundRecord implements ISound {

	/**
	 * All arguments are dropped here, unlike Minecraft, which keeps them for the sound system.
	 */
	public PositionedSoundRecord(ResourceLocation soundId, SoundCategory categoryIn, float volumeIn, float pitchIn, boolean repeatIn,
			int repeatDelayIn, ISound.AttenuationType attenuationTypeIn, float xIn, float yIn, float zIn) {
	}
}
