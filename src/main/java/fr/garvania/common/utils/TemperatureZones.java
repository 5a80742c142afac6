package fr.garvania.common.utils;

import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.VisualizeZonePacket;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Système de gestion des zones de température
 * Permet de définir des zones cubiques dans l'espace avec une température spécifique
 * et une influence qui diminue progressivement en s'éloignant des bords
 */
public class TemperatureZones {
    private static final Logger LOGGER = LogManager.getLogger("garvania");
    
    // Map pour stocker toutes les zones de température
    // La clé est l'ID de la dimension, la valeur est une liste de zones
    private static final Map<Integer, List<TemperatureZone>> DIMENSION_ZONES = new HashMap<>();
    
    /**
     * Représente une zone de température cubique avec un rayon d'influence
     */
    public static class TemperatureZone {
        /**
         * All fields are final, and the corners are normalized once in the constructor.
         */
        private final String name;
        private final BlockPos minPos;
        private final BlockPos maxPos;
        private final double temperature;
        private final double blendRadius; // Distance jusqu'à laquelle l'influence diminue progressivement
        private final double priority; // Priorité en cas de chevauchement (plus élevé = prioritaire)
        
        /**
         * Constructeur pour une zone de température
         * 
         * @param name Nom de la zone (identifiant unique)
         * @param minPos Position minimum (coin) de la zone
         * @param maxPos Position maximum de la zone
         * @param temperature Température appliquée dans la zone
         * @param blendRadius Distance en blocs jusqu'à laquelle l'influence diminue progressivement
         * @param priority Priorité en cas de chevauchement (plus élevé = prioritaire)
         */
        public TemperatureZone(String name, BlockPos minPos, BlockPos maxPos, 
                               double temperature, double blendRadius, double priority) {
            this.name = name;
            // Corners are normalized per axis so min is never above max, whatever order the caller
            // passes them in. Example: (5, 0, 9) and (1, 4, 2) give min (1, 0, 2) and max (5, 4,
            // 9).
            this.minPos = new BlockPos(
                Math.min(minPos.func_177958_n(), maxPos.func_177958_n()),
                Math.min(minPos.func_177956_o(), maxPos.func_177956_o()),
                Math.min(minPos.func_177952_p(), maxPos.func_177952_p())
            );
            this.maxPos = new BlockPos(
                Math.max(minPos.func_177958_n(), maxPos.func_177958_n()),
                Math.max(minPos.func_177956_o(), maxPos.func_177956_o()),
                Math.max(minPos.func_177952_p(), maxPos.func_177952_p())
            );
            this.temperature = temperature;
            this.blendRadius = blendRadius;
            this.priority = priority;
        }
        
        /**
         * @return Le nom de la zone
         */
        public String getName() {
            return name;
        }
        
        /**
         * @return La position minimum (coin) de la zone
         */
        public BlockPos getMinPos() {
            return minPos;
        }
        
        /**
         * @return La position maximum de la zone
         */
        public BlockPos getMaxPos() {
            return maxPos;
        }
        
        /**
         * @return La température appliquée dans la zone
         */
        public double getTemperature() {
            return temperature;
        }
        
        /**
         * @return La distance en blocs jusqu'à laquelle l'influence diminue progressivement
         */
        public double getBlendRadius() {
            return blendRadius;
        }
        
        /**
         * @return La priorité en cas de chevauchement
         */
        public double getPriority() {
            return priority;
        }
        
        /**
         * @param pos Position à vérifier
         * @return true si la position est dans la zone
         */
        public boolean contains(BlockPos pos) {
            // Bounds are inclusive on both ends, so a zone whose two corners are the same block
            // still contains that one block.
            return pos.func_177958_n() >= minPos.func_177958_n() && pos.func_177958_n() <= maxPos.func_177958_n() &&
                   pos.func_177956_o() >= minPos.func_177956_o() && pos.func_177956_o() <= maxPos.func_177956_o() &&
                   pos.func_177952_p() >= minPos.func_177952_p() && pos.func_177952_p() <= maxPos.func_177952_p();
        }
        
