/*
 * Lets a player sender leave the KO state through PlayerKOHandler.selfRevive and replies with a
 * French chat message saying whether it worked. Senders that are not players get no effect and no
 * reply.
 */
package fr.garvania.server.commands;

import fr.garvania.common.handlers.PlayerKOHandler;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class GiveUpCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "giveup";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "commands.giveup.usage";
    }

    /**
     * Returns true whatever the server or sender, so neither is checked here.
     */
    @Override
    public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
        return true;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // Senders that are not EntityPlayer fall through without any message.
        if (sender instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) sender;

            // The KO check comes first, so selfRevive only runs on a player who is in KO. Anyone
            // else is just told they are not in KO.
            if (PlayerKOHandler.isPlayerInKO(player)) {
                PlayerKOHandler.selfRevive(player);
                player.func_145747_a(new TextComponentString("Vous vous êtes réanimé."));
            } else {
                player.func_145747_a(new TextComponentString("Vous n'êtes pas en état de KO."));
            }
        }
    }
}
