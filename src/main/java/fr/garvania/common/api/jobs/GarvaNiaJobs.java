/*
 * Lists the three jobs. Each is tied to one job object, created along with the enum constant, and
 * to a daily craft limit, which is 32 for all three here.
 */
package fr.garvania.common.api.jobs;

import net.minecraft.util.text.TextComponentTranslation;

public enum GarvaNiaJobs {
    MEDIC("medic", new MedicJob(), 32),
    COOK("cook", new CookJob(), 32),
    BLACKSMITH("blacksmith", new BlacksmithJob(), 32);


    private final String unlocalizedName;
    private final IGarvaNiaJob instance;
    private final int dailyCraftLimit;


    GarvaNiaJobs(String name, IGarvaNiaJob instance, int dailyCraftLimit) {
        this.unlocalizedName = name;
        this.instance = instance;
        this.dailyCraftLimit = dailyCraftLimit;
    }

    public String getName() {
        // Builds the display name by translating the "garvania.race." prefix plus the job name,
        // for example "garvania.race.cook" for COOK.
        return (new TextComponentTranslation("garvania.race." + this.unlocalizedName)).func_150254_d();
    }

    public IGarvaNiaJob getInstance() {
        return this.instance;
    }

    public int getDailyCraftLimit() {
        return dailyCraftLimit;
    }
}
