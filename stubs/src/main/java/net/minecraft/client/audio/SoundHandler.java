// Stand-in for Minecraft 1.12.2's net.minecraft.client.audio.SoundHandler.
package net.minecraft.client.audio;

/** Sound output: no-op. */
public class SoundHandler {

	/** playSound */
	public void func_147682_a(ISound sound) {
	}
}
