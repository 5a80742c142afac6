// Stand-in for Minecraft 1.12.2's net.minecraft.command.CommandHandler.
package net.minecraft.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/** Tient les commandes par nom et alias ; exécute une ligne tapée (avec ou sans '/'), une erreur en rouge à l'expéditeur. */
public abstract class CommandHandler implements ICommandManager {
	private final Map<String, ICommand> commandMap = new HashMap<String, ICommand>();

	@Override
	public int func_71556_a(ICommandSender sender, String rawCommand) {
		String line = rawCommand.trim();
		String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ");
		ICommand command = commandMap.get(words[0]);
		String error;
		if (command == null) {
			// Minecraft sends translated text; both refusals here are plain English.
			error = "Unknown command: " + words[0];
		} else if (!command.func_184882_a(getServer(), sender)) {
			error = "You may not use " + words[0];
		} else {
			try {
				command.func_184881_a(getServer(), sender, Arrays.copyOfRange(words, 1, words.length));
				return 1;
			} catch (CommandException e) {
				error = e.getMessage();
			}
		}
		TextComponentString msg = new TextComponentString(error);
		msg.func_150256_b().func_150238_a(TextFormatting.RED);
		sender.func_145747_a(msg);
		return 0;
	}

	protected abstract MinecraftServer getServer();

	public ICommand func_71560_a(ICommand command) {
		commandMap.put(command.func_71517_b(), command);
		for (String alias : command.func_71514_a()) {
			// Unlike Minecraft, an alias already in the map is never replaced here.
			commandMap.putIfAbsent(alias, command);
		}
		return command;
	}

	/** Ce que propose la commande tapée pour son dernier argument (la touche Tab). */
	@Override
	public List<String> getTabCompletions(ICommandSender sender, String input, @Nullable BlockPos pos) {
		String[] words = (input.startsWith("/") ? input.substring(1) : input).split(" ", -1);
		ICommand command = commandMap.get(words[0]);
		// For the command word alone Minecraft proposes matching names; this stub proposes none.
		if (command == null || words.length == 1) {
			return Collections.<String>emptyList();
		}
		return command.func_184883_a(getServer(), sender, Arrays.copyOfRange(words, 1, words.length), pos);
	}

	@Override
	public Map<String, ICommand> getCommands() {
		return commandMap;
	}
}
