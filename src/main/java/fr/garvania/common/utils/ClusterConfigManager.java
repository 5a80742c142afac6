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

/**
 * Gestionnaire de configuration pour les clusters de ressources
 * Gère le chargement et la sauvegarde des paramètres de repousse et de drop
 */
public class ClusterConfigManager {

    /**
     * Pretty printing keeps the file readable for manual edits.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Only initialize sets this. loadConfig and saveConfig both need it, so initialize must run
     * first.
     */
    private static File configFile;

    // Configuration actuelle en mémoire
    private static int depletedRegrowthTimeTest = 100;  // Temps de régénération en mode test
    /**
     * Times are in ticks. At 20 ticks per second, 100 is 5 seconds, 200 is 10 seconds and 400 is
     * 20 seconds.
     */
    private static int smallRegrowthTimeTest = 200;    // Temps de repousse petit cluster en mode test
    private static int mediumRegrowthTimeTest = 400;   // Temps de repousse moyen cluster en mode test
    /**
     * At 20 ticks per second, 18000 ticks is 15 minutes, in line with the 30 and 60 minute values
     * below.
     */
    private static int depletedRegrowthTimeProd = 18000; // Temps de régénération en mode production
    private static int smallRegrowthTimeProd = 36000;   // Temps de repousse petit cluster en mode production (30 minutes)
    private static int mediumRegrowthTimeProd = 72000;  // Temps de repousse moyen cluster en mode production (60 minutes)
    
    // Configuration des quantités de drop
    private static int smallDropCount = 1;
    /**
     * The loader and the setters assign each min and max on its own, so nothing in this class
     * keeps a min at or below its max.
     */
    private static int mediumMinDropCount = 2;
    private static int mediumMaxDropCount = 5;
    private static int bigMinDropCount = 6;
    private static int bigMaxDropCount = 10;
    
    // Mode test ou production
    private static boolean testMode = true; // Par défaut en mode test

    /**
     * Initialise le gestionnaire de configuration
     */
    public static void initialize(FMLPreInitializationEvent event) {
        File configDir = new File(event.getModConfigurationDirectory(), "garvania");
        // If mkdirs fails, the directory still does not exist, so the later FileWriter raises an
        // IOException that saveConfig logs.
        if (!configDir.exists()) {
            configDir.mkdirs();
        }

        configFile = new File(configDir, "cluster_config.json");

        if (configFile.exists()) {
            loadConfig();
        } else {
            // Premier lancement, créer le fichier
            saveDefaultConfig();
        }

        // This is logged whenever initialize finishes, because load and save report their errors
        // only to the log.
        GarvaNia.LOGGER.info("Configuration des clusters initialisée avec succès");
    }

