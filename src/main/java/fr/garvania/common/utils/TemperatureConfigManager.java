/*
 * Persists temperature settings as a pretty-printed JSON file in the mod's config folder, with no
 * state of its own beyond the file handle. Saving reads the current values from
 * RaceTemperatureModifiers, BiomeTemperatures and DefaultTemperature, and loading pushes values
 * back into those same stores. initialize must run first, because it sets the file that saveConfig
 * and loadConfig use. If the file is absent, it is written from whatever those stores hold at that
 * moment.
 */
package fr.garvania.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.temperature.DefaultTemperature;
import fr.garvania.common.capability.temperature.RaceTemperatureModifiers;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Gestionnaire de configuration pour le système de température
 * Gère le chargement et la sauvegarde des paramètres de température
 */
public class TemperatureConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Stays null until initialize runs, so calling loadConfig earlier fails on
     * configFile.exists().
     */
    private static File configFile;

    /**
     * Initialise le gestionnaire de configuration
     */
    public static void initialize(FMLPreInitializationEvent event) {
        // Uses the same garvania subfolder as the cluster settings, so both JSON files sit side by
        // side.
        File configDir = new File(event.getModConfigurationDirectory(), "garvania");
        if (!configDir.exists()) {
            configDir.mkdirs();
        }

        configFile = new File(configDir, "temperature_config.json");

        // An existing file is read rather than overwritten, so edits made by hand survive a
        // restart.
        if (configFile.exists()) {
            loadConfig();
        } else {
            // Premier lancement, créer le fichier
            saveDefaultConfig();
        }
    }

    /**
     * Sauvegarde la configuration dans le fichier JSON
     */
    public static void saveConfig() {
        try {
            JsonObject root = new JsonObject();

            // Sauvegarder les températures de base des races
            JsonObject raceTemps = new JsonObject();
            // Writes one key per enum constant, named by race.name(), which is the exact form
            // valueOf expects when loading.
            for (GarvaNiaRaces race : GarvaNiaRaces.values()) {
                raceTemps.addProperty(race.name(), RaceTemperatureModifiers.getRaceBaseTemperature(race));
            }
            root.add("race_temperatures", raceTemps);

            // Sauvegarder les températures de biome
            JsonObject biomeTemps = new JsonObject();
            // Writes every biome the store currently knows, including any registered by an earlier
            // load.
            Map<String, Double> biomeMap = BiomeTemperatures.getAllBiomeTemperatures();
            for (Map.Entry<String, Double> entry : biomeMap.entrySet()) {
                biomeTemps.addProperty(entry.getKey(), entry.getValue());
            }
            root.add("biome_temperatures", biomeTemps);

            // Autres paramètres de configuration
            root.addProperty("update_interval", DefaultTemperature.getUpdateInterval());
            root.addProperty("temperature_change_rate", DefaultTemperature.getDefaultTempChange());

            // Écrire dans le fichier
            try (FileWriter writer = new FileWriter(configFile)) {
                // The try-with-resources block closes and flushes the writer before the success
                // message is logged.
                GSON.toJson(root, writer);
            }

            GarvaNia.LOGGER.info("Configuration de température sauvegardée avec succès");
        } catch (IOException e) {
            // A failed write is only logged, and the values held in memory are left unchanged.
            GarvaNia.LOGGER.error("Erreur lors de la sauvegarde de la configuration de température", e);
        }
    }

    /**
     * Charge la configuration depuis le fichier JSON
     */
    public static void loadConfig() {
        try {
            if (!configFile.exists()) {
                saveDefaultConfig();
                return;
            }

            try (FileReader reader = new FileReader(configFile)) {
                // Gson returns null for an empty file, which the check below turns into a warning
                // instead of a NullPointerException.
                JsonObject root = GSON.fromJson(reader, JsonObject.class);
                if (root == null) {
                    GarvaNia.LOGGER.warn("Configuration de température vide, valeurs par défaut conservées");
                    return;
                }

                // Charger les températures de base des races
                if (root.has("race_temperatures")) {
                    JsonObject raceTemps = root.getAsJsonObject("race_temperatures");
                    for (Map.Entry<String, JsonElement> entry : raceTemps.entrySet()) {
                        try {
                            // A key that is not an enum constant makes valueOf throw
                            // IllegalArgumentException, and the catch skips only that entry.
                            GarvaNiaRaces race = GarvaNiaRaces.valueOf(entry.getKey());
                            double temperature = entry.getValue().getAsDouble();
                            RaceTemperatureModifiers.setRaceBaseTemperature(race, temperature);
                        } catch (IllegalArgumentException e) {
                            // Race inconnue, ignorer
                            GarvaNia.LOGGER.warn("Race inconnue dans la configuration : " + entry.getKey());
                        }
                    }
                }

                // Charger les températures des biomes
                if (root.has("biome_temperatures")) {
                    JsonObject biomeTemps = root.getAsJsonObject("biome_temperatures");
                    for (Map.Entry<String, JsonElement> entry : biomeTemps.entrySet()) {
                        // Biome names are registered as written, with no check against known
                        // biomes, so a new name becomes an extra entry.
                        BiomeTemperatures.registerBiomeTemperature(entry.getKey(), entry.getValue().getAsDouble());
                    }
                }

                // Autres paramètres
                if (root.has("update_interval")) {
                    // For example, "update_interval": 40 passes 40 to DefaultTemperature, and the
                    // key is skipped entirely when absent.
                    DefaultTemperature.setUpdateInterval(root.get("update_interval").getAsInt());
                }

                if (root.has("temperature_change_rate")) {
                    DefaultTemperature.setDefaultTempChange(root.get("temperature_change_rate").getAsDouble());
                }

                GarvaNia.LOGGER.info("Configuration de température chargée avec succès");
            }
        } catch (IOException | JsonParseException e) {
            // Values applied before an error stay in effect, since each one is pushed into its
            // store as soon as it is read.
            GarvaNia.LOGGER.error("Erreur lors du chargement de la configuration de température", e);
        }
    }

    /**
     * Crée et sauvegarde une configuration par défaut
     */
    private static void saveDefaultConfig() {
        // Les valeurs par défaut sont déjà définies dans les classes concernées
        // Il suffit de les sauvegarder dans le fichier
        saveConfig();
    }
}
