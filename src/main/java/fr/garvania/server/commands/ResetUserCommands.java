/*
 * Resets an online player's progression and stats to fixed starting values, syncs them to the
 * client, then kicks the player. The player is found by name among connected players, their data
 * and stats capabilities are overwritten field by field, stat modifiers are cleared, and both
 * capabilities are synced before the disconnect.
 */
package fr.garvania.server.commands;

import fr.garvania.common.api.stats.StatsUtils;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;

import java.util.ArrayList;
import java.util.Objects;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class ResetUserCommands extends CommandBase {
    @Override
    public String func_71517_b() {
        return "resetuser";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/" + func_71517_b() + " <user>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Permission is checked inside execute with level 4 and the command name, before any
        // argument is read.
        if (!sender.func_70003_b(4, func_71517_b())) {
            sender.func_145747_a(new TextComponentString(new TextComponentTranslation("garvania.message.no_permission.command").func_150254_d()));
            return;
        }

        // With no argument the sender only gets a message. The else branch holds all the work, so
        // no return is needed here.
        if (args.length == 0) {
            sender.func_145747_a(new TextComponentString("Please specify a user!"));
        } else {
            String username = args[0];
            // The lookup only finds connected players, so offline accounts cannot be reset with
            // this command.
            EntityPlayer player = server.func_184103_al().func_152612_a(username);
            if (player == null) {
                sender.func_145747_a(new TextComponentString("Le joueur " + username + " n'est pas connecté."));
                return;
            }

            IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

            // The assert only fires when assertions are enabled. Otherwise a missing capability
            // shows up as a NullPointerException on the first setter.
            assert data != null;

            // Job level restarts at 1 while player level restarts at 0, and race and RP age use
            // -1. The daily craft limit is set back to 10 rather than 0.
            data.setLevel(0);
            data.setJobLevel(1);
            data.setRace(-1);
            data.setXP(0);
            data.setDailyCraftLimit(10);
            data.setJobXP(0);
            data.setRPAge(-1);
            data.setRPName("");
            data.setRPLastName("");
            data.setSkills(new ArrayList<>());

            IGarvaNiaStats stats = CapabilityHelper.getPlayerStats(player);
            stats.setStatPoints(0);
            stats.setEnergy(0);
            stats.setMaxEnergy(0);
            stats.setHP(0);
            stats.setSpeed(0);
            stats.setStrength(0);
            stats.setToughness(0);

            // Modifiers are cleared separately from the raw stat values set above.
            StatsUtils.resetModifiers(player);

            // Both syncs run before the kick below, while the player is still connected.
            data.clientSync(((EntityPlayerMP) player));
            stats.clientSync((EntityPlayerMP) player);

            TextComponentString kickMessage = new TextComponentString("Un admin a reset votre compte");
            kickMessage.func_150256_b().func_150238_a(TextFormatting.DARK_RED);

            // The player is looked up again by name instead of reusing the variable above.
            // requireNonNull turns a failed lookup into a NullPointerException.
            Objects.requireNonNull(server.func_184103_al().func_152612_a(username)).field_71135_a.func_194028_b(kickMessage);
        }
    }

}
