// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyEnum.
package net.minecraft.block.properties;

public class PropertyEnum<T extends Enum<T> & net.minecraft.util.IStringSerializable> extends PropertyHelper<T> {
}
