// Stand-in for Minecraft 1.12.2's net.minecraft.client.util.ITooltipFlag.
package net.minecraft.client.util;

public interface ITooltipFlag {

	/** isAdvanced */
	boolean func_194127_a();
}
