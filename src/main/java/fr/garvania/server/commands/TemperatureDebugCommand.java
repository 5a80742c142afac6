/*
 * Runs a debug command whose first argument, lowercased, picks a report; with no argument it
 * prints the update interval and change rate. Each report reads values from DefaultTemperature,
 * RaceTemperatureModifiers, BiomeTemperatures, TemperatureZones or the player's ITemperature
 * capability. It turns them into coloured TextComponentString lines handed to
 * sender.func_145747_a. The player and zones reports need the sender itself to be an EntityPlayer,
 * because they use its world, position and capability. Unknown subcommands throw a
 * CommandException, and arguments after the first are ignored.
 */
package fr.garvania.server.commands;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.temperature.DefaultTemperature;
import fr.garvania.common.capability.temperature.ITemperature;
import fr.garvania.common.capability.temperature.RaceTemperatureModifiers;
import fr.garvania.common.capability.temperature.TemperatureProvider;
import fr.garvania.common.utils.BiomeTemperatures;
import fr.garvania.common.utils.TemperatureZones;

import java.util.List;
import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.biome.Biome;

public class TemperatureDebugCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "Garvania_temp_debug";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/Garvania_temp_debug [race|biome|player|settings|zones]";
    }

    @Override
    public int func_82362_a() {
        return 0;  // Permission level 0 pour la commande de debug
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Handling the empty array first keeps args[0] below from throwing
        // ArrayIndexOutOfBoundsException.
        if (args.length == 0) {
            // Afficher les informations générales sur le système de température
            displayGeneralInfo(sender);
            return;
        }

        String subCommand = args[0].toLowerCase();
        
        switch (subCommand) {
            case "race":
                // Afficher les températures de base de toutes les races
                displayRaceTemperatures(sender);
                break;
            case "biome":
                // Afficher les températures enregistrées des biomes
                displayBiomeTemperatures(sender);
                break;
            case "player":
                // The instanceof test guards the cast; any sender that is not a player gets the
                // red line instead of a ClassCastException.
                if (sender instanceof EntityPlayer) {
                    // Afficher la température du joueur et les facteurs qui l'influencent
                    displayPlayerTemperature(sender, (EntityPlayer) sender);
                } else {
                    sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Cette commande doit être exécutée par un joueur"));
                }
                break;
            case "settings":
                // Afficher les paramètres actuels du système de température
                displaySettings(sender);
                break;
            case "zones":
                if (sender instanceof EntityPlayer) {
                    displayZonesInfo(sender, (EntityPlayer) sender);
                } else {
                    sender.func_145747_a(new TextComponentString(TextFormatting.RED + "Cette commande doit être exécutée par un joueur"));
                }
                break;
            default:
                // Only the five listed words reach a report; anything else ends the command with
                // this exception and prints nothing.
                throw new CommandException("Sous-commande inconnue : " + subCommand);
        }
    }

    private void displayGeneralInfo(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Informations de température ==="));
        // Dividing by the double literal 20.0 keeps the fraction, so an interval of 30 ticks shows
        // 1.5 seconds and 40 ticks shows 2.0.
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Intervalle de mise à jour : " + 
            DefaultTemperature.getUpdateInterval() + " ticks (" + 
            (DefaultTemperature.getUpdateInterval() / 20.0) + " secondes)"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Taux de changement : " + 
            DefaultTemperature.getDefaultTempChange() + " par intervalle"));
    }

    private void displayRaceTemperatures(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Températures corporelles des races ==="));
        // One line per enum constant in declaration order; String.format uses the default locale,
        // so under a French locale 36.96 prints as "37,0°C" with a comma.
        for (GarvaNiaRaces race : GarvaNiaRaces.values()) {
            double temp = RaceTemperatureModifiers.getRaceBaseTemperature(race);
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + race.name() + " : " + 
                String.format("%.1f°C", temp)));
        }
    }

    private void displayBiomeTemperatures(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Températures des biomes ==="));
        // Lines come out in the iteration order of whatever Map is returned; an empty map leaves
        // only the header.
        Map<String, Double> biomeTemps = BiomeTemperatures.getAllBiomeTemperatures();
        for (Map.Entry<String, Double> entry : biomeTemps.entrySet()) {
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + entry.getKey() + " : " + 
                String.format("%.1f°C", entry.getValue())));
        }
    }

    private void displayPlayerTemperature(ICommandSender sender, EntityPlayer player) {
        // The capability is asked for with a null side; if the player has none, nothing is printed
        // at all, not even the header.
        ITemperature temp = player.getCapability(TemperatureProvider.TEMPERATURE_CAPABILITY, null);
        if (temp != null) {
            sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Température du joueur ==="));
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Température actuelle : " + 
                String.format("%.1f°C", temp.getTemperature())));
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Température de base : " + 
                String.format("%.1f°C", temp.getBaseTemperature())));
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "État : " + 
                temp.getCurrentState().name()));
            
            // Afficher l'environnement autour du joueur
            Biome biome = player.field_70170_p.func_180494_b(player.func_180425_c());
            // Computed from the same world and position as the biome lookup plus the world's
            // func_72820_D value, but printed last so the zone line sits between biome and
            // environment.
            double envTemp = BiomeTemperatures.getFinalEnvironmentTemperature(
                player.field_70170_p, 
                player.func_180425_c(), 
                player.field_70170_p.func_72820_D()
            );
            
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Biome actuel : " + 
                biome.getRegistryName()));
                
            // Afficher si le joueur est dans une zone de température
            TemperatureZones.TemperatureZone zone = TemperatureZones.getZoneAt(player.field_70170_p, player.func_180425_c());
            // A zone line appears only when getZoneAt returns non-null; no message tells the
            // player they are outside every zone.
            if (zone != null) {
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Zone de température : " + 
                    zone.getName() + " (" + String.format("%.1f°C", zone.getTemperature()) + ")"));
            }
                
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Température environnementale : " + 
                String.format("%.1f°C", envTemp)));
        }
    }

    private void displaySettings(ICommandSender sender) {
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Paramètres du système de température ==="));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Intervalle de mise à jour : " + 
            DefaultTemperature.getUpdateInterval() + " ticks"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Taux de changement par défaut : " + 
            DefaultTemperature.getDefaultTempChange()));
        // These four values are literal text, not read from DefaultTemperature or any other class,
        // so they change only when these lines are edited.
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Seuil de froid : 10.0°C"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Seuil de chaleur : 30.0°C"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Température minimale : -10.0°C"));
        sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Température maximale : 45.0°C"));
    }
    
    private void displayZonesInfo(ICommandSender sender, EntityPlayer player) {
        // Only zones registered for the player's current dimension id are listed; zones in other
        // dimensions never appear.
        int dimension = player.field_70170_p.field_73011_w.getDimension();
        java.util.List<TemperatureZones.TemperatureZone> zones = TemperatureZones.getZonesForDimension(dimension);
        
        // Returning here also skips the influencing-zones section below, even though that part
        // queries TemperatureZones separately.
        if (zones.isEmpty()) {
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "Aucune zone de température définie dans cette dimension"));
            return;
        }
        
        sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "=== Zones de température ==="));
        
        for (TemperatureZones.TemperatureZone zone : zones) {
            sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Zone: " + zone.getName()));
            // Prints the min corner and then the max corner, three integers each, exactly as
            // stored in the zone.
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "  Position: [" + 
                zone.getMinPos().func_177958_n() + ", " + zone.getMinPos().func_177956_o() + ", " + zone.getMinPos().func_177952_p() + "] à [" +
                zone.getMaxPos().func_177958_n() + ", " + zone.getMaxPos().func_177956_o() + ", " + zone.getMaxPos().func_177952_p() + "]"));
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "  Température: " + 
                String.format("%.1f°C", zone.getTemperature())));
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "  Rayon de fusion: " + 
                zone.getBlendRadius() + " blocs"));
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "  Priorité: " + 
                zone.getPriority()));
                
            // Tested for every listed zone, so a player standing where zones overlap sees this
            // marker under each of them.
            if (zone.contains(player.func_180425_c())) {
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "  * Vous êtes actuellement dans cette zone *"));
            }
        }
        
        // Afficher l'influence des zones sur la position du joueur
        java.util.List<java.util.Map.Entry<TemperatureZones.TemperatureZone, Double>> influencingZones = 
                TemperatureZones.getInfluencingZones(player.field_70170_p, player.func_180425_c());
                
        // The second query is by world and position rather than dimension id, and its section is
        // printed only when at least one zone influences the position.
        if (!influencingZones.isEmpty()) {
            sender.func_145747_a(new TextComponentString(TextFormatting.GOLD + "Zones influençant votre position actuelle:"));
            for (java.util.Map.Entry<TemperatureZones.TemperatureZone, Double> entry : influencingZones) {
                TemperatureZones.TemperatureZone zone = entry.getKey();
                double influence = entry.getValue();
                // The influence fraction is multiplied by 100 and "%%" prints a literal percent
                // sign, so 0.375 shows as "influence 37.5%".
                sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + zone.getName() + 
                    ": influence " + String.format("%.1f%%", influence * 100)));
            }
        }
    }
}
