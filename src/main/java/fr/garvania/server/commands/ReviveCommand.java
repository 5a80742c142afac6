/*
 * Revives a connected player who is in the knocked-out state, and suggests player names for the
 * first argument. The target is found by name among online players, its state is checked with the
 * KO handler, and the handler's admin revive is called only when the check passes.
 */
package fr.garvania.server.commands;

import fr.garvania.common.handlers.PlayerKOHandler;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class ReviveCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "revive";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/" + func_71517_b() + " <player>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // The sender must be a player even though the command acts on the named target, so a
        // command run from the console is refused.
        if (!(sender instanceof EntityPlayer)) {
            sender.func_145747_a(new TextComponentString("Vous devez être un joueur pour utiliser cette commande"));
            return;
        }

        if (args.length == 0) {
            sender.func_145747_a(new TextComponentString("Précisez un joueur"));
            return;
        }

        // Only online players are found. An unknown or offline name gets the not-connected
        // message.
        EntityPlayer player = server.func_184103_al().func_152612_a(args[0]);
        if (player == null) {
            sender.func_145747_a(new TextComponentString("Le joueur " + args[0] + " n'est pas connecté."));
            return;
        }

        // A player who is not knocked out is left untouched, and the sender is told so instead.
        if (PlayerKOHandler.isPlayerInKO(player)) {
            PlayerKOHandler.adminRevive(player);
            sender.func_145747_a(new TextComponentString("Vous avez réanimé " + player.func_70005_c_()));
        } else {
            sender.func_145747_a(new TextComponentString("Le joueur " + player.func_70005_c_() + " n'est pas en état de KO."));
        }
    }

    /**
     * Returns 4, matching the level the other commands here check before running.
     */
    @Override
    public int func_82362_a() {
        return 4;
    }

    /**
     * Names are suggested only while the first argument is being typed, filtered against the
     * server's name list. Any later position gets an empty list.
     */
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        return args.length == 1 ? func_71530_a(args, server.func_71213_z()) : Collections.emptyList();
    }
}
