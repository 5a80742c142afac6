// Stand-in for Minecraft 1.12.2's net.minecraft.command.ICommand.
package net.minecraft.command;

public interface ICommand extends Comparable<ICommand> {
}
