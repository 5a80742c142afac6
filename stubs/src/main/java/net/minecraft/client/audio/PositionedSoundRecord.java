// Stand-in for Minecraft 1.12.2's net.minecraft.client.audio.PositionedSoundRecord.
package net.minecraft.client.audio;

public class PositionedSoundRecord implements ISound {
}
