/*
 * Lists the six playable races, each bound to a race object taken from ModRaces. Display names are
 * translated from the "garvania.race." prefix followed by the race's name.
 */
package fr.garvania.common.api.races;

import net.minecraft.util.text.TextComponentTranslation;

public enum GarvaNiaRaces {
    HUMAN("human", ModRaces.HUMAN_RACE),
    FISHMAN("fishman", ModRaces.FISHMAN_RACE),
    CYBORG("cyborg", ModRaces.CYBORG_RACE),
    MINKS("minks", ModRaces.MINKS_RACE),
    GIANT("giant", ModRaces.GIANT_RACE),
    TONTATTA("tontatta", ModRaces.TONTATTA_RACE);


    private final String unlocalizedName;
    private final IGarvaNiaRace instance;


    GarvaNiaRaces(String name, IGarvaNiaRace cls) {
        this.unlocalizedName = name;
        this.instance = cls;
    }

    public String getName() {
        // For example, FISHMAN translates the key "garvania.race.fishman".
        return (new TextComponentTranslation("garvania.race." + this.unlocalizedName)).func_150254_d();
    }

    public IGarvaNiaRace getInstance() {
        return this.instance;
    }
}