        /**
         * Calcule la distance entre une position et les bords du volume.
         * Pour un joueur à l'intérieur, retourne une valeur négative pour favoriser son influence.
         * Pour un joueur à l'extérieur, retourne la distance la plus courte au volume.
         * 
         * @param pos Position à vérifier
         * @return Distance aux bords (négative si à l'intérieur)
         */
        public double distanceToBorder(BlockPos pos) {
            // Si la position est à l'intérieur, calculer la distance minimale à chaque bord et retourner négatif
            if (contains(pos)) {
                // Inside, each axis gives the block count to the nearer face; on x from 0 to 10, x
                // = 3 gives min(3, 7) = 3. A block lying on a face gives 0.
                double distX = Math.min(pos.func_177958_n() - minPos.func_177958_n(), maxPos.func_177958_n() - pos.func_177958_n());
                double distY = Math.min(pos.func_177956_o() - minPos.func_177956_o(), maxPos.func_177956_o() - pos.func_177956_o());
                double distZ = Math.min(pos.func_177952_p() - minPos.func_177952_p(), maxPos.func_177952_p() - pos.func_177952_p());
                
                // Retourner la distance minimale à un bord, NÉGATIVE pour être à l'intérieur
                // Plus la valeur est petite (proche de zéro), plus on est proche d'un bord extérieur
                // Plus elle est grande (loin de zéro), plus on est au centre
                return -Math.min(Math.min(distX, distY), distZ);
            }
            
            // Sinon calcul classique de la distance la plus courte (à l'extérieur)
            double dx = Math.max(0, Math.max(minPos.func_177958_n() - pos.func_177958_n(), pos.func_177958_n() - maxPos.func_177958_n()));
            double dy = Math.max(0, Math.max(minPos.func_177956_o() - pos.func_177956_o(), pos.func_177956_o() - maxPos.func_177956_o()));
            double dz = Math.max(0, Math.max(minPos.func_177952_p() - pos.func_177952_p(), pos.func_177952_p() - maxPos.func_177952_p()));
            
            // Outside, each axis contributes only its overshoot, then the Euclidean length is
            // taken. For a box from (0,0,0) to (10,10,10) and position (13, 14, 5): dx = 3, dy =
            // 4, dz = 0, distance 5.
            return Math.sqrt(dx*dx + dy*dy + dz*dz);
        }
        
        /**
         * Calcule le facteur d'influence de cette zone à une position donnée
         * Le facteur est 1.0 au cœur de la zone et diminue jusqu'à 0.0 à la distance blendRadius de la frontière
         * 
         * @param pos Position à vérifier
         * @return Facteur d'influence entre 0.0 et 1.0
         */
        public double getInfluenceFactor(BlockPos pos) {
            // The factor is continuous across the border. With blendRadius 4: distance -4 gives
            // 1.0, -2 gives 0.75, 0 gives 0.5, 2 gives 0.25, and 4 or more gives 0.0. A block on a
            // face therefore gets only half influence.
            double distance = distanceToBorder(pos);
            
            // With blendRadius 0, every inside block (distance 0 or below) returns 1.0 and every
            // outside block returns 0.0, so the division below is never reached with a zero
            // radius.
            if (distance <= -blendRadius) {
                return 1.0; // Complètement dans la zone, pas trop proche des bords
            } else if (distance >= blendRadius) {
                return 0.0; // Trop loin de la zone
            } else {
                // Dans la zone de transition
                // L'influence passe de 1.0 (à distance -blendRadius)
                // à 0.5 (à distance 0, moins proche des bords)
                // puis à 0.0 (à distance +blendRadius)
                return 0.5 * (1.0 - (distance / blendRadius));
            }
        }
    }
    
    /**
     * Ajoute une zone de température dans le monde
     * 
     * @param dimension ID de la dimension
     * @param zone La zone de température à ajouter
     * @return true si la zone a été ajoutée, false si une zone avec le même nom existe déjà
     */
    public static boolean addZone(int dimension, TemperatureZone zone) {
        // Names are unique per dimension only; the same name may exist in another dimension.
        List<TemperatureZone> zones = DIMENSION_ZONES.computeIfAbsent(dimension, k -> new ArrayList<>());
        
        // Vérifier si une zone avec le même nom existe déjà
        for (TemperatureZone existingZone : zones) {
            // The name comparison is case-sensitive, and a duplicate is rejected rather than
            // replacing the existing zone.
            if (existingZone.getName().equals(zone.getName())) {
                return false;
            }
        }
        
        // Ajouter la zone
        zones.add(zone);
        // Trier les zones par priorité
        zones.sort(Comparator.comparingDouble(TemperatureZone::getPriority).reversed());
        
        // The list is now in descending priority order, with equal priorities kept in insertion
        // order because the sort is stable. getZoneAt and getZoneTemperature rely on this order.
        return true;
    }
    
