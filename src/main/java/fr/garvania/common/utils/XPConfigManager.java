/*
 * Keeps three passive-XP settings in static fields and persists them as a pretty-printed JSON file
 * in a "garvania" subfolder of the mod configuration directory. initialize must run first, since
 * it sets the file that loadConfig and saveConfig use. It reads the file if it exists and
 * otherwise writes the current defaults. Setters and the toggle change only memory, so saveConfig
 * must be called to persist them.
 */
package fr.garvania.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import fr.garvania.GarvaNia;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class XPConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until initialize runs, so loadConfig or saveConfig called earlier would fail on a null
     * file.
     */
    private static File configFile;
    
    // Valeurs par défaut
    private static int secondsBetweenPassiveXP = 60; // 1 minute
    /**
     * The defaults stay in effect for any key that the file lacks.
     */
    private static int passiveXPAmount = 6; // 6 XP toutes les minutes
    private static boolean giveJobXP = false; // Ne pas donner d'XP métier par défaut
    
    public static void initialize(FMLPreInitializationEvent event) {
        // Chemin vers le fichier de configuration
        File configDir = new File(event.getModConfigurationDirectory(), "garvania");
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        
        configFile = new File(configDir, "xp_config.json");
        
        // Charger ou sauvegarder la configuration
        if (configFile.exists()) {
            loadConfig();
        } else {
            saveDefaultConfig();
        }
        
        GarvaNia.LOGGER.info("Configuration XP initialisée avec succès");
    }
    
    public static void saveConfig() {
        try {
            JsonObject root = new JsonObject();
            
            // Paramètres XP
            root.addProperty("seconds_between_passive_xp", secondsBetweenPassiveXP);
            root.addProperty("passive_xp_amount", passiveXPAmount);
            root.addProperty("give_job_xp", giveJobXP);
            
            // FileWriter truncates the file, so each save rewrites all three keys.
            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(root, writer);
            }
            
            GarvaNia.LOGGER.info("Configuration XP sauvegardée avec succès");
        } catch (IOException e) {
            GarvaNia.LOGGER.error("Erreur lors de la sauvegarde de la configuration XP", e);
        }
    }
    
    /**
     * Only keys present in the file override the fields. Missing keys keep their current values.
     */
    public static void loadConfig() {
        try {
            if (!configFile.exists()) {
                saveDefaultConfig();
                return;
            }
            
            try (FileReader reader = new FileReader(configFile)) {
                JsonObject root = GSON.fromJson(reader, JsonObject.class);
                // Gson returns null for an empty file, so an empty file loads nothing and all
                // three values stay unchanged.
                if (root == null) {
                    root = new JsonObject();
                }
                
                if (root.has("seconds_between_passive_xp")) {
                    secondsBetweenPassiveXP = root.get("seconds_between_passive_xp").getAsInt();
                }
                
                if (root.has("passive_xp_amount")) {
                    passiveXPAmount = root.get("passive_xp_amount").getAsInt();
                }
                
                if (root.has("give_job_xp")) {
                    giveJobXP = root.get("give_job_xp").getAsBoolean();
                }
            }
            
            GarvaNia.LOGGER.info("Configuration XP chargée avec succès");
        } catch (IOException | RuntimeException e) {
            GarvaNia.LOGGER.error("Erreur lors du chargement de la configuration XP", e);
        }
    }
    
    /**
     * Writes whatever values are currently in memory, which are the defaults only when nothing has
     * changed them yet.
     */
    private static void saveDefaultConfig() {
        saveConfig();
    }
    
    public static int getSecondsBetweenPassiveXP() {
        return secondsBetweenPassiveXP;
    }
    
    public static void setSecondsBetweenPassiveXP(int seconds) {
        // Clamps to 1, so 0 or -10 becomes 1. The value is not saved to disk.
        if (seconds < 1) seconds = 1; // Minimum 1 seconde
        secondsBetweenPassiveXP = seconds;
    }
    
    public static int getPassiveXPAmount() {
        return passiveXPAmount;
    }
    
    public static void setPassiveXPAmount(int amount) {
        // Clamps negatives, so -5 becomes 0. Zero is accepted.
        if (amount < 0) amount = 0;
        passiveXPAmount = amount;
    }
    
    public static boolean isGiveJobXP() {
        return giveJobXP;
    }
    
    public static void setGiveJobXP(boolean give) {
        giveJobXP = give;
    }
    
    /**
     * Bascule le paramètre giveJobXP (true -> false ou false -> true)
     * @return La nouvelle valeur du paramètre
     */
    public static boolean toggleGiveJobXP() {
        // Flips only the in-memory value; saveConfig is needed to keep it.
        giveJobXP = !giveJobXP;
        return giveJobXP;
    }
}
