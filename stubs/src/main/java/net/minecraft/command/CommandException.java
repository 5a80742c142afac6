// Stand-in for Minecraft 1.12.2's net.minecraft.command.CommandException.
package net.minecraft.command;

/** Une commande refusée : son message va, tel quel, à l'expéditeur (le mod ne passe aucun argument de format). */
public class CommandException extends Exception {
	public CommandException(String message, Object... objects) {
		super(message, null, false, true);
	}
}
