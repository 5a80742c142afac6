// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.IGuiHandler.
package net.minecraftforge.fml.common.network;

public interface IGuiHandler {
}
