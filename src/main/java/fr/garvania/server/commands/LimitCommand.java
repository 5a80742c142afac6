/*
 * Changes the maximum player level or maximum job level at runtime and writes the change to the
 * mod's configuration file. The first argument picks which limit to change, the second gives its
 * new integer value, and both the static fields and the stored config entries are updated before
 * saving.
 */
package fr.garvania.server.commands;

import fr.garvania.common.init.ModConfiguration;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

public class LimitCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "limit";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/" + func_71517_b() + " <player|job> <limit|-1>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // The check runs before any argument is looked at, so a sender without level 4 gets only
        // the no-permission message, even when the arguments are wrong.
        if (!sender.func_70003_b(4, func_71517_b())) {
            sender.func_145747_a(new TextComponentString(new TextComponentTranslation("garvania.message.no_permission.command").func_150254_d()));
            return;
        }

        if (args.length < 2) {
            throw new CommandException("Invalid arguments. Usage: " + func_71518_a(sender));
        }

        String type = args[0];
        // The value is parsed before the type is checked, so `/limit foo 5` only fails at the
        // switch's default branch.
        int limit = func_175755_a(args[1]);

        // The match is exact and case-sensitive, so "Job" or "PLAYER" fall to the default branch
        // and throw the usage error. The -1 in the usage is stored like any other number, since
        // this class gives it no special meaning.
        switch (type) {
            case "job":
                ModConfiguration.maxJobLevel = limit;
                break;
            case "player":
                ModConfiguration.maxPlayerLevel = limit;
                break;
            default:
                throw new CommandException("Invalid arguments. Usage: " + func_71518_a(sender));
        }

        // Both entries are written every time, even the one that did not change, so the config
        // always matches both static fields when it is saved.
        ModConfiguration.config.getCategory("level limits").get("Max Player Level").set(ModConfiguration.maxPlayerLevel);
        ModConfiguration.config.getCategory("level limits").get("Max Job Level").set(ModConfiguration.maxJobLevel);

        ModConfiguration.config.save();

        sender.func_145747_a(new TextComponentString("Max " + type + " level set to " + limit));
    }

}
