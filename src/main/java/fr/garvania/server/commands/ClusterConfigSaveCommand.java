/*
 * Operator command that only saves or reloads the cluster configuration through
 * ClusterConfigManager, taking exactly one argument matched in any letter case.
 */
package fr.garvania.server.commands;

import fr.garvania.common.utils.ClusterConfigManager;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class ClusterConfigSaveCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "Garvania_cluster_save";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/Garvania_cluster_save <save|load>";
    }

    @Override
    public int func_82362_a() {
        // Same level as the full configuration command.
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Missing and extra arguments both fail here with the usage text, whereas the
        // configuration command ignores extra words.
        if (args.length != 1) {
            throw new CommandException("Utilisation : " + this.func_71518_a(sender), new Object[0]);
        }
        
        String subCommand = args[0].toLowerCase();
        
        switch (subCommand) {
            case "save":
                // The success message follows the manager call, so it is sent only if the save
                // returns normally.
                ClusterConfigManager.saveConfig();
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Configuration des clusters sauvegardée dans le fichier"));
                break;
                
            case "load":
                ClusterConfigManager.loadConfig();
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Configuration des clusters chargée depuis le fichier"));
                break;
                
            // Any other word is rejected, and the message repeats the two accepted subcommands.
            default:
                throw new CommandException("Sous-commande inconnue : " + subCommand + ". " +
                        "Utilisez 'save' ou 'load'.", new Object[0]);
        }
    }
}
