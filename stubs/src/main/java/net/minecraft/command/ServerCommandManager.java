// Stand-in for Minecraft 1.12.2's net.minecraft.command.ServerCommandManager.
package net.minecraft.command;

import net.minecraft.server.MinecraftServer;

public class ServerCommandManager extends CommandHandler {
	private final MinecraftServer server;

	/**
	 * Unlike Minecraft's, registers no vanilla commands.
	 */
	public ServerCommandManager(MinecraftServer server) {
		this.server = server;
	}

	@Override
	protected MinecraftServer getServer() {
		return server;
	}
}
