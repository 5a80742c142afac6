// Stand-in for Minecraft 1.12.2's net.minecraft.creativetab.CreativeTabs.
package net.minecraft.creativetab;

public abstract class CreativeTabs {
}
