// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.MapColor.
package net.minecraft.block.material;

/** A block's colour on maps; no maps are drawn here. */
public class MapColor {
}
