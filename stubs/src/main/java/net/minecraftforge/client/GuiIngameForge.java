// Stand-in for Forge's net.minecraftforge.client.GuiIngameForge.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;

public class GuiIngameForge extends GuiIngame {
	/** How far up from the bottom the left (health, armour) and right (food, air) HUD columns reach this frame. */
	public static int left_height = 39;

	public GuiIngameForge(Minecraft mc) {
		super(mc);
	}
}
