// Stand-in for Minecraft 1.12.2's net.minecraft.network.INetHandler.
package net.minecraft.network;

import net.minecraft.util.text.ITextComponent;

public interface INetHandler {
	void func_147231_a(ITextComponent reason);
}
