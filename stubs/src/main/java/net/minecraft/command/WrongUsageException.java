// Stand-in for Minecraft 1.12.2's net.minecraft.command.WrongUsageException.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
	public WrongUsageException(String message) {
		super(message);
	}
}
