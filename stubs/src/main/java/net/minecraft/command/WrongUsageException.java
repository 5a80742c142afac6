// Stand-in for Minecraft 1.12.2's net.minecraft.command.WrongUsageException.
package net.minecraft.command;

public class WrongUsageException extends SyntaxErrorException {
	public WrongUsageException(String message, Object... objects) {
		super(message, objects);
	}
}
