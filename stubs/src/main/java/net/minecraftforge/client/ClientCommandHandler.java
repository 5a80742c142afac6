// Stand-in for Forge's net.minecraftforge.client.ClientCommandHandler.
package net.minecraftforge.client;

import net.minecraft.command.CommandHandler;
import net.minecraft.server.MinecraftServer;

/** The client's own commands (typed in chat, run on the client, never sent to the server). */
public class ClientCommandHandler extends CommandHandler {
	public static final ClientCommandHandler instance = new ClientCommandHandler();

	/** getServer: the client has none. */
	@Override
	protected MinecraftServer getServer() {
		return null;
	}
}
