// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyDirection.
package net.minecraft.block.properties;

public class PropertyDirection extends PropertyEnum<net.minecraft.util.EnumFacing> {
}
