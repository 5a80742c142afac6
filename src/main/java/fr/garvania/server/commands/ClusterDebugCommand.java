/*
 * Prints the cluster configuration held by ClusterConfigManager to any player, without changing
 * it. The execute method chooses a section, and displayAllInfo chains the header, regrowth and
 * drop sections with a blank line between them. The regrowth section shows the active values from
 * the plain getters, then the other mode's values from the Prod or Test getters in gray. Every
 * time is passed through formatTime, which turns ticks into seconds, minutes or hours.
 */
package fr.garvania.server.commands;

import fr.garvania.common.utils.ClusterConfigManager;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class ClusterDebugCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "Garvania_cluster_info";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/Garvania_cluster_info [regrowth|drop|all]";
    }

    @Override
    public int func_82362_a() {
        return 0; // Permission level - accessible à tous
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // No argument, or all in any letter case, shows everything. Only the first argument is
        // read, so extra words are ignored.
        if (args.length == 0 || "all".equalsIgnoreCase(args[0])) {
            displayAllInfo(sender);
        } else {
            String subCommand = args[0].toLowerCase();
            
            switch (subCommand) {
                case "regrowth":
                    displayRegrowthInfo(sender);
                    break;
                    
                case "drop":
                    displayDropInfo(sender);
                    break;
                    
                default:
                    throw new CommandException("Sous-commande inconnue : " + subCommand + ". Utilisez 'regrowth', 'drop' ou 'all'.", new Object[0]);
            }
        }
    }
    
    private void displayAllInfo(ICommandSender sender) {
        displayHeader(sender);
        displayRegrowthInfo(sender);
        sender.func_145747_a(new TextComponentString("")); // Ligne vide pour séparer
        displayDropInfo(sender);
    }
    
    /**
     * The mode name is green for test mode and red for production mode.
     */
    private void displayHeader(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Configuration des clusters ==="));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Mode actuel : " + 
            (ClusterConfigManager.isTestMode() ? TextFormatting.GREEN + "TEST" : TextFormatting.RED + "PRODUCTION")));
    }
    
    /**
     * The active block uses the plain getters and the gray block uses the getters of the opposite
     * mode, so both sets of times are always shown.
     */
    private void displayRegrowthInfo(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Temps de repousse des clusters ==="));
        
        // Afficher les valeurs pour le mode actuel
        String modeText = ClusterConfigManager.isTestMode() ? "TEST" : "PRODUCTION";
        sender.func_145747_a(new TextComponentString(TextFormatting.AQUA + "Mode " + modeText + " (actif):"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Épuisé -> Petit : " + 
            ClusterConfigManager.getDepletedRegrowthTime() + " ticks (" + 
            formatTime(ClusterConfigManager.getDepletedRegrowthTime()) + ")"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Petit -> Moyen : " + 
            ClusterConfigManager.getSmallRegrowthTime() + " ticks (" + 
            formatTime(ClusterConfigManager.getSmallRegrowthTime()) + ")"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Moyen -> Grand : " + 
            ClusterConfigManager.getMediumRegrowthTime() + " ticks (" + 
            formatTime(ClusterConfigManager.getMediumRegrowthTime()) + ")"));
            
        // Ajouter également les valeurs pour l'autre mode pour comparaison
        if (ClusterConfigManager.isTestMode()) {
            // The newline at the start of the gray text adds a blank line before the inactive
            // block.
            sender.func_145747_a(new TextComponentString(TextFormatting.GRAY + "\nMode PRODUCTION (inactif):"));
            sender.func_145747_a(new TextComponentString(TextFormatting.GRAY + "Épuisé -> Petit : " + 
                ClusterConfigManager.getDepletedRegrowthTimeProd() + " ticks (" + 
                formatTime(ClusterConfigManager.getDepletedRegrowthTimeProd()) + ")"));
            sender.func_145747_a(new TextComponentString(TextFormatting.GRAY + "Petit -> Moyen : " + 
                ClusterConfigManager.getSmallRegrowthTimeProd() + " ticks (" + 
                formatTime(ClusterConfigManager.getSmallRegrowthTimeProd()) + ")"));
            sender.func_145747_a(new TextComponentString(TextFormatting.GRAY + "Moyen -> Grand : " + 
                ClusterConfigManager.getMediumRegrowthTimeProd() + " ticks (" + 
                formatTime(ClusterConfigManager.getMediumRegrowthTimeProd()) + ")"));
        } else {
            sender.func_145747_a(new TextComponentString(TextFormatting.GRAY + "\nMode TEST (inactif):"));
            sender.func_145747_a(new TextComponentString(TextFormatting.GRAY + "Épuisé -> Petit : " + 
                ClusterConfigManager.getDepletedRegrowthTimeTest() + " ticks (" + 
                formatTime(ClusterConfigManager.getDepletedRegrowthTimeTest()) + ")"));
            sender.func_145747_a(new TextComponentString(TextFormatting.GRAY + "Petit -> Moyen : " + 
                ClusterConfigManager.getSmallRegrowthTimeTest() + " ticks (" + 
                formatTime(ClusterConfigManager.getSmallRegrowthTimeTest()) + ")"));
            sender.func_145747_a(new TextComponentString(TextFormatting.GRAY + "Moyen -> Grand : " + 
                ClusterConfigManager.getMediumRegrowthTimeTest() + " ticks (" + 
                formatTime(ClusterConfigManager.getMediumRegrowthTimeTest()) + ")"));
        }
    }
    
    private void displayDropInfo(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Quantités de drop des clusters ==="));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Petit cluster : " + 
            ClusterConfigManager.getSmallDropCount() + " item(s)"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Cluster moyen : " + 
            ClusterConfigManager.getMediumMinDropCount() + " à " + ClusterConfigManager.getMediumMaxDropCount() + " item(s)"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Grand cluster : " + 
            ClusterConfigManager.getBigMinDropCount() + " à " + ClusterConfigManager.getBigMaxDropCount() + " item(s)"));
    }
    
    /**
     * Formate un temps en ticks sous forme de texte lisible (secondes ou minutes)
     */
    private String formatTime(int ticks) {
        // Dividing by 20.0 keeps fractions. Below one minute it shows one decimal: 30 ticks gives
        // 1.5 secondes, with the decimal separator set by the default locale.
        double seconds = ticks / 20.0;
        
        if (seconds < 60) {
            return String.format("%.1f secondes", seconds);
        } else if (seconds < 3600) {
            int minutes = (int)(seconds / 60);
            int remainingSeconds = (int)(seconds % 60);
            return String.format("%d min %d sec", minutes, remainingSeconds);
        } else {
            // From one hour up, seconds are dropped: 90000 ticks is 4500 s, which gives 1 h 15
            // min.
            int hours = (int)(seconds / 3600);
            int minutes = (int)((seconds % 3600) / 60);
            return String.format("%d h %d min", hours, minutes);
        }
    }
}
