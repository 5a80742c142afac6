/*
 * Loads the mod's tunable settings from a Forge configuration file into public static fields that
 * other code reads directly. registerConfig takes the pre-initialization event, makes sure a
 * garvania folder exists under the mod configuration directory, and passes the garvania.cfg file
 * inside it to init. init reads each entry by key and category, falling back to the given default
 * when the key is absent. It then saves the file so that each key read here is written back with
 * its comment. Until init has run, every field holds Java's default value (null or zero), so any
 * code reading them must run after it.
 */
package fr.garvania.common.init;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ModConfiguration {

    /**
     * Folder that holds the config file. Only registerConfig sets it, so it is null until that
     * method runs.
     */
    public static File config_dir;
    /**
     * Forge configuration behind every field below. init creates it, and it stays available so the
     * file can be read or saved again later.
     */
    public static Configuration config;

	/* Races */
    public static String HUMAN_DESC;
    public static String FISHMAN_DESC;
    public static String CYBORG_DESC;
    public static String MINKS_DESC;
    public static String GIANT_DESC;
    public static String TONTATTA_DESC;

    /* Race passifs */
    public static int   human_health_boost_passive;
    public static int   cyborg_resistance_boost_passive;
    public static int   minks_speed_boost_passive;
    public static float fishman_speed_boost_passive;

    /* Race powerups */
    public static int   human_health_powerup;
    public static int   cyborg_resistance_powerup;
    public static int   minks_strength_powerup;
    public static int   fishman_strength_powerup;

    /* Race skills energy costs */
    public static int human_skill1_energy_cost;
    public static int human_skill2_energy_cost;
    public static int human_skill3_energy_cost;

    public static int fishman_skill1_energy_cost;
    public static int fishman_skill2_energy_cost;
    public static int fishman_skill3_energy_cost;

    public static int cyborg_skill1_energy_cost;
    public static int cyborg_skill2_energy_cost;
    public static int cyborg_skill3_energy_cost;

    public static int minks_skill1_energy_cost;
    public static int minks_skill2_energy_cost;
    public static int minks_skill3_energy_cost;

    public static int giant_skill1_energy_cost;
    public static int giant_skill2_energy_cost;
    public static int giant_skill3_energy_cost;

    public static int tontatta_skill1_energy_cost;
    public static int tontatta_skill2_energy_cost;
    public static int tontatta_skill3_energy_cost;

    /** Fish-men powers*/
    public static int fishman_waterdrop_damage;
    public static int fishman_watershark_damage;

    /** Minks powers*/
    public static float minks_skill2_damage;

    public static int race_skill_cooldown; // Time in ms between use of a race skill
    public static int energy_regen_delay;  // Time in ms between each energy point regen


    public static int player_xp_level_2;

    /** Level limits */
    public static int maxPlayerLevel;
    public static int maxJobLevel;

    /**
     * Creates the Configuration for file f, which loads existing entries, and then fills each
     * field from it. The keys are the French labels shown in the file, so renaming one makes Forge
     * treat it as a new entry that starts at its default. getInt and getFloat take the default,
     * minimum and maximum in that order, and the value they return is kept within that range.
     */
    public static void init(File f)
    {
        config = new Configuration(f);

        // Race Descriptions
        String category = "races";
        // The category comment is written above the races section when the file is saved.
        config.addCustomCategoryComment(category, "Config des races");

        // The default is empty, so a fresh file yields empty descriptions until someone edits
        // them.
        HUMAN_DESC = config.getString("Description humain", category, "",
                "Description affichée dans le gui de choix des races");
        FISHMAN_DESC = config.getString("Description homme-poisson", category, "",
                "Description affichée dans le gui de choix des races");
        CYBORG_DESC = config.getString("Description cyborg", category, "",
                "Description affichée dans le gui de choix des races");
        MINKS_DESC = config.getString("Description minks", category, "",
                "Description affichée dans le gui de choix des races");
        GIANT_DESC = config.getString("Description geant", category, "",
                "Description affichée dans le gui de choix des races");
        TONTATTA_DESC = config.getString("Description tontatta", category, "",
                "Description affichée dans le gui de choix des races");

        // category is reassigned before each block, so every read that follows lands in the
        // section named last.
        category = "races passifs";
        // Example: with no entry the human passive bonus is 6, and a value of 2000 in the file
        // comes back as 1000, the upper bound.
        human_health_boost_passive = config.getInt("Boost de vie (Passif humain)", category, 6, 0, 1000,
                "Bonus de vie passif donné aux humains");
        cyborg_resistance_boost_passive = config.getInt("Effet resistance (Passif cyborg)", category, 1, 1, 5,
                "Niveau de résistance passif donné aux cyborgs");
        minks_speed_boost_passive = config.getInt("Effet speed (Passif minks)",category, 1, 1, 5,
                "Niveau de speed passif donné aux minks");
        // This is the only float setting here, with default 3 and range 1 to 10. Its own comment
        // text is empty.
        fishman_speed_boost_passive = config.getFloat("Vitesse des hommes-poisson dans l'eau",category, 3, 1, 10,
                "");

        category = "races power ups";
        human_health_powerup = config.getInt("Boost de vie (PowerUP humain)", category, 8, 0, 1000,
                "Bonus de vie donné aux humains (powerup)");
        cyborg_resistance_powerup = config.getInt("Effet resistance (PowerUP cyborg)", category, 2, 1, 5,
                "Niveau de résistance donné aux cyborgs (powerup)");
        fishman_strength_powerup = config.getInt("Effet de force (PowerUP homme-poisson)", category, 1, 1, 5,
                "Niveau de force donné aux hommes-poisson (powerup)");
        minks_strength_powerup = config.getInt("Effet de force (PowerUP minks)", category, 1, 1, 5,
                "Niveau de force donné aux minks (powerup)");

        category = "races pouvoirs";
        config.addCustomCategoryComment(category, "Pouvoirs des races (Actifs)");
        // Both delays are in milliseconds and have a floor of 10, so neither can be configured to
        // zero.
        race_skill_cooldown = config.getInt("Délai entre chaque utilisation de pouvoirs (en ms)", category, 500, 10, 100000, "");
        energy_regen_delay  = config.getInt("Délai entre chaque regen de point d'energie (en ms)", category, 6000, 10, 100000, "");

        category = "races energy costs";
        human_skill1_energy_cost = config.getInt("Cout d'energie du pouvoir 1 (Humain)", category, 15, 0, 100, "");
        human_skill2_energy_cost = config.getInt("Cout d'energie du pouvoir 2 (Humain)", category, 75, 0, 100, "");
        human_skill3_energy_cost = config.getInt("Cout d'energie du pouvoir 3 (Humain)", category, 35, 0, 100, "");

        fishman_skill1_energy_cost = config.getInt("Cout d'energie du pouvoir 1 (Homme-Poisson)", category, 30, 0, 100, "");
        fishman_skill2_energy_cost = config.getInt("Cout d'energie du pouvoir 2 (Homme-Poisson)", category, 55, 0, 100, "");
        fishman_skill3_energy_cost = config.getInt("Cout d'energie du pouvoir 3 (Homme-Poisson)", category, 75, 0, 100, "");

        cyborg_skill1_energy_cost = config.getInt("Cout d'energie du pouvoir 1 (Cyborg)", category, 30, 0, 100, "");
        cyborg_skill2_energy_cost = config.getInt("Cout d'energie du pouvoir 2 (Cyborg)", category, 45, 0, 100, "");
        // Cyborg skill 3 allows up to 200 while skills 1 and 2 stop at 100, which is what lets its
        // default of 150 fit. The same 200 cap applies to Minks skill 3 and to all Giant and
        // Tontatta costs.
        cyborg_skill3_energy_cost = config.getInt("Cout d'energie du pouvoir 3 (Cyborg)", category, 150, 0, 200, "");

        minks_skill1_energy_cost = config.getInt("Cout d'energie du pouvoir 1 (Minks)", category, 40, 0, 100, "");
        minks_skill2_energy_cost = config.getInt("Cout d'energie du pouvoir 2 (Minks)", category, 75, 0, 100, "");
        minks_skill3_energy_cost = config.getInt("Cout d'energie du pouvoir 3 (Minks)", category, 120, 0, 200, "");

        giant_skill1_energy_cost = config.getInt("Cout d'energie du pouvoir 1 (Geant)", category, 45, 0, 200, "");
        giant_skill2_energy_cost = config.getInt("Cout d'energie du pouvoir 2 (Geant)", category, 75, 0, 200, "");
        giant_skill3_energy_cost = config.getInt("Cout d'energie du pouvoir 3 (Geant)", category, 25, 0, 200, "");

        tontatta_skill1_energy_cost = config.getInt("Cout d'energie du pouvoir 1 (Tontatta)", category, 35, 0, 200, "");
        tontatta_skill2_energy_cost = config.getInt("Cout d'energie du pouvoir 2 (Tontatta)", category, 55, 0, 200, "");
        tontatta_skill3_energy_cost = config.getInt("Cout d'energie du pouvoir 3 (Tontatta)", category, 110, 0, 200, "");

        category = "human powers";

        category = "fishman powers";
        fishman_waterdrop_damage = config.getInt("Dégats des gouttes d'eau", category, 2, 1, 1000, "");
        fishman_watershark_damage = config.getInt("Dégats du requin d'eau", category, 7, 1, 1000, "");

        category = "cyborg powers";

        category = "minks powers";
        // The value is read as an int and widened into the float field, so it only takes whole
        // values, such as the default 2.
        minks_skill2_damage = config.getInt("Dégats de l'orbe électrique", category, 2, 1, 100, "");

        category = "xp settings";
        // This is the XP needed to reach level 2, with default 200 and accepted values from 1 to
        // 1,000,000.
        player_xp_level_2 = config.getInt("Xp nécessaire au passage du niveau 2", category, 200, 1, 1000000, "");

        category = "level limits";
        // Both level limits default to -1, which is also the lowest value allowed.
        maxPlayerLevel = config.getInt("Max Player Level", category, -1, -1, 1000, "Maximum level a player can reach");
        maxJobLevel = config.getInt("Max Job Level", category, -1, -1, 1000, "Maximum job level a player can reach");

        // Saving writes every key read above, using its default where it was missing, so the first
        // run creates a complete file with each comment.
        config.save();
    }

    /**
     * Meant to be called with the pre-initialization event. It builds the folder first and then
     * loads the file inside it.
     */
    public static void registerConfig(FMLPreInitializationEvent e)
    {
        ModConfiguration.config_dir = new File(e.getModConfigurationDirectory() + "/" + "garvania");
        // mkdirs creates any missing parent folders. It returns false without error when the
        // folder already exists, so repeated launches pass straight through.
        ModConfiguration.config_dir.mkdirs();

        // This runs after mkdirs so the folder already exists when init saves the file there.
        ModConfiguration.init(new File(ModConfiguration.config_dir.getPath(), "garvania.cfg"));
    }
}
