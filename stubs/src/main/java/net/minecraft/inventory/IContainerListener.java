// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.IContainerListener.
package net.minecraft.inventory;

public interface IContainerListener {
}
