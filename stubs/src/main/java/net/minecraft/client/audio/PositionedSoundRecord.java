// Stand-in for Minecraft 1.12.2's net.minecraft.client.audio.PositionedSoundRecord.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

/** A sound at a place: kept as given (playing it is a no-op). */
public class PositionedSoundRecord implements ISound {
	protected final ResourceLocation positionedSoundLocation;
	protected final SoundCategory category;
	protected final float volume;
	protected final float pitch;
	protected final boolean repeat;
	protected final int repeatDelay;
	protected final ISound.AttenuationType attenuationType;
	protected final float xPosF;
	protected final float yPosF;
	protected final float zPosF;

	public PositionedSoundRecord(ResourceLocation soundId, SoundCategory categoryIn, float volumeIn, float pitchIn, boolean repeatIn,
			int repeatDelayIn, ISound.AttenuationType attenuationTypeIn, float xIn, float yIn, float zIn) {
		this.positionedSoundLocation = soundId;
		this.category = categoryIn;
		this.volume = volumeIn;
		this.pitch = pitchIn;
		this.repeat = repeatIn;
		this.repeatDelay = repeatDelayIn;
		this.attenuationType = attenuationTypeIn;
		this.xPosF = xIn;
		this.yPosF = yIn;
		this.zPosF = zIn;
	}
}