    /**
     * Sauvegarde la configuration dans le fichier JSON
     */
    public static void saveConfig() {
        // Both the test and production sets are written whatever the active mode, under the same
        // keys loadConfig reads. Renaming a key here means an older file's value for it is ignored
        // on load.
        try {
            JsonObject root = new JsonObject();

            // Temps de repousse - paramètres de test
            JsonObject regrowthTimesTest = new JsonObject();
            regrowthTimesTest.addProperty("depleted", depletedRegrowthTimeTest);
            regrowthTimesTest.addProperty("small", smallRegrowthTimeTest);
            regrowthTimesTest.addProperty("medium", mediumRegrowthTimeTest);
            
            // Temps de repousse - paramètres de production
            JsonObject regrowthTimesProd = new JsonObject();
            regrowthTimesProd.addProperty("depleted", depletedRegrowthTimeProd);
            regrowthTimesProd.addProperty("small", smallRegrowthTimeProd);
            regrowthTimesProd.addProperty("medium", mediumRegrowthTimeProd);
            
            JsonObject regrowthTimes = new JsonObject();
            regrowthTimes.add("test", regrowthTimesTest);
            regrowthTimes.add("production", regrowthTimesProd);
            
            root.add("regrowth_times", regrowthTimes);

            // Quantités de drop
            JsonObject dropCounts = new JsonObject();
            dropCounts.addProperty("small", smallDropCount);

            JsonObject mediumDrop = new JsonObject();
            mediumDrop.addProperty("min", mediumMinDropCount);
            mediumDrop.addProperty("max", mediumMaxDropCount);
            dropCounts.add("medium", mediumDrop);

            JsonObject bigDrop = new JsonObject();
            bigDrop.addProperty("min", bigMinDropCount);
            bigDrop.addProperty("max", bigMaxDropCount);
            dropCounts.add("big", bigDrop);

            root.add("drop_counts", dropCounts);

            // Mode test
            root.addProperty("test_mode", testMode);

            // Écrire dans le fichier
            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(root, writer);
            }

            GarvaNia.LOGGER.info("Configuration des clusters sauvegardée avec succès");
        } catch (IOException e) {
            // The error is logged, not rethrown, so callers cannot tell whether the file was
            // written.
            GarvaNia.LOGGER.error("Erreur lors de la sauvegarde de la configuration des clusters", e);
        }
    }

    /**
     * Charge la configuration depuis le fichier JSON
     */
    public static void loadConfig() {
        // Every section and key is optional, and a missing one leaves the current field value in
        // place.
        try {
            if (!configFile.exists()) {
                // Defaults are whatever is in memory at this point. If the file vanished after
                // startup, it is rewritten with the current values, including any setter changes.
                saveDefaultConfig();
                return;
            }

            try (FileReader reader = new FileReader(configFile)) {
                // Gson returns null for an empty file, so the first root.has call throws. The
                // catch below logs it and every field keeps its current value.
                JsonObject root = GSON.fromJson(reader, JsonObject.class);

                // Charger les temps de repousse
                if (root.has("regrowth_times")) {
                    JsonObject regrowthTimes = root.getAsJsonObject("regrowth_times");
                    
                    // Paramètres de test
                    if (regrowthTimes.has("test")) {
                        JsonObject testTimes = regrowthTimes.getAsJsonObject("test");
                        
                        if (testTimes.has("depleted")) {
                            depletedRegrowthTimeTest = testTimes.get("depleted").getAsInt();
                        }
                        if (testTimes.has("small")) {
                            smallRegrowthTimeTest = testTimes.get("small").getAsInt();
                        }
                        if (testTimes.has("medium")) {
                            mediumRegrowthTimeTest = testTimes.get("medium").getAsInt();
                        }
                    }
                    
                    // Paramètres de production
                    if (regrowthTimes.has("production")) {
                        JsonObject prodTimes = regrowthTimes.getAsJsonObject("production");
                        
                        if (prodTimes.has("depleted")) {
                            depletedRegrowthTimeProd = prodTimes.get("depleted").getAsInt();
                        }
                        if (prodTimes.has("small")) {
                            smallRegrowthTimeProd = prodTimes.get("small").getAsInt();
                        }
                        if (prodTimes.has("medium")) {
                            mediumRegrowthTimeProd = prodTimes.get("medium").getAsInt();
                        }
                    }
                }

                // Charger les quantités de drop
                if (root.has("drop_counts")) {
                    JsonObject dropCounts = root.getAsJsonObject("drop_counts");

                    if (dropCounts.has("small")) {
                        smallDropCount = dropCounts.get("small").getAsInt();
                    }

                    if (dropCounts.has("medium")) {
                        JsonObject mediumDrop = dropCounts.getAsJsonObject("medium");
                        if (mediumDrop.has("min")) {
                            mediumMinDropCount = mediumDrop.get("min").getAsInt();
                        }
                        if (mediumDrop.has("max")) {
                            mediumMaxDropCount = mediumDrop.get("max").getAsInt();
                        }
                    }

                    if (dropCounts.has("big")) {
                        JsonObject bigDrop = dropCounts.getAsJsonObject("big");
                        if (bigDrop.has("min")) {
                            bigMinDropCount = bigDrop.get("min").getAsInt();
                        }
                        if (bigDrop.has("max")) {
                            bigMaxDropCount = bigDrop.get("max").getAsInt();
                        }
                    }
                }

                // Mode test
                if (root.has("test_mode")) {
                    testMode = root.get("test_mode").getAsBoolean();
                }

                GarvaNia.LOGGER.info("Configuration des clusters chargée avec succès");
            }
        } catch (IOException | RuntimeException e) {
            GarvaNia.LOGGER.error("Erreur lors du chargement de la configuration des clusters", e);
        }
    }

    /**
     * Crée et sauvegarde une configuration par défaut
     */
    private static void saveDefaultConfig() {
        // Les valeurs par défaut sont déjà définies dans les variables statiques
        // Il suffit de les sauvegarder dans le fichier
        saveConfig();
    }

    /**
     * Obtient le temps de repousse pour un cluster vidé
     * @return temps en ticks selon le mode (test ou production)
     */
    public static int getDepletedRegrowthTime() {
        // The mode is read on each call, so toggling test mode switches every regrowth time at
        // once without changing any stored value.
        return testMode ? depletedRegrowthTimeTest : depletedRegrowthTimeProd;
    }

    /**
     * Définit le temps de repousse pour un cluster vidé
     * Mettra à jour la valeur correspondant au mode actuel (test ou production)
     * @param time nouveau temps en ticks
     */
    public static void setDepletedRegrowthTime(int time) {
        // Only the active mode's value changes and the other mode keeps its own. Like every setter
        // here, the change stays in memory until saveConfig runs.
        if (testMode) {
            depletedRegrowthTimeTest = time;
        } else {
            depletedRegrowthTimeProd = time;
        }
    }

    /**
     * Obtient le temps de repousse pour un petit cluster
     * @return temps en ticks selon le mode (test ou production)
     */
    public static int getSmallRegrowthTime() {
        return testMode ? smallRegrowthTimeTest : smallRegrowthTimeProd;
    }

    /**
     * Définit le temps de repousse pour un petit cluster
     * Mettra à jour la valeur correspondant au mode actuel (test ou production)
     * @param time nouveau temps en ticks
     */
    public static void setSmallRegrowthTime(int time) {
        if (testMode) {
            smallRegrowthTimeTest = time;
        } else {
            smallRegrowthTimeProd = time;
        }
    }

    /**
     * Obtient le temps de repousse pour un cluster moyen
     * @return temps en ticks selon le mode (test ou production)
     */
    public static int getMediumRegrowthTime() {
        return testMode ? mediumRegrowthTimeTest : mediumRegrowthTimeProd;
    }

    /**
     * Définit le temps de repousse pour un cluster moyen
     * Mettra à jour la valeur correspondant au mode actuel (test ou production)
     * @param time nouveau temps en ticks
     */
    public static void setMediumRegrowthTime(int time) {
        if (testMode) {
            mediumRegrowthTimeTest = time;
        } else {
            mediumRegrowthTimeProd = time;
        }
    }
    
    /**
     * Obtient le temps de repousse pour un cluster vidé en mode test
     * @return temps en ticks
     */
    public static int getDepletedRegrowthTimeTest() {
        // These mode-specific getters ignore testMode and always return the stored value for their
        // mode.
        return depletedRegrowthTimeTest;
    }
    
    /**
     * Obtient le temps de repousse pour un petit cluster en mode test
     * @return temps en ticks
     */
    public static int getSmallRegrowthTimeTest() {
        return smallRegrowthTimeTest;
    }
    
    /**
     * Obtient le temps de repousse pour un cluster moyen en mode test
     * @return temps en ticks
     */
    public static int getMediumRegrowthTimeTest() {
        return mediumRegrowthTimeTest;
    }
    
    /**
     * Obtient le temps de repousse pour un cluster vidé en mode production
     * @return temps en ticks
     */
    public static int getDepletedRegrowthTimeProd() {
        return depletedRegrowthTimeProd;
    }
    
    /**
     * Obtient le temps de repousse pour un petit cluster en mode production
     * @return temps en ticks
     */
    public static int getSmallRegrowthTimeProd() {
        return smallRegrowthTimeProd;
    }
    
    /**
     * Obtient le temps de repousse pour un cluster moyen en mode production
     * @return temps en ticks
     */
    public static int getMediumRegrowthTimeProd() {
        return mediumRegrowthTimeProd;
    }

    /**
     * Obtient la quantité fixe pour un petit cluster
     * @return quantité en nombre d'items
     */
    public static int getSmallDropCount() {
        return smallDropCount;
    }

    /**
     * Définit la quantité fixe pour un petit cluster
     * @param count nouvelle quantité
     */
    public static void setSmallDropCount(int count) {
        smallDropCount = count;
    }

    /**
     * Obtient la quantité minimale pour un cluster moyen
     * @return quantité minimale
     */
    public static int getMediumMinDropCount() {
        return mediumMinDropCount;
    }

    /**
     * Définit la quantité minimale pour un cluster moyen
     * @param count nouvelle quantité minimale
     */
    public static void setMediumMinDropCount(int count) {
        mediumMinDropCount = count;
    }

    /**
     * Obtient la quantité maximale pour un cluster moyen
     * @return quantité maximale
     */
    public static int getMediumMaxDropCount() {
        return mediumMaxDropCount;
    }

    /**
     * Définit la quantité maximale pour un cluster moyen
     * @param count nouvelle quantité maximale
     */
    public static void setMediumMaxDropCount(int count) {
        mediumMaxDropCount = count;
    }

    /**
     * Obtient la quantité minimale pour un grand cluster
     * @return quantité minimale
     */
    public static int getBigMinDropCount() {
        return bigMinDropCount;
    }

    /**
     * Définit la quantité minimale pour un grand cluster
     * @param count nouvelle quantité minimale
     */
    public static void setBigMinDropCount(int count) {
        bigMinDropCount = count;
    }

    /**
     * Obtient la quantité maximale pour un grand cluster
     * @return quantité maximale
     */
    public static int getBigMaxDropCount() {
        return bigMaxDropCount;
    }

    /**
     * Définit la quantité maximale pour un grand cluster
     * @param count nouvelle quantité maximale
     */
    public static void setBigMaxDropCount(int count) {
        bigMaxDropCount = count;
    }

    /**
     * Vérifie si le mode test est activé
     * @return vrai si le mode test est activé
     */
    public static boolean isTestMode() {
        return testMode;
    }

    /**
     * Active ou désactive le mode test
     * @param mode nouveau mode (true = test, false = production)
     */
    public static void setTestMode(boolean mode) {
        testMode = mode;
    }
    
    /**
     * Bascule entre le mode test et production
     * @return le nouveau mode (true = test, false = production)
     */
    public static boolean toggleTestMode() {
        // Returns the mode after the switch. The new mode is not written to disk until saveConfig
        // runs.
        setTestMode(!testMode);
        return testMode;
    }
}
