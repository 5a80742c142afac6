/*
 * Command that reads and changes the passive XP settings held in XPConfigManager: seconds between
 * gains, XP per gain, and whether job XP is given. It can also save those settings to a file or
 * load them back. The first argument picks the action, and with no argument or an unknown word it
 * prints the whole configuration instead of raising a usage error. Setters check their value
 * before writing it to the manager and echo the new value in chat.
 */
package fr.garvania.server.commands;

import fr.garvania.common.utils.XPConfigManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Commande pour configurer le système d'XP
 */
public class XPConfigCommand extends CommandBase {
    
    @Override
    public String func_71517_b() {
        return "Garvania_xp_config";
    }
    
    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/Garvania_xp_config <interval|amount|jobtoggle|save|load> [value]";
    }
    
    @Override
    public int func_82362_a() {
        return 2; // Niveau op nécessaire
    }
    
    /**
     * An unknown sub-command reaches the default branch and shows the configuration, so a mistyped
     * word still produces useful output.
     */
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            // Afficher la configuration actuelle
            displayAllInfo(sender);
            return;
        }
        
        String subCommand = args[0].toLowerCase();
        
        switch (subCommand) {
            case "interval":
                // Without a value, interval and amount only print the current setting. With one,
                // args[1] is parsed as an integer before the handler checks its range.
                if (args.length < 2) {
                    sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + 
                            "Intervalle actuel: " + XPConfigManager.getSecondsBetweenPassiveXP() + " secondes"));
                } else {
                    handleIntervalConfig(sender, func_175755_a(args[1]));
                }
                break;
                
            case "amount":
                if (args.length < 2) {
                    sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + 
                            "Quantité actuelle: " + XPConfigManager.getPassiveXPAmount() + " XP"));
                } else {
                    handleAmountConfig(sender, func_175755_a(args[1]));
                }
                break;
                
            case "jobtoggle":
                handleJobToggle(sender);
                break;

            case "save":
                // No result is read back from saveConfig or loadConfig, so the green confirmation
                // is sent after either call returns.
                XPConfigManager.saveConfig();
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                        "Configuration XP sauvegardée dans le fichier"));
                break;

            case "load":
                XPConfigManager.loadConfig();
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                        "Configuration XP chargée depuis le fichier"));
                break;


            default:
                displayAllInfo(sender);
                break;
        }
    }
    
    private void displayAllInfo(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Configuration XP ==="));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + 
                "Intervalle entre gains: " + XPConfigManager.getSecondsBetweenPassiveXP() + " secondes"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + 
                "Quantité d'XP passive: " + XPConfigManager.getPassiveXPAmount() + " XP"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + 
                "XP de job activée: " + (XPConfigManager.isGiveJobXP() ? TextFormatting.GREEN + "OUI" : TextFormatting.RED + "NON")));
    }
    
    /**
     * Rejects 0 and negatives, so the interval written here is always at least 1 second.
     * XPInfoCommand divides 3600 by this value.
     */
    private void handleIntervalConfig(ICommandSender sender, int seconds) throws CommandException {
        if (seconds < 1) {
            throw new CommandException("L'intervalle doit être d'au moins 1 seconde");
        }
        
        XPConfigManager.setSecondsBetweenPassiveXP(seconds);
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                "Intervalle entre gains d'XP passive réglé à " + seconds + " secondes"));
    }
    
    /**
     * Zero is accepted and negatives are rejected, so a value of 0 gives 0 XP per passive gain.
     */
    private void handleAmountConfig(ICommandSender sender, int amount) throws CommandException {
        if (amount < 0) {
            throw new CommandException("La quantité d'XP doit être positive ou nulle");
        }
        
        XPConfigManager.setPassiveXPAmount(amount);
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                "Quantité d'XP passive réglée à " + amount + " XP"));
    }
    
    private void handleJobToggle(ICommandSender sender) {
        // The state returned by toggleGiveJobXP picks the wording: true shows ACTIVÉ in green,
        // false shows DÉSACTIVÉ in red.
        boolean newState = XPConfigManager.toggleGiveJobXP();
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                "Gain d'XP de métier " + (newState ? TextFormatting.GREEN + "ACTIVÉ" : TextFormatting.RED + "DÉSACTIVÉ")));
    }
    
    /**
     * Suggestions exist only for the first argument. At later positions the empty list still goes
     * through func_175762_a, which yields nothing to suggest.
     */
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        List<String> completions = new ArrayList<>();
        
        if (args.length == 1) {
            completions.add("interval");
            completions.add("amount");
            completions.add("jobtoggle");
            completions.add("save");
            completions.add("load");
        }
        
        return func_175762_a(args, completions);
    }
}
