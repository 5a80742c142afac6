/*
 * Command at level 0 that prints the passive XP settings from XPConfigManager along with an hourly
 * estimate derived from them. It takes no arguments and has no side effects on the configuration.
 */
package fr.garvania.server.commands;

import fr.garvania.common.utils.XPConfigManager;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Commande pour afficher des informations sur les gains d'XP
 */
public class XPInfoCommand extends CommandBase {
    
    @Override
    public String func_71517_b() {
        return "Garvania_xp_info";
    }
    
    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/Garvania_xp_info";
    }
    
    @Override
    public int func_82362_a() {
        return 0; // Commande accessible à tous
    }
    
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Any arguments are ignored, and every call prints the same report.
        displayXPInfo(sender);
    }
    
    private void displayXPInfo(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Informations XP ==="));
        
        // Both settings are read once, so every line of the report uses the same values.
        int interval = XPConfigManager.getSecondsBetweenPassiveXP();
        int amount = XPConfigManager.getPassiveXPAmount();
        // Integer division counts the whole gains that fit in an hour, then multiplies by the
        // amount. With a 30 second interval and 5 XP that gives 120 × 5 = 600. With a 7 second
        // interval, 3600 / 7 truncates to 514 gains before multiplying.
        int xpPerHour = (3600 / interval) * amount;
        
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + 
                "Intervalle entre gains: " + interval + " secondes"));
        
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + 
                "Quantité d'XP par gain: " + amount + " XP"));
        
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + 
                "XP par heure (estimée): " + xpPerHour + " XP"));
        
        // The job XP flag is shown as OUI in green or NON in red, matching the display in
        // XPConfigCommand.
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + 
                "XP de job activée: " + (XPConfigManager.isGiveJobXP() ? TextFormatting.GREEN + "OUI" : TextFormatting.RED + "NON")));
        
    }
    
    // Estime le temps nécessaire pour atteindre un niveau donné avec l'XP actuel
    private int estimateTimeToLevel(int level, int xpPerHour) {
        if (xpPerHour <= 0) return 9999; // Valeur arbitraire pour éviter division par zéro
        
        // Formule simplifiée: 5 * level^2 XP nécessaires
        int totalXpNeeded = 5 * level * level;
        return (int) Math.ceil((double) totalXpNeeded / xpPerHour);
    }
    
    // Formate un nombre d'heures en texte compréhensible
    private String formatHours(int hours) {
        if (hours < 1) {
            return "moins d'une heure";
        } else if (hours < 24) {
            return hours + " heure" + (hours > 1 ? "s" : "");
        } else {
            int days = hours / 24;
            int remainingHours = hours % 24;
            
            return days + " jour" + (days > 1 ? "s" : "") + 
                   (remainingHours > 0 ? " " + remainingHours + " heure" + (remainingHours > 1 ? "s" : "") : "");
        }
    }
}
