/*
 * Runs a command that takes exactly one argument, save or load in any letter case, and calls
 * TemperatureConfigManager.saveConfig or loadConfig. A green confirmation text then goes to the
 * sender through func_145747_a.
 */
package fr.garvania.server.commands;

import fr.garvania.common.utils.TemperatureConfigManager;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class TemperatureConfigSaveCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "Garvania_temp_config";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/Garvania_temp_config <save|load>";
    }

    @Override
    public int func_82362_a() {
        return 2;  // Niveau d'opérateur nécessaire pour les commandes de configuration
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Zero or several arguments fail before any config call, and the error text reuses
        // func_71518_a so the usage string is written only once.
        if (args.length != 1) {
            throw new CommandException("Utilisation : " + func_71518_a(sender));
        }
        
        // Lowercasing lets "SAVE" or "Load" match the cases; toLowerCase() with no argument
        // follows the default locale.
        String subCommand = args[0].toLowerCase();
        
        switch (subCommand) {
            case "save":
                // The confirmation comes after the call, so it is sent only if saveConfig returns
                // without throwing.
                TemperatureConfigManager.saveConfig();
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Configuration de température sauvegardée dans le fichier de configuration"));
                break;
            case "load":
                TemperatureConfigManager.loadConfig();
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Configuration de température chargée depuis le fichier de configuration"));
                break;
            default:
                // Any other word throws here, so neither saveConfig nor loadConfig runs.
                throw new CommandException("Sous-commande inconnue : " + subCommand + ". Utilisez 'save' ou 'load'");
        }
    }
}
