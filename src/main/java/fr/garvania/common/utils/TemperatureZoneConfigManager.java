/*
 * Saves the zones held by TemperatureZones to a JSON file and loads them back. initialize must run
 * first because it sets configFile, and it loads the file straight away if one exists. saveConfig
 * writes a copied snapshot as one array per dimension, under keys of the form "dimension_<id>".
 * loadConfig clears every zone in memory, then re-adds each parsed zone through
 * TemperatureZones.addZone, so the usual priority sorting and per-dimension name checks apply.
 * Both methods log the outcome and return false on a caught failure.
 */
package fr.garvania.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import fr.garvania.GarvaNia;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Gestionnaire de configuration pour les zones de température
 * Gère la sauvegarde et le chargement des zones dans un fichier de configuration
 */
public class TemperatureZoneConfigManager {
    /**
     * Pretty printing writes indented JSON so the file can be edited by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Stays null until initialize runs; saveConfig and loadConfig both need it to be set first.
     */
    private static File configFile;
    
    /**
     * Initialise le gestionnaire et crée le répertoire de configuration si nécessaire
     */
    public static void initialize(FMLPreInitializationEvent event) {
        // Zones are stored in the "garvania" folder inside Forge's mod configuration directory.
        File configDir = new File(event.getModConfigurationDirectory(), "garvania");
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        
        configFile = new File(configDir, "temperature_zones.json");
        
        // Charger les données immédiatement si le fichier existe
        if (configFile.exists()) {
            // Loading here replaces whatever zones are already in memory.
            loadConfig();
        }
    }
    
