// Stand-in for Minecraft 1.12.2's net.minecraft.init.Blocks.
package net.minecraft.init;

public class Blocks {
}
