package fr.garvania.common.api.races;

/**
 * This class is used to declare the different races implemented in the mod.
 */
public class ModRaces {

    public static final IGarvaNiaRace HUMAN_RACE = new HumanRace();
    public static final IGarvaNiaRace FISHMAN_RACE = new FishmanRace();
    public static final IGarvaNiaRace CYBORG_RACE = new CyborgRace();
    public static final IGarvaNiaRace MINKS_RACE = new MinksRace();
    public static final IGarvaNiaRace GIANT_RACE = new GiantRace();
    public static final IGarvaNiaRace TONTATTA_RACE = new TontattaRace();

}