    /**
     * Sauvegarde toutes les zones de température dans le fichier de configuration
     */
    public static boolean saveConfig() {
        try {
            JsonObject root = new JsonObject();
            
            // Parcourir toutes les dimensions
            for (Map.Entry<Integer, List<TemperatureZones.TemperatureZone>> entry : getAllZones().entrySet()) {
                int dimension = entry.getKey();
                List<TemperatureZones.TemperatureZone> zones = entry.getValue();
                
                // An empty dimension gets no key, so after a reload that dimension has no entry at
                // all.
                if (zones.isEmpty()) {
                    continue;
                }
                
                JsonArray zonesArray = new JsonArray();
                
                // Ajouter toutes les zones de cette dimension
                for (TemperatureZones.TemperatureZone zone : zones) {
                    JsonObject zoneObj = new JsonObject();
                    zoneObj.addProperty("name", zone.getName());
                    
                    // The zone constructor already sorted the corners, so min is less than or
                    // equal to max on every axis.
                    BlockPos minPos = zone.getMinPos();
                    BlockPos maxPos = zone.getMaxPos();
                    
                    JsonObject posMinObj = new JsonObject();
                    posMinObj.addProperty("x", minPos.func_177958_n());
                    posMinObj.addProperty("y", minPos.func_177956_o());
                    posMinObj.addProperty("z", minPos.func_177952_p());
                    
                    JsonObject posMaxObj = new JsonObject();
                    posMaxObj.addProperty("x", maxPos.func_177958_n());
                    posMaxObj.addProperty("y", maxPos.func_177956_o());
                    posMaxObj.addProperty("z", maxPos.func_177952_p());
                    
                    zoneObj.add("minPos", posMinObj);
                    zoneObj.add("maxPos", posMaxObj);
                    zoneObj.addProperty("temperature", zone.getTemperature());
                    zoneObj.addProperty("blendRadius", zone.getBlendRadius());
                    zoneObj.addProperty("priority", zone.getPriority());
                    
                    zonesArray.add(zoneObj);
                }
                
                // For example, dimension -1 is written as "dimension_-1", and loadConfig turns it
                // back into -1 with parseInt.
                root.add("dimension_" + dimension, zonesArray);
            }
            
            // FileWriter replaces the whole file, and try-with-resources closes it even when
            // writing fails.
            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(root, writer);
            }
            
            GarvaNia.LOGGER.info("Zones de température sauvegardées avec succès");
            return true;
        } catch (IOException e) {
            GarvaNia.LOGGER.error("Erreur lors de la sauvegarde des zones de température", e);
            return false;
        }
    }
    
    /**
     * Charge les zones de température depuis le fichier de configuration
     */
    public static boolean loadConfig() {
        try {
            // When the file is missing, the method returns before clearing anything, so the zones
            // already in memory are kept.
            if (!configFile.exists()) {
                return false;
            }
            
            // Effacer les zones existantes avant de charger
            TemperatureZones.clearAllZones();
            
            try (FileReader reader = new FileReader(configFile)) {
                // Gson returns null for an empty file; the root.entrySet call below then throws a
                // NullPointerException, which the catch clause handles.
                JsonObject root = GSON.fromJson(reader, JsonObject.class);
                
                // Parcourir toutes les dimensions
                for (Map.Entry<String, JsonElement> dimensionEntry : root.entrySet()) {
                    // Top-level keys without the "dimension_" prefix are ignored.
                    if (!dimensionEntry.getKey().startsWith("dimension_")) {
                        continue;
                    }
                    
                    String dimStr = dimensionEntry.getKey().substring("dimension_".length());
                    int dimension;
                    
                    try {
                        // If the suffix is not a number, only that dimension is skipped, and a
                        // warning is logged.
                        dimension = Integer.parseInt(dimStr);
                    } catch (NumberFormatException e) {
                        GarvaNia.LOGGER.warn("Format d'ID de dimension invalide: " + dimStr);
                        continue;
                    }
                    
                    JsonArray zonesArray = dimensionEntry.getValue().getAsJsonArray();
                    
                    // Charger toutes les zones de cette dimension
                    for (JsonElement element : zonesArray) {
                        JsonObject zoneObj = element.getAsJsonObject();
                        
                        // A missing field makes get return null, and the resulting
                        // NullPointerException stops the whole load; zones added before it stay in
                        // memory.
                        String name = zoneObj.get("name").getAsString();
                        
                        JsonObject minPosObj = zoneObj.get("minPos").getAsJsonObject();
                        JsonObject maxPosObj = zoneObj.get("maxPos").getAsJsonObject();
                        
                        BlockPos minPos = new BlockPos(
                            minPosObj.get("x").getAsInt(),
                            minPosObj.get("y").getAsInt(),
                            minPosObj.get("z").getAsInt()
                        );
                        
                        BlockPos maxPos = new BlockPos(
                            maxPosObj.get("x").getAsInt(),
                            maxPosObj.get("y").getAsInt(),
                            maxPosObj.get("z").getAsInt()
                        );
                        
                        double temperature = zoneObj.get("temperature").getAsDouble();
                        double blendRadius = zoneObj.get("blendRadius").getAsDouble();
                        double priority = zoneObj.get("priority").getAsDouble();
                        
                        // The constructor sorts each axis again, so swapped corners in the file
                        // still give a valid box.
                        TemperatureZones.TemperatureZone zone = new TemperatureZones.TemperatureZone(
                            name, minPos, maxPos, temperature, blendRadius, priority
                        );
                        
                        // addZone ignores a second zone with the same name in the same dimension,
                        // and it keeps each list sorted by priority, highest first.
                        TemperatureZones.addZone(dimension, zone);
                    }
                }
            }
            
            GarvaNia.LOGGER.info("Zones de température chargées avec succès");
            return true;
        } catch (IOException | JsonParseException | NullPointerException e) {
            GarvaNia.LOGGER.error("Erreur lors du chargement des zones de température", e);
            return false;
        }
    }
    
    /**
     * Récupère toutes les zones enregistrées par dimension
     */
    private static Map<Integer, List<TemperatureZones.TemperatureZone>> getAllZones() {
        // TemperatureZones.getAllDimensionZones gives a new map with a copy of each dimension's
        // list.
        return TemperatureZones.getAllDimensionZones();
    }
}
