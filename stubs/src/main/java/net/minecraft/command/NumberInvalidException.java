// Stand-in for Minecraft 1.12.2's net.minecraft.command.NumberInvalidException.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
	public NumberInvalidException(String message) {
		super(message);
	}
}
