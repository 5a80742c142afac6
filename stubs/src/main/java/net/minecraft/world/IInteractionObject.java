// Stand-in for Minecraft 1.12.2's net.minecraft.world.IInteractionObject.
package net.minecraft.world;

public interface IInteractionObject extends IWorldNameable {
}
