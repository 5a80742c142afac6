// Stand-in for Minecraft 1.12.2's net.minecraft.client.audio.ISound.
package net.minecraft.client.audio;

public interface ISound {

	public static enum AttenuationType {
		LINEAR
	}
}
