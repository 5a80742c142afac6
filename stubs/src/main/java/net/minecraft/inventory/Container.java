// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container.
package net.minecraft.inventory;

public abstract class Container {
}
