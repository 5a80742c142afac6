// Stand-in for Minecraft 1.12.2's net.minecraft.client.util.ITooltipFlag.
package net.minecraft.client.util;

public interface ITooltipFlag {

	public static enum TooltipFlags implements ITooltipFlag {
		NORMAL,
		ADVANCED
	}
}
