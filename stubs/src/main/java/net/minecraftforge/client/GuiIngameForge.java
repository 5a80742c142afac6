// Stand-in for Forge's net.minecraftforge.client.GuiIngameForge.
package net.minecraftforge.client;

public class GuiIngameForge {
}
