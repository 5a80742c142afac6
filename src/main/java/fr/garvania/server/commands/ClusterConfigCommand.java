/*
 * Handles an operator command that reads and changes the cluster regrowth times and drop counts
 * held by ClusterConfigManager, flips its test mode, and saves or reloads its configuration. The
 * execute method switches on the first argument. The regrowth and drop paths either print current
 * values or resolve the type word through getClusterTypeFromAlias, which maps English or French
 * aliases to one canonical name, before a per-type setter runs. Each value and bound check runs
 * before the setter it guards, so a rejected input leaves that setting unchanged. Tab completion
 * offers subcommands, canonical type names or the min/max keywords, depending on how many words
 * have been typed.
 */
package fr.garvania.server.commands;

import fr.garvania.common.utils.ClusterConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class ClusterConfigCommand extends CommandBase {
    /**
     * Maps lower-case input words, English and French, to the four canonical type names that the
     * switch statements match on. Lookups lower-case the input first, so every key must be
     * lower-case. The regrowth and drop handlers share this one table, so a word valid for one can
     * still be rejected by the other's switch: big resolves here, but the regrowth switch has no
     * big case.
     */
    private static final Map<String, String> ALIASES = new HashMap<>();
    
    static {
        ALIASES.put("depleted", "depleted");
        ALIASES.put("epuise", "depleted");
        ALIASES.put("small", "small");
        ALIASES.put("petit", "small");
        ALIASES.put("medium", "medium");
        ALIASES.put("moyen", "medium");
        ALIASES.put("big", "big");
        ALIASES.put("grand", "big");
    }

    @Override
    public String func_71517_b() {
        // This is the same literal that the usage text below puts after the slash.
        return "Garvania_cluster_config";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/Garvania_cluster_config <regrowth|drop|mode|save|load> <param> [value]";
    }

    @Override
    public int func_82362_a() {
        return 2; // Permission level (op)
    }

    /**
     * Lower-cases the first argument so subcommands match in any letter case. With no arguments at
     * all it throws with the usage text.
     */
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            throw new CommandException("Utilisation : " + this.func_71518_a(sender), new Object[0]);
        }
        
        String subCommand = args[0].toLowerCase();
        
        switch (subCommand) {
            case "regrowth":
                // A lone regrowth lists every time. A type with no value throws here, whereas drop
                // with a type alone prints that type's values.
                if (args.length < 2) {
                    displayAllRegrowthTimes(sender);
                } else if (args.length < 3) {
                    throw new CommandException("Utilisation : /Garvania_cluster_config regrowth <depleted|small|medium> <ticks>", new Object[0]);
                } else {
                    // The inherited CommandBase helper turns args[2] into an int before
                    // handleRegrowthConfig checks that it is at least 1. Any arguments after the
                    // third are ignored.
                    handleRegrowthConfig(sender, args[1], func_175755_a(args[2]));
                }
                break;
                
            case "drop":
                if (args.length < 2) {
                    displayAllDropCounts(sender);
                } else if (args.length < 3) {
                    displayDropConfigForType(sender, args[1]);
                } else {
                    // With four or more words, the third is the parameter and the fourth is the
                    // value: drop big min 3 gives param min and value 3. With exactly three, param
                    // defaults to count and args[2] is the value, so drop medium 5 sets both
                    // medium bounds to 5.
                    handleDropConfig(sender, args[1], args.length > 3 ? args[2] : "count", args.length > 3 ? args[3] : args[2]);
                }
                break;
                
            case "mode":
                toggleMode(sender);
                break;
                
            case "save":
                // Saving and loading are left wholly to the manager. The confirmation is sent only
                // after the call returns, so if the call throws, no success message appears.
                ClusterConfigManager.saveConfig();
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Configuration des clusters sauvegardée dans le fichier de configuration"));
                break;
                
            case "load":
                ClusterConfigManager.loadConfig();
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Configuration des clusters chargée depuis le fichier de configuration"));
                break;
                
            default:
                throw new CommandException("Sous-commande inconnue : " + subCommand, new Object[0]);
        }
    }
    
    /**
     * Seconds are ticks divided by 20.0, which keeps the fraction: 30 ticks shows as 1.5 secondes,
     * and 2400 ticks as 120.0 secondes, with no minute formatting. The current mode is printed
     * last.
     */
    private void displayAllRegrowthTimes(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Temps de repousse des clusters ==="));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Épuisé -> Petit : " + ClusterConfigManager.getDepletedRegrowthTime() + " ticks (" + (ClusterConfigManager.getDepletedRegrowthTime() / 20.0) + " secondes)"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Petit -> Moyen : " + ClusterConfigManager.getSmallRegrowthTime() + " ticks (" + (ClusterConfigManager.getSmallRegrowthTime() / 20.0) + " secondes)"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Moyen -> Grand : " + ClusterConfigManager.getMediumRegrowthTime() + " ticks (" + (ClusterConfigManager.getMediumRegrowthTime() / 20.0) + " secondes)"));
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Mode actuel : " + (ClusterConfigManager.isTestMode() ? "TEST" : "PRODUCTION")));
    }
    
    /**
     * Small clusters have a single count, while medium and big are shown as min-to-max ranges.
     */
    private void displayAllDropCounts(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Quantités de drop des clusters ==="));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Petit cluster : " + ClusterConfigManager.getSmallDropCount() + " item(s)"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Cluster moyen : " + ClusterConfigManager.getMediumMinDropCount() + " à " + ClusterConfigManager.getMediumMaxDropCount() + " item(s)"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Grand cluster : " + ClusterConfigManager.getBigMinDropCount() + " à " + ClusterConfigManager.getBigMaxDropCount() + " item(s)"));
    }
    
    /**
     * The alias is resolved before the header is sent, so an unknown word throws with nothing
     * printed. Depleted is a valid alias but has no drop case here, so its header is sent and then
     * the default branch throws.
     */
    private void displayDropConfigForType(ICommandSender sender, String typeInput) throws CommandException {
        String type = getClusterTypeFromAlias(typeInput);
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Configuration de drop pour " + type + " ==="));
        
        switch (type) {
            case "small":
                sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Petit cluster : " + ClusterConfigManager.getSmallDropCount() + " item(s)"));
                break;
            case "medium":
                sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Cluster moyen : min=" + ClusterConfigManager.getMediumMinDropCount() + ", max=" + ClusterConfigManager.getMediumMaxDropCount() + " item(s)"));
                break;
            case "big":
                sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Grand cluster : min=" + ClusterConfigManager.getBigMinDropCount() + ", max=" + ClusterConfigManager.getBigMaxDropCount() + " item(s)"));
                break;
            default:
                throw new CommandException("Type de cluster inconnu : " + typeInput, new Object[0]);
        }
    }
    
    /**
     * Only the lower limit of 1 tick is enforced, and it is checked before the type is resolved.
     * Depleted, small and medium are accepted; big resolves as an alias but falls to the default
     * branch.
     */
    private void handleRegrowthConfig(ICommandSender sender, String typeInput, int time) throws CommandException {
        if (time < 1) {
            throw new CommandException("Le temps doit être d'au moins 1 tick", new Object[0]);
        }
        
        String type = getClusterTypeFromAlias(typeInput);
        
        switch (type) {
            case "depleted":
                ClusterConfigManager.setDepletedRegrowthTime(time);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Temps de repousse pour les clusters épuisés réglé à " + time + " ticks (" + (time / 20.0) + " secondes)"));
                break;
            case "small":
                ClusterConfigManager.setSmallRegrowthTime(time);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Temps de repousse pour les petits clusters réglé à " + time + " ticks (" + (time / 20.0) + " secondes)"));
                break;
            case "medium":
                ClusterConfigManager.setMediumRegrowthTime(time);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Temps de repousse pour les clusters moyens réglé à " + time + " ticks (" + (time / 20.0) + " secondes)"));
                break;
            default:
                throw new CommandException("Type de cluster inconnu : " + typeInput, new Object[0]);
        }
    }
    
    /**
     * The value is checked against zero before the type is resolved, so 0 is allowed. Small takes
     * a single count and ignores param, so drop small min 3 sets the small count to 3. Medium and
     * big pass param on to their own handlers. Depleted resolves but falls to the default branch.
     */
    private void handleDropConfig(ICommandSender sender, String typeInput, String param, String valueStr) throws CommandException {
        int value = func_175755_a(valueStr);
        
        if (value < 0) {
            throw new CommandException("La valeur doit être positive", new Object[0]);
        }
        
        String type = getClusterTypeFromAlias(typeInput);
        
        switch (type) {
            case "small":
                ClusterConfigManager.setSmallDropCount(value);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Quantité de drop pour les petits clusters réglée à " + value + " item(s)"));
                break;
            case "medium":
                handleMediumDropConfig(sender, param, value);
                break;
            case "big":
                handleBigDropConfig(sender, param, value);
                break;
            default:
                throw new CommandException("Type de cluster inconnu : " + typeInput, new Object[0]);
        }
    }
    
    /**
     * Keeps the medium min at or below the medium max by checking each new bound against the
     * other's current value; equal bounds are allowed. With min 2 and max 4, min 5 is rejected, so
     * raising both bounds past the old max means setting max first.
     */
    private void handleMediumDropConfig(ICommandSender sender, String param, int value) throws CommandException {
        switch (param.toLowerCase()) {
            case "min":
                if (value > ClusterConfigManager.getMediumMaxDropCount()) {
                    throw new CommandException("La valeur min ne peut pas être supérieure à la valeur max (" 
                            + ClusterConfigManager.getMediumMaxDropCount() + ")", new Object[0]);
                }
                ClusterConfigManager.setMediumMinDropCount(value);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Quantité minimale de drop pour les clusters moyens réglée à " + value + " item(s)"));
                break;
            case "max":
                if (value < ClusterConfigManager.getMediumMinDropCount()) {
                    throw new CommandException("La valeur max ne peut pas être inférieure à la valeur min (" 
                            + ClusterConfigManager.getMediumMinDropCount() + ")", new Object[0]);
                }
                ClusterConfigManager.setMediumMaxDropCount(value);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Quantité maximale de drop pour les clusters moyens réglée à " + value + " item(s)"));
                break;
            case "count":
                // Writing the same value to both bounds always leaves min equal to max, so no
                // check is needed.
                ClusterConfigManager.setMediumMinDropCount(value);
                ClusterConfigManager.setMediumMaxDropCount(value);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Quantité fixe de drop pour les clusters moyens réglée à " + value + " item(s)"));
                break;
            default:
                throw new CommandException("Paramètre inconnu pour les clusters moyens : " + param + ". Utilisez 'min', 'max' ou spécifiez une valeur fixe.", new Object[0]);
        }
    }
    
    /**
     * Applies the same min/max/count rules as the medium handler, this time to the big cluster
     * bounds.
     */
    private void handleBigDropConfig(ICommandSender sender, String param, int value) throws CommandException {
        switch (param.toLowerCase()) {
            case "min":
                if (value > ClusterConfigManager.getBigMaxDropCount()) {
                    throw new CommandException("La valeur min ne peut pas être supérieure à la valeur max (" 
                            + ClusterConfigManager.getBigMaxDropCount() + ")", new Object[0]);
                }
                ClusterConfigManager.setBigMinDropCount(value);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Quantité minimale de drop pour les grands clusters réglée à " + value + " item(s)"));
                break;
            case "max":
                if (value < ClusterConfigManager.getBigMinDropCount()) {
                    throw new CommandException("La valeur max ne peut pas être inférieure à la valeur min (" 
                            + ClusterConfigManager.getBigMinDropCount() + ")", new Object[0]);
                }
                ClusterConfigManager.setBigMaxDropCount(value);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Quantité maximale de drop pour les grands clusters réglée à " + value + " item(s)"));
                break;
            case "count":
                ClusterConfigManager.setBigMinDropCount(value);
                ClusterConfigManager.setBigMaxDropCount(value);
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                        "Quantité fixe de drop pour les grands clusters réglée à " + value + " item(s)"));
                break;
            default:
                throw new CommandException("Paramètre inconnu pour les grands clusters : " + param + ". Utilisez 'min', 'max' ou spécifiez une valeur fixe.", new Object[0]);
        }
    }
    
    private void toggleMode(ICommandSender sender) {
        // The boolean returned by the toggle is reported as the new mode, with no second read of
        // the state.
        boolean newMode = ClusterConfigManager.toggleTestMode();
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + 
                "Mode basculé vers : " + (newMode ? "TEST" : "PRODUCTION")));
    }
    
    /**
     * Lower-cases before the lookup, so EPUISE and epuise both give depleted. The result is one of
     * the four canonical names, or a CommandException naming the accepted English words.
     */
    private String getClusterTypeFromAlias(String input) throws CommandException {
        String type = ALIASES.get(input.toLowerCase());
        if (type == null) {
            throw new CommandException("Type de cluster inconnu : " + input + ". Utilisez 'depleted', 'small', 'medium' ou 'big'.", new Object[0]);
        }
        return type;
    }

    /**
     * Suggestions depend on position. The first word gets the subcommands. The second gets the
     * English type names, but only after regrowth or drop, even though French aliases are also
     * accepted. The third gets min and max, but only for drop with a medium or big type.
     */
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
        List<String> completions = new ArrayList<>();
        
        if (args.length == 1) {
            completions.add("regrowth");
            completions.add("drop");
            completions.add("mode");
            completions.add("save");
            completions.add("load");
        } else if (args.length == 2) {
            if ("regrowth".equalsIgnoreCase(args[0]) || "drop".equalsIgnoreCase(args[0])) {
                completions.add("depleted");
                completions.add("small");
                completions.add("medium");
                completions.add("big");
            }
        } else if (args.length == 3 && "drop".equalsIgnoreCase(args[0])) {
            // The alias is resolved so that grand also yields min and max. The empty default
            // leaves an unknown type with no suggestions instead of a null.
            String type = ALIASES.getOrDefault(args[1].toLowerCase(), "");
            if ("medium".equals(type) || "big".equals(type)) {
                completions.add("min");
                completions.add("max");
            }
        }
        
        // The inherited helper keeps only the candidates that fit the word being typed.
        return func_175762_a(args, completions);
    }
}
