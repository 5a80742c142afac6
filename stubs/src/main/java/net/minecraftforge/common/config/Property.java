// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.Property.
package net.minecraftforge.common.config;

public class Property {
}
