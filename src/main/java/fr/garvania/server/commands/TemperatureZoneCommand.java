/*
 * Chat command that creates, removes, lists, inspects and clears temperature zones kept by
 * TemperatureZones, and suggests sub-commands and zone names while typing. Execution lowercases
 * the first argument and hands the full argument array to one handler, so each handler reads its
 * own parameters from args[1] onward. Every handler works on the dimension of the sender's world
 * unless an argument names another, calls a static TemperatureZones method, and reports the
 * outcome as coloured chat lines. Create and remove call TemperatureZoneSyncManager for that
 * dimension only after the store reports success.
 */
package fr.garvania.server.commands;

import fr.garvania.common.utils.TemperatureZoneSyncManager;
import fr.garvania.common.utils.TemperatureZones;
import fr.garvania.common.utils.TemperatureZones.TemperatureZone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.NumberInvalidException;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Command to manage temperature zones
 */
public class TemperatureZoneCommand extends CommandBase {

    @Override
    public String func_71517_b() {
        return "Garvania_temp_zone";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/Garvania_temp_zone <create|remove|list|info|clear> [params...]";
    }

    @Override
    public int func_82362_a() {
        return 2;
    }

    /**
     * An empty argument list throws with the usage text. Lowercasing makes "CREATE" and "create"
     * the same sub-command, and any word outside the five throws WrongUsageException naming it.
     */
    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 1) {
            throw new WrongUsageException(func_71518_a(sender));
        }

        String subCommand = args[0].toLowerCase();

        switch (subCommand) {
            case "create":
                handleCreate(sender, args);
                break;
            case "remove":
                handleRemove(sender, args);
                break;
            case "list":
                handleList(sender, args);
                break;
            case "info":
                handleInfo(sender, args);
                break;
            case "clear":
                handleClear(sender);
                break;
            default:
                throw new WrongUsageException("Sous-commande inconnue: " + subCommand);
        }
    }

    /**
     * Needs at least nine arguments: sub-command, name, six integer corner coordinates and a
     * temperature. A tenth and eleventh argument optionally set blend radius and priority. A false
     * result from addZone is reported as a name already used in that dimension, and then nothing
     * is visualized or synced.
     */
    private void handleCreate(ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 9) {
            throw new WrongUsageException("/Garvania_temp_zone create <nom> <x1> <y1> <z1> <x2> <y2> <z2> <température> [rayon_blend=5] [priorité=10]");
        }

        String name = args[1];

        try {
            // For "create lake 0 60 0 10 80 10 -5" the corners are (0,60,0) and (10,80,10) and the
            // temperature is -5.0. The corners go to the zone in argument order.
            int x1 = func_175755_a(args[2]);
            int y1 = func_175755_a(args[3]);
            int z1 = func_175755_a(args[4]);
            int x2 = func_175755_a(args[5]);
            int y2 = func_175755_a(args[6]);
            int z2 = func_175755_a(args[7]);
            double temperature = func_175765_c(args[8]);

            // A default applies only when its argument is absent: with exactly ten arguments the
            // blend radius comes from args[9] and the priority falls back to 10.0.
            double blendRadius = args.length > 9 ? func_175765_c(args[9]) : 5.0;
            double priority = args.length > 10 ? func_175765_c(args[10]) : 10.0;

            BlockPos minPos = new BlockPos(x1, y1, z1);
            BlockPos maxPos = new BlockPos(x2, y2, z2);

            TemperatureZone zone = new TemperatureZone(name, minPos, maxPos, temperature, blendRadius, priority);

            // The zone is stored under the dimension of the sender's own world; create takes no
            // dimension argument.
            int dimension = sender.func_130014_f_().field_73011_w.getDimension();
            boolean success = TemperatureZones.addZone(dimension, zone);

            if (success) {
                sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                        "Zone de température '" + name + "' créée avec succès dans la dimension " + dimension));

                // Visualiser la zone si le joueur est un joueur
                if (sender instanceof EntityPlayerMP) {
                    // Only a player sender gets the visualization; 400 is passed straight through
                    // to visualizeZone.
                    TemperatureZones.visualizeZone((EntityPlayerMP) sender, zone, 400);
                }

                // Synchroniser la nouvelle zone avec les clients
                TemperatureZoneSyncManager.onZoneAdded(dimension);
            } else {
                sender.func_145747_a(new TextComponentString(TextFormatting.RED +
                        "Une zone avec le nom '" + name + "' existe déjà dans cette dimension"));
            }
        } catch (NumberFormatException e) {
            // A NumberFormatException from the parsing above is rethrown as a CommandException
            // carrying the parser's message.
            throw new CommandException("Erreur de format numérique: " + e.getMessage());
        }
    }

    /**
     * Removal is by exact name in the sender's current dimension. The sync call happens only when
     * removeZone returns true.
     */
    private void handleRemove(ICommandSender sender, String[] args) throws CommandException {
        if (args.length < 2) {
            throw new WrongUsageException("/Garvania_temp_zone remove <nom>");
        }

        String name = args[1];

        int dimension = sender.func_130014_f_().field_73011_w.getDimension();
        boolean success = TemperatureZones.removeZone(dimension, name);

        if (success) {
            sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                    "Zone de température '" + name + "' supprimée avec succès"));

            // Synchroniser les zones pour refléter la suppression de cette zone
            TemperatureZoneSyncManager.onZoneRemoved(dimension);
        } else {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED +
                    "Aucune zone de température nommée '" + name + "' trouvée dans cette dimension"));
        }
    }

    /**
     * Lists the sender's dimension, or the one given as args[1]. A bad number is reported in chat
     * and ends the method instead of throwing.
     */
    private void handleList(ICommandSender sender, String[] args) {
        int dimension = sender.func_130014_f_().field_73011_w.getDimension();

        if (args.length > 1) {
            try {
                dimension = func_175755_a(args[1]);
            } catch (NumberFormatException | NumberInvalidException e) {
                sender.func_145747_a(new TextComponentString(TextFormatting.RED +
                        "Format de dimension invalide: " + args[1]));
                return;
            }
        }

        // An empty list prints the yellow notice and returns before the header, so the header only
        // appears above at least one entry.
        List<TemperatureZone> zones = TemperatureZones.getZonesForDimension(dimension);

        if (zones.isEmpty()) {
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW +
                    "Aucune zone de température définie dans la dimension " + dimension));
            return;
        }

        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                "Zones de température dans la dimension " + dimension + ":"));

        for (TemperatureZone zone : zones) {
            // The temperature is shown with one decimal, so 18.25 prints as 18.3°C. The priority
            // is printed as a raw double.
            sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "- " + zone.getName() + ": " +
                    String.format("%.1f°C", zone.getTemperature()) + " (priorité: " + zone.getPriority() + ")"));
        }
    }

    /**
     * Has two modes. With only the sub-command it reports the zones affecting the player's current
     * position. With a name it prints that zone's stored fields.
     */
    private void handleInfo(ICommandSender sender, String[] args) throws CommandException {
        int dimension = sender.func_130014_f_().field_73011_w.getDimension();

        // Si aucun paramètre n'est fourni, afficher les informations du joueur à sa position actuelle
        if (args.length == 1) {
            // Position mode reads the world and position from the player, so any other sender gets
            // a CommandException that points to the named form.
            if (!(sender instanceof EntityPlayer)) {
                throw new CommandException("Cette commande doit être exécutée par un joueur ou avec un nom de zone");
            }

            EntityPlayer player = (EntityPlayer) sender;
            // Each entry pairs a zone with a weight that is printed multiplied by 100, so 0.375
            // shows as 37.5%.
            List<Map.Entry<TemperatureZone, Double>> zones =
                    TemperatureZones.getInfluencingZones(player.field_70170_p, player.func_180425_c());

            if (zones.isEmpty()) {
                sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW +
                        "Aucune zone de température à votre position actuelle"));
                return;
            }

            sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                    "Zones de température à votre position:"));

            for (Map.Entry<TemperatureZone, Double> entry : zones) {
                TemperatureZone zone = entry.getKey();
                double influence = entry.getValue();

                sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW + "- " + zone.getName() + ": " +
                        String.format("%.1f°C", zone.getTemperature()) + " (influence: " +
                        String.format("%.1f%%", influence * 100) + ")"));
            }

            // The resulting temperature is not summed from the entries above. It comes from a
            // separate getZoneTemperature call, with 20.0 passed as its third argument.
            double zoneTemp = TemperatureZones.getZoneTemperature(player.field_70170_p, player.func_180425_c(), 20.0);
            sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                    "Température résultante: " + String.format("%.1f°C", zoneTemp)));
        } else if (args.length >= 2) {
            // Afficher les informations d'une zone spécifique
            String name = args[1];

            // An optional args[2] selects another dimension. On a bad value the message is sent
            // and the method returns.
            if (args.length > 2) {
                try {
                    dimension = func_175755_a(args[2]);
                } catch (NumberFormatException e) {
                    sender.func_145747_a(new TextComponentString(TextFormatting.RED +
                            "Format de dimension invalide: " + args[2]));
                    return;
                }
            }

            // This is a linear search by exact, case-sensitive name. The first match prints its
            // details and returns.
            List<TemperatureZone> zones = TemperatureZones.getZonesForDimension(dimension);
            for (TemperatureZone zone : zones) {
                if (zone.getName().equals(name)) {
                    BlockPos min = zone.getMinPos();
                    BlockPos max = zone.getMaxPos();

                    sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                            "Informations sur la zone '" + name + "':"));
                    sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW +
                            "Dimension: " + dimension));
                    sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW +
                            "Coordonnées: [" + min.func_177958_n() + ", " + min.func_177956_o() + ", " + min.func_177952_p() + "] à [" +
                            max.func_177958_n() + ", " + max.func_177956_o() + ", " + max.func_177952_p() + "]"));
                    sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW +
                            "Température: " + String.format("%.1f°C", zone.getTemperature())));
                    sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW +
                            "Rayon de fusion: " + zone.getBlendRadius() + " blocs"));
                    sender.func_145747_a(new TextComponentString(TextFormatting.YELLOW +
                            "Priorité: " + zone.getPriority()));
                    return;
                }
            }

            // Reached only when no zone matched, since every match returns.
            sender.func_145747_a(new TextComponentString(TextFormatting.RED +
                    "Aucune zone de température nommée '" + name + "' trouvée dans la dimension " + dimension));
        }
    }

    /**
     * Takes no dimension, and extra words after "clear" are ignored. The call goes to
     * clearAllZones with no arguments, unlike create and remove, which pass the sender's
     * dimension.
     */
    private void handleClear(ICommandSender sender) {
        TemperatureZones.clearAllZones();

        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN +
                "Toutes les zones de température ont été supprimées"));
    }

    /**
     * The first argument completes against the five sub-command words. The second completes zone
     * names, but only for remove and info, taken from the sender's current dimension. Every other
     * position returns an empty list.
     */
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender,
                                      String[] args, @Nullable BlockPos targetPos) {
        if (args.length == 1) {
            return func_71530_a(args, new String[]{"create", "remove", "list", "info", "clear"});
        } else if (args.length == 2 && ("remove".equals(args[0]) || "info".equals(args[0]))) {
            // Suggérer les noms de zones existantes
            int dimension = sender.func_130014_f_().field_73011_w.getDimension();
            List<String> zoneNames = new ArrayList<>();
            for (TemperatureZone zone : TemperatureZones.getZonesForDimension(dimension)) {
                zoneNames.add(zone.getName());
            }
            return func_175762_a(args, zoneNames);
        }
        return Collections.emptyList();
    }
}
