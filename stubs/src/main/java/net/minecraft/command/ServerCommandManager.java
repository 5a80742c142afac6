// Stand-in for Minecraft 1.12.2's net.minecraft.command.ServerCommandManager.
package net.minecraft.command;

public class ServerCommandManager {
}
