/*
 * Sets the level in a named online player's IGarvaNiaData capability and pushes it to that
 * player's client. Arguments are checked in order: count, then number format, then the player
 * lookup. Each failure sends the usage text, after an explanation where one is given, and returns
 * before any data is touched.
 */
package fr.garvania.server.commands;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class SetLevelCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "setlevel";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // Built from func_71517_b(), so this gives "setlevel <username> <level>".
        return func_71517_b() + " <username> <level>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Exactly two arguments are needed; "setlevel Steve" and a call with a third argument both
        // only print the usage.
        if (args.length != 2) {
            sendUsage(sender);
            return;
        }

        int level;

        try {
            // Any value parseInt accepts is stored, including zero and negatives. Text such as
            // "abc" or a number outside int range goes to the catch.
            level = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            sender.func_145747_a(new TextComponentString("You must send a number!"));
            sendUsage(sender);
            return;
        }

        // Looks the target up by args[0] among the server's players; a null result means no such
        // player was found.
        EntityPlayerMP player = server.func_184103_al().func_152612_a(args[0]);

        if (player == null) {
            sender.func_145747_a(new TextComponentString("Could not find the target player"));
            sendUsage(sender);
            return;
        }

        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        assert data != null;

        // The level is set before clientSync so that the client receives the new value.
        data.setLevel(level);
        data.clientSync(player);
    }

    /**
     * Sends the usage string back to the sender as a plain chat message.
     */
    private void sendUsage(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(func_71518_a(sender)));
    }
}
