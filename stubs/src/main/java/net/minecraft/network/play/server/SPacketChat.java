// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketChat.
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.text.ITextComponent;

public class SPacketChat implements Packet<INetHandler> {
	/**
	 * Holds no chat type, unlike the game's packet.
	 */
	private final ITextComponent chatComponent;

	public SPacketChat(ITextComponent component) {
		this.chatComponent = component;
	}

	public ITextComponent getMessage() {
		return chatComponent;
	}
}
