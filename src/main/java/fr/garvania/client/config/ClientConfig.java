/*
 * Keeps a Forge client configuration that holds five skill strings in the "skills" category.
 * registerConfig creates the config folder and then calls init, which builds the Configuration,
 * reads SKILLS from it and saves. That call must come first, because every other static method
 * uses the config field. setSkill and both event handlers save only when the config reports a
 * change.
 */
package fr.garvania.client.config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class ClientConfig {
  public static net.minecraftforge.common.config.Configuration config;
  private static File config_dir;

  /**
   * Five empty entries that stand in until reloadSkills replaces the list with the values read
   * from the file.
   */
  public static ArrayList<String> SKILLS = new ArrayList<>(
          Arrays.asList("", "", "", "", "")
  );

  public static void init(File file) {
    System.out.println("INIT START");
    config = new net.minecraftforge.common.config.Configuration(file);

    String category = "skills";
    config.addCustomCategoryComment(category, "The configuration for skills");

    reloadSkills();
    config.save();
  }

  @SubscribeEvent
  public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
    if (event.getModID().equalsIgnoreCase("garvania")) {
      loadConfig();
    }
  }

  private static void loadConfig() {
    if (config.hasChanged()) {
      config.save();
    }
  }

  /**
   * Each call assigns a new list, so a list returned by an earlier call does not see later reads.
   */
  private static ArrayList<String> reloadSkills(){
    SKILLS = new ArrayList<>(
            Arrays.asList(
                    config.getString("skill1", "skills", "", "First skill"),
                    config.getString("skill2", "skills", "", "Second skill"),
                    config.getString("skill3", "skills", "", "Third skill"),
                    config.getString("skill4", "skills", "", "Fourth skill"),
                    config.getString("skill5", "skills", "", "Fifth skill")
            )
    );
    return SKILLS;
  }
  public static ArrayList<String> getSkills() {
    return reloadSkills();
  }
  /**
   * The index is appended to "skill", so only 1 to 5 match the keys that reloadSkills reads.
   */
  public static String getSkill(int i) {
    return config.get("skills", "skill" + i, "").getString();
  }

  public static void setSkill(int i, String s) {
    config.get("skills", "skill"+i, "").set(s);
    loadConfig();
  }


  @SubscribeEvent
  public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
    loadConfig();
  }
  public static void registerConfig(FMLPreInitializationEvent e) {
    // mkdirs runs before init, so the folder exists when the file is saved.
    config_dir = new File(e.getModConfigurationDirectory() + "/" + "garvania");
    config_dir.mkdirs();
    init(new File(config_dir.getPath(), "garvania_client.cfg"));
  }

}
