/*
 * Chat command with two sub-commands, save and load, that call TemperatureZoneConfigManager to
 * write the temperature zones to a configuration file or read them back. Each call's boolean
 * result picks a green or red chat message.
 */
package fr.garvania.server.commands;

import fr.garvania.common.utils.TemperatureZoneConfigManager;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Commande pour sauvegarder et charger les zones de température
 */
public class TemperatureZoneSaveCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "Garvania_temp_zone_config";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/Garvania_temp_zone_config <save|load>";
    }

    @Override
    public int func_82362_a() {
        return 2; // Niveau d'opérateur requis
    }

    /**
     * Exactly one argument is accepted, and any other count throws with the usage text. The
     * sub-command is lowercased first, so "SAVE" also works. On failure the returned boolean
     * changes only the message; nothing is retried or thrown.
     */
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length != 1) {
            throw new CommandException("Utilisation : " + func_71518_a(sender));
        }

        String subCommand = args[0].toLowerCase();

        switch (subCommand) {
            case "save":
                boolean saveSuccess = TemperatureZoneConfigManager.saveConfig();
                if (saveSuccess) {
                    sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                            "Zones de température sauvegardées dans le fichier de configuration"));
                } else {
                    sender.func_145747_a(new TextComponentString(TextFormatting.RED +
                            "Erreur lors de la sauvegarde des zones de température"));
                }
                break;

            case "load":
                boolean loadSuccess = TemperatureZoneConfigManager.loadConfig();
                if (loadSuccess) {
                    sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                            "Zones de température chargées depuis le fichier de configuration"));
                } else {
                    // The failure text also covers a missing file, since the single boolean does
                    // not tell the two cases apart.
                    sender.func_145747_a(new TextComponentString(TextFormatting.RED +
                            "Erreur lors du chargement des zones de température ou fichier inexistant"));
                }
                break;

            default:
                throw new CommandException("Sous-commande inconnue : " + subCommand + ". Utilisez 'save' ou 'load'");
        }
    }

    /**
     * Only the first argument completes, to save or load. Later positions defer to the inherited
     * CommandBase completion.
     */
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender,
                                      String[] args, BlockPos targetPos) {
        if (args.length == 1) {
            return func_175762_a(args, Arrays.asList("save", "load"));
        } else {
            return super.func_184883_a(server, sender, args, targetPos);
        }
    }
}
