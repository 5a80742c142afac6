/*
 * Registers a player-only command that adds job experience to the player who runs it, then pushes
 * that player's data to their client. Execution checks that the sender is a player and that an
 * amount was given, turns the first argument into an int, and passes it on.
 */
package fr.garvania.server.commands;

import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class JobXpGiveCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "jobxpgive";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/" + func_71517_b() + " <number>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // The sender is cast to a player below and the experience goes to the sender, so any other
        // kind of sender is turned away with a message first.
        if (!(sender instanceof EntityPlayer)) {
            sender.func_145747_a(new TextComponentString("Vous devez être un joueur pour utiliser cette commande"));
            return;
        }

        if (args.length == 0) {
            sender.func_145747_a(new TextComponentString("Il faut spécifier un nombre d'xp"));
            return;
        }

        EntityPlayer player = (EntityPlayer) sender;

        // Only the first argument is read, and any extra ones are ignored.
        int xpAmount = func_175755_a(args[0]);

        IGarvaNiaData mpdata = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        // The experience is added before the sync below, so the data sent to the client already
        // holds the new total.
        PlayerUtils.addJobXpToPlayer((EntityPlayerMP) player, xpAmount);

        mpdata.clientSync((EntityPlayerMP) player);

    }

    /**
     * Returns 4, the same value the other commands here pass, together with their name, to the
     * sender check before they run.
     */
    @Override
    public int func_82362_a() {
        return 4;
    }
}
