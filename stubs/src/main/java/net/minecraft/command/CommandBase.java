// Stand-in for Minecraft 1.12.2's net.minecraft.command.CommandBase.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
}
