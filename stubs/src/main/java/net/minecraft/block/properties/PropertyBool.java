// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyBool.
package net.minecraft.block.properties;

public class PropertyBool extends PropertyHelper<Boolean> {
}
