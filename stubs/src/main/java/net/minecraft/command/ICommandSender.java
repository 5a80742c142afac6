// Stand-in for Minecraft 1.12.2's net.minecraft.command.ICommandSender.
package net.minecraft.command;

public interface ICommandSender {
}