    /**
     * Supprime une zone de température
     * 
     * @param dimension ID de la dimension
     * @param zoneName Nom de la zone à supprimer
     * @return true si la zone a été supprimée, false sinon
     */
    public static boolean removeZone(int dimension, String zoneName) {
        // Removal keeps the remaining order, so no re-sort is needed. An emptied list stays in the
        // map and is skipped when saving.
        List<TemperatureZone> zones = DIMENSION_ZONES.get(dimension);
        if (zones == null) {
            return false;
        }
        
        Iterator<TemperatureZone> iterator = zones.iterator();
        while (iterator.hasNext()) {
            TemperatureZone zone = iterator.next();
            if (zone.getName().equals(zoneName)) {
                iterator.remove();
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Obtient la zone de température qui contient une position donnée
     * Ne renvoie aucune zone si la position n'est pas exactement dans une zone
     * 
     * @param world Monde
     * @param pos Position à vérifier
     * @return La zone de température exacte ou null si aucune zone ne contient la position
     */
    @Nullable
    public static TemperatureZone getZoneAt(World world, BlockPos pos) {
        int dimension = world.field_73011_w.getDimension();
        List<TemperatureZone> zones = DIMENSION_ZONES.get(dimension);
        
        if (zones == null || zones.isEmpty()) {
            return null;
        }
        
        // Vérifier uniquement si la position est exactement dans une zone
        for (TemperatureZone zone : zones) {
            // The list is sorted by descending priority, so among overlapping zones the
            // highest-priority one containing the position wins. The blend radius plays no part
            // here.
            if (zone.contains(pos)) {
                return zone;
            }
        }
        
        return null;
    }
    
    /**
     * Obtient toutes les zones qui influencent une position donnée
     * 
     * @param world Monde
     * @param pos Position à vérifier
     * @return Liste des zones qui influencent cette position et leur facteur d'influence
     */
    public static List<Map.Entry<TemperatureZone, Double>> getInfluencingZones(World world, BlockPos pos) {
        int dimension = world.field_73011_w.getDimension();
        List<TemperatureZone> zones = DIMENSION_ZONES.get(dimension);
        
        if (zones == null || zones.isEmpty()) {
            return Collections.emptyList();
        }
        
        List<Map.Entry<TemperatureZone, Double>> influencingZones = new ArrayList<>();
        
        for (TemperatureZone zone : zones) {
            // Only zones with positive influence are kept, in the list's priority order, so the
            // first entry has the highest priority among them.
            double influence = zone.getInfluenceFactor(pos);
            if (influence > 0) {
                influencingZones.add(new AbstractMap.SimpleEntry<>(zone, influence));
            }
        }
        
        return influencingZones;
    }
    
    /**
     * Calcule la température à une position donnée en tenant compte de toutes les zones d'influence
     * 
     * @param world Monde
     * @param pos Position à vérifier
     * @param defaultTemp Température par défaut si aucune zone n'influence la position
     * @return Température calculée
     */
    public static double getZoneTemperature(World world, BlockPos pos, double defaultTemp) {
        List<Map.Entry<TemperatureZone, Double>> influencingZones = getInfluencingZones(world, pos);
        
        if (influencingZones.isEmpty()) {
            return defaultTemp;
        }
        
        // Trouver d'abord la priorité la plus élevée
        double highestPriority = influencingZones.get(0).getKey().getPriority();
        
        // Index 0 holds the highest priority because getInfluencingZones preserves the sorted
        // order.
        double tempSum = 0;
        double influenceSum = 0;
        
        // Ne considérer que les zones de la priorité la plus élevée
        List<Map.Entry<TemperatureZone, Double>> highPriorityZones = new ArrayList<>();
        for (Map.Entry<TemperatureZone, Double> entry : influencingZones) {
            TemperatureZone zone = entry.getKey();
            // Priorities within 0.0001 count as equal, so zones with nearly the same priority
            // blend together instead of one overriding the other.
            if (Math.abs(zone.getPriority() - highestPriority) < 0.0001) {
                highPriorityZones.add(entry);
            }
        }
        
        // Calculer la moyenne pondérée des zones de priorité équivalente
        for (Map.Entry<TemperatureZone, Double> entry : highPriorityZones) {
            double influence = entry.getValue();
            tempSum += entry.getKey().getTemperature() * influence;
            influenceSum += influence;
        }
        
        // Si l'influence totale est significative, utiliser la température calculée
        if (influenceSum > 0) {
            // Limiter l'influence totale à 1.0
            double avgTemp = tempSum / influenceSum;
            // Zones at 10 with influence 0.75 and at 30 with influence 0.25 give avg 15 and total
            // 1.0, so the result is 15. A single zone at 30 with influence 0.5 and default 10
            // gives 30 * 0.5 + 10 * 0.5 = 20. Capping at 1.0 keeps the base weight from going
            // negative.
            double totalInfluence = Math.min(1.0, influenceSum);
            
            // Température de base : celle de la zone contenante de priorité inférieure, sinon la température par défaut
            double baseTemp = defaultTemp;
            for (Map.Entry<TemperatureZone, Double> entry : influencingZones) {
                // Because the list is ordered by priority, the first lower-priority zone
                // containing the position is the highest of them. A zone that reaches the position
                // only through its blend radius is never used as the base. A containing zone
                // always has influence of at least 0.5, so it is always present in this list.
                if (entry.getKey().getPriority() < highestPriority - 0.0001 && entry.getKey().contains(pos)) {
                    baseTemp = entry.getKey().getTemperature();
                    break;
                }
            }
            
            // Interpoler entre la température de base et la température calculée
            return avgTemp * totalInfluence + baseTemp * (1.0 - totalInfluence);
        }
        
        return defaultTemp;
    }
    
    /**
     * Obtient toutes les zones de température pour une dimension
     * 
     * @param dimension ID de la dimension
     * @return Liste des zones dans la dimension ou une liste vide
     */
    public static List<TemperatureZone> getZonesForDimension(int dimension) {
        // Returns the registry's own list, so changes made through it skip the duplicate-name
        // check and the priority sort. The empty fallback cannot be modified.
        return DIMENSION_ZONES.getOrDefault(dimension, Collections.emptyList());
    }
    
    /**
     * Supprime toutes les zones de température
     * Utilisé pour réinitialiser les zones avant un rechargement de configuration
     */
    public static void clearAllZones() {
        // loadConfig calls this just before reading the file.
        DIMENSION_ZONES.clear();
    }
    
    /**
     * Récupère toutes les zones par dimension
     * Utilisé pour l'enregistrement des zones dans la configuration
     * 
     * @return Map contenant toutes les dimensions et leurs zones
     */
    public static Map<Integer, List<TemperatureZone>> getAllDimensionZones() {
        // Lists are copied per dimension, so later changes to the registry do not alter the
        // returned lists; the zone objects themselves are shared.
        Map<Integer, List<TemperatureZone>> result = new HashMap<>();
        
        for (Map.Entry<Integer, List<TemperatureZone>> entry : DIMENSION_ZONES.entrySet()) {
            result.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        
        return result;
    }
    
    /**
     * Visualise une zone de température dans le monde
     * 
     * @param player Joueur concerné
     * @param zone Zone à visualiser
     * @param durationTicks Durée d'affichage en ticks
     */
    public static void visualizeZone(EntityPlayerMP player, TemperatureZone zone, int durationTicks) {
        BlockPos min = zone.getMinPos();
        BlockPos max = zone.getMaxPos();
        
        // Sends the normalized corners, the duration in ticks and the temperature to this one
        // player only.
        ModPackets.NETWORK.sendTo(
            new VisualizeZonePacket(
                min.func_177958_n(), min.func_177956_o(), min.func_177952_p(),
                max.func_177958_n(), max.func_177956_o(), max.func_177952_p(),
                durationTicks, zone.getTemperature()
            ),
            player
        );
    }
    
    /**
     * Efface toutes les zones de température pour une dimension donnée.
     * 
     * @param dimension ID de la dimension
     */
    public static void clearZonesForDimension(int dimension) {
        // Removes the dimension key entirely, unlike removeZone, which leaves an empty list
        // behind.
        DIMENSION_ZONES.remove(dimension);
    }
}
