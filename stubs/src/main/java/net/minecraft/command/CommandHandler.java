// Stand-in for Minecraft 1.12.2's net.minecraft.command.CommandHandler.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

/** Tient les commandes par nom et alias ; exécute une ligne tapée (avec ou sans '/'). */
public abstract class CommandHandler implements ICommandManager {
	private final Map<String, ICommand> commandMap = new TreeMap<String, ICommand>();
	private final Set<ICommand> commandSet = new HashSet<ICommand>();

	@Override
	public int func_71556_a(ICommandSender sender, String rawCommand) {
		rawCommand = rawCommand.trim();
		if (rawCommand.startsWith("/")) {
			rawCommand = rawCommand.substring(1);
		}
		String[] words = rawCommand.split(" ");
		String name = words[0];
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		ICommand command = commandMap.get(name);
		if (command == null) {
			TextComponentTranslation msg = new TextComponentTranslation("commands.generic.notFound");
			msg.func_150256_b().func_150238_a(TextFormatting.RED);
			sender.func_145747_a(msg);
			return 0;
		}
		if (!command.func_184882_a(getServer(), sender)) {
			TextComponentTranslation msg = new TextComponentTranslation("commands.generic.permission");
			msg.func_150256_b().func_150238_a(TextFormatting.RED);
			sender.func_145747_a(msg);
			return 0;
		}
		return func_175786_a(sender, args, command, rawCommand) ? 1 : 0;
	}

	protected boolean func_175786_a(ICommandSender sender, String[] args, ICommand command, String input) {
		try {
			command.func_184881_a(getServer(), sender, args);
			return true;
		} catch (WrongUsageException e) {
			TextComponentTranslation usage = new TextComponentTranslation(e.getMessage(), e.func_74844_a());
			TextComponentTranslation msg = new TextComponentTranslation("commands.generic.usage", usage);
			msg.func_150256_b().func_150238_a(TextFormatting.RED);
			sender.func_145747_a(msg);
		} catch (CommandException e) {
			TextComponentTranslation msg = new TextComponentTranslation(e.getMessage(), e.func_74844_a());
			msg.func_150256_b().func_150238_a(TextFormatting.RED);
			sender.func_145747_a(msg);
		} catch (Throwable t) {
			TextComponentTranslation msg = new TextComponentTranslation("commands.generic.exception");
			msg.func_150256_b().func_150238_a(TextFormatting.RED);
			sender.func_145747_a(msg);
			System.err.println("Couldn't process command: " + input);
			t.printStackTrace();
		}
		return false;
	}

	protected abstract MinecraftServer getServer();

	public ICommand func_71560_a(ICommand command) {
		commandMap.put(command.func_71517_b(), command);
		commandSet.add(command);
		for (String alias : command.func_71514_a()) {
			ICommand other = commandMap.get(alias);
			if (other == null || !other.func_71517_b().equals(alias)) {
				commandMap.put(alias, command);
			}
		}
		return command;
	}

	/** Complétion : un seul mot, les noms de commande permis qui le prolongent ; sinon ce que la commande propose. */
	@Override
	public List<String> getTabCompletions(ICommandSender sender, String input, @Nullable BlockPos pos) {
		if (input.startsWith("/")) {
			input = input.substring(1);
		}
		String[] words = input.split(" ", -1);
		String name = words[0];
		if (words.length == 1) {
			List<String> list = new ArrayList<String>();
			for (Map.Entry<String, ICommand> e : commandMap.entrySet()) {
				if (CommandBase.func_71523_a(name, e.getKey()) && e.getValue().func_184882_a(getServer(), sender)) {
					list.add(e.getKey());
				}
			}
			return list;
		}
		ICommand command = commandMap.get(name);
		if (command != null && command.func_184882_a(getServer(), sender)) {
			return command.func_184883_a(getServer(), sender, Arrays.copyOfRange(words, 1, words.length), pos);
		}
		return Collections.<String>emptyList();
	}

	@Override
	public Map<String, ICommand> getCommands() {
		return commandMap;
	}
}
