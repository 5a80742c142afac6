/*
 * Lets a player change their own size to a positive scale. The argument is parsed as a float and
 * validated, then handed to the player utility together with the sender.
 */
package fr.garvania.server.commands;

import fr.garvania.common.api.utils.PlayerUtils;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class ScaleIncreaseCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "resize";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/resize <scale>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // The sender itself is rescaled, so only players can use this.
        if (!(sender instanceof EntityPlayer)) {
            sender.func_145747_a(new TextComponentString("You must be a player to do that!"));
            return;
        }

        // A missing argument replies with the usage text instead of throwing.
        if (args.length < 1) {
            sender.func_145747_a(new TextComponentString(func_71518_a(sender)));
            return;
        }

        float scale;
        // A parse failure gives the same message as a non-positive value, so "abc" and "-1" look
        // the same to the user.
        try {
            scale = Float.parseFloat(args[0]);
        } catch (NumberFormatException e) {
            sender.func_145747_a(new TextComponentString("Invalid scale. Scale must be greater than 0."));
            return;
        }

        // Written as !(scale > 0) so that NaN is refused as well. Float.parseFloat("NaN")
        // succeeds, but NaN > 0 is false, so it stops here. "Infinity" still passes.
        if (!(scale > 0)) {
            sender.func_145747_a(new TextComponentString("Invalid scale. Scale must be greater than 0."));
            return;
        }

        PlayerUtils.rescalePlayer(scale, (EntityPlayer) sender);
        sender.func_145747_a(new TextComponentString("Your size has been modified successfully to " + scale));
    }
}
