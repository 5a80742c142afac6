// Stand-in for Minecraft 1.12.2's net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.IThreadListener;

public class MinecraftServer implements ICommandSender, IThreadListener {
}
