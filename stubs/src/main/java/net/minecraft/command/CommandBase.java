// Stand-in for Minecraft 1.12.2's net.minecraft.command.CommandBase.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
	public int func_82362_a() {
		return 4;
	}

	@Override
	public List<String> func_71514_a() {
		return Collections.<String>emptyList();
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
		return sender.func_70003_b(func_82362_a(), func_71517_b());
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
		return Collections.<String>emptyList();
	}

	@Override
	public boolean func_82358_a(String[] args, int index) {
		return false;
	}

	@Override
	public int compareTo(ICommand other) {
		return func_71517_b().compareTo(other.func_71517_b());
	}

	/**
	 * Minecraft throws with a translation key and the input as its argument rather than this
	 * English text.
	 */
	public static int func_175755_a(String input) throws NumberInvalidException {
		try {
			return Integer.parseInt(input);
		} catch (NumberFormatException e) {
			throw new NumberInvalidException(input + " is not a number");
		}
	}

	/**
	 * Unlike Minecraft, NaN and infinite values are accepted here.
	 */
	public static double func_175765_c(String input) throws NumberInvalidException {
		try {
			return Double.parseDouble(input);
		} catch (NumberFormatException e) {
			throw new NumberInvalidException(input + " is not a number");
		}
	}

	public static List<String> func_71530_a(String[] args, String... possibilities) {
		return func_175762_a(args, Arrays.asList(possibilities));
	}

	/** Les possibilités qui commencent par le dernier argument tapé. */
	public static List<String> func_175762_a(String[] args, Collection<?> possibilities) {
		String last = args.length == 0 ? "" : args[args.length - 1];
		List<String> list = new ArrayList<String>();
		for (Object o : possibilities) {
			String s = String.valueOf(o);
			if (s.regionMatches(true, 0, last, 0, last.length())) {
				list.add(s);
			}
		}
		return list;
	}
}
