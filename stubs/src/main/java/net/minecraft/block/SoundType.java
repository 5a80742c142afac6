// Stand-in for Minecraft 1.12.2's net.minecraft.block.SoundType.
package net.minecraft.block;

/** The sounds of a block; none are played here. */
public class SoundType {
	public static final SoundType field_185848_a = new SoundType();
	public static final SoundType field_185851_d = new SoundType();
	public static final SoundType field_185852_e = new SoundType();
}
