// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyInteger.
package net.minecraft.block.properties;

public class PropertyInteger extends PropertyHelper<Integer> {
}
