/*
 * Server command that adds a sender-given amount of energy to the sending player's stats
 * capability, then syncs those stats to that player. A sender that is not a player, or a call with
 * no arguments, gets a text reply and no stats change.
 */
package fr.garvania.server.commands;

import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class EnergyGiveCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "energygive";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // Built from func_71517_b, so the usage text always matches the name returned there.
        return "/" + this.func_71517_b() + " <number>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

        if (!(sender instanceof EntityPlayer)) {
            sender.func_145747_a(new TextComponentString("You must be a player to run this command"));
            return;
        }
        // Only args[0] is read later; any further arguments are ignored.
        if ((args.length == 0)) {
            sender.func_145747_a(new TextComponentString("You must specify a number of energy to give!"));
            return;
        }
        EntityPlayer player = ((EntityPlayer) sender);
        IGarvaNiaStats stats = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
        stats.addEnergy(func_175755_a(args[0]));
        // Runs after addEnergy so the synced stats already include the added energy.
        stats.clientSync((EntityPlayerMP) player);
    }
    @Override
    public int func_82362_a() {
        return 4;
    }
}
