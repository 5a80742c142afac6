// Stand-in for Minecraft 1.12.2's net.minecraft.init.SoundEvents.
package net.minecraft.init;

public class SoundEvents {
}
