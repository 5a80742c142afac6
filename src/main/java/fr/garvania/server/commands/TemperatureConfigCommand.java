/*
 * Handles an operator command that changes temperature settings at runtime: a race's base body
 * temperature, a biome's temperature, the update interval in ticks, and the change rate per
 * interval. The dispatch method in func_184881_a reads the lowercased first argument, checks the
 * argument count and parses the value before calling one handler. Each handler writes to a static
 * setter in RaceTemperatureModifiers, BiomeTemperatures or DefaultTemperature and reports in green
 * to the sender. Two static alias maps turn short user names into race constants or biome ids, and
 * they also supply the tab completions.
 */
package fr.garvania.server.commands;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.temperature.DefaultTemperature;
import fr.garvania.common.capability.temperature.RaceTemperatureModifiers;
import fr.garvania.common.utils.BiomeTemperatures;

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

public class TemperatureConfigCommand extends CommandBase {
    /**
     * Keys are lowercase user input. Each value equals its key in upper case, so a lookup gives
     * the same name as the toUpperCase fallback; the keys matter mostly as completion suggestions.
     */
    private static final Map<String, String> RACE_ALIASES = new HashMap<>();
    /**
     * Maps short lowercase names to biome ids that are passed to BiomeTemperatures, for example
     * "swamp" to "minecraft:swampland".
     */
    private static final Map<String, String> BIOME_ALIASES = new HashMap<>();

    static {
        // Initialize race aliases
        RACE_ALIASES.put("human", "HUMAN");
        RACE_ALIASES.put("giant", "GIANT");
        RACE_ALIASES.put("minks", "MINKS");
        RACE_ALIASES.put("fishman", "FISHMAN");
        RACE_ALIASES.put("cyborg", "CYBORG");
        
        // Initialize biome aliases
        BIOME_ALIASES.put("desert", "minecraft:desert");
        BIOME_ALIASES.put("plains", "minecraft:plains");
        BIOME_ALIASES.put("forest", "minecraft:forest");
        BIOME_ALIASES.put("ocean", "minecraft:ocean");
        BIOME_ALIASES.put("swamp", "minecraft:swampland");
        BIOME_ALIASES.put("taiga", "minecraft:taiga");
        BIOME_ALIASES.put("jungle", "minecraft:jungle");
        BIOME_ALIASES.put("savanna", "minecraft:savanna");
        BIOME_ALIASES.put("mesa", "minecraft:mesa");
        BIOME_ALIASES.put("ice_plains", "minecraft:ice_flats");
    }

    @Override
    public String func_71517_b() {
        return "Garvania_temp_modifier";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/Garvania_temp_modifier <body|biome|ticks|decrease> <param> [value]";
    }

    @Override
    public int func_82362_a() {
        return 2;  // Niveau d'opérateur nécessaire pour les commandes de configuration
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Two arguments are enough for ticks and decrease, so only body and biome check for a
        // third. Any extra arguments are ignored.
        if (args.length < 2) {
            throw new CommandException("Utilisation : " + func_71518_a(sender));
        }

        String subCommand = args[0].toLowerCase();
        
        switch (subCommand) {
            case "body":
                if (args.length < 3) {
                    throw new CommandException("Utilisation : /Garvania_temp_modifier body <race> <température>");
                }
                handleBodyTemperature(sender, args[1], parseTemperature(args[2]));
                break;
            case "biome":
                if (args.length < 3) {
                    throw new CommandException("Utilisation : /Garvania_temp_modifier biome <nom_biome> <température>");
                }
                handleBiomeTemperature(sender, args[1], parseTemperature(args[2]));
                break;
            case "ticks":
                // The interval goes through func_175755_a as an int, not through parseTemperature,
                // so fractional ticks never reach handleUpdateInterval.
                handleUpdateInterval(sender, func_175755_a(args[1]));
                break;
            case "decrease":
                // The change rate reuses parseTemperature, so a bad number produces the
                // temperature error message.
                handleTemperatureChange(sender, parseTemperature(args[1]));
                break;
            default:
                throw new CommandException("Sous-commande inconnue : " + subCommand);
        }
    }

    private void handleBodyTemperature(ICommandSender sender, String raceInput, double temperature) throws CommandException {
        try {
            // An unknown race surfaces as IllegalArgumentException from Enum.valueOf and is
            // rethrown as a command error with the raw input. For example, "elf" becomes "ELF" and
            // is reported as "Race inconnue : elf".
            GarvaNiaRaces race = getRaceFromString(raceInput);
            RaceTemperatureModifiers.setRaceBaseTemperature(race, temperature);
            sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Température corporelle de base pour " + 
                race.name() + " réglée à " + temperature + "°C"));
        } catch (IllegalArgumentException e) {
            throw new CommandException("Race inconnue : " + raceInput);
        }
    }

    private void handleBiomeTemperature(ICommandSender sender, String biomeInput, double temperature) {
        // Only the lookup key is lowercased. A name that is not an alias is registered exactly as
        // typed, so "Minecraft:Beach" keeps its case.
        String biomeName = BIOME_ALIASES.getOrDefault(biomeInput.toLowerCase(), biomeInput);
        BiomeTemperatures.registerBiomeTemperature(biomeName, temperature);
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Température du biome " + 
            biomeName + " réglée à " + temperature + "°C"));
    }

    private void handleUpdateInterval(ICommandSender sender, int ticks) throws CommandException {
        // This enforces a minimum of 20 ticks. The message divides by 20.0, so 30 ticks is
        // reported as 1.5 seconds.
        if (ticks < 20) {
            throw new CommandException("L'intervalle de mise à jour doit être d'au moins 20 ticks (1 seconde)");
        }
        DefaultTemperature.setUpdateInterval(ticks);
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Intervalle de mise à jour de la température réglé à " + 
            ticks + " ticks (" + (ticks / 20.0) + " secondes)"));
    }

    private void handleTemperatureChange(ICommandSender sender, double change) throws CommandException {
        // The negated test rejects zero and negatives, and also NaN, which Double.parseDouble
        // accepts from "NaN" and which fails every comparison.
        if (!(change > 0)) {
            throw new CommandException("Le taux de changement doit être positif");
        }
        DefaultTemperature.setDefaultTempChange(change);
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Taux de changement de température réglé à " + 
            change + " par intervalle"));
    }

    private double parseTemperature(String value) throws CommandException {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new CommandException("Valeur de température invalide : " + value);
        }
    }

    private GarvaNiaRaces getRaceFromString(String raceInput) throws IllegalArgumentException {
        // Input is matched case-insensitively. "Human" maps through the alias to "HUMAN", and any
        // other input is uppercased before valueOf.
        String raceName = RACE_ALIASES.getOrDefault(raceInput.toLowerCase(), raceInput.toUpperCase());
        return GarvaNiaRaces.valueOf(raceName);
    }

    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, net.minecraft.util.math.BlockPos targetPos) {
        List<String> completions = new ArrayList<>();

        // The first argument suggests the four subcommands. The second suggests alias keys only
        // for body or biome, and none for ticks or decrease. Keys come from HashMap key sets, so
        // their order is unspecified.
        if (args.length == 1) {
            completions.add("body");
            completions.add("biome");
            completions.add("ticks");
            completions.add("decrease");
        } else if (args.length == 2) {
            if ("body".equalsIgnoreCase(args[0])) {
                completions.addAll(RACE_ALIASES.keySet());
            } else if ("biome".equalsIgnoreCase(args[0])) {
                completions.addAll(BIOME_ALIASES.keySet());
            }
        }

        return func_175762_a(args, completions);
    }
}
