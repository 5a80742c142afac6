/*
 * Contract for a player's roleplay and progression data: profile fields, level and xp, race and
 * job by enum or id, job progress, craft limit, skills, two skill toggles and a client sync.
 */
package fr.garvania.common.capability.mpdata;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.races.GarvaNiaRaces;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;

public interface IGarvaNiaData {

    String getRPName();
    void setRPName(String name);

    String getRPLastName();
    void setRPLastName(String name);

    int getRPAge();
    void setRPAge(int age);

    int getLevel();
    void setLevel(int level);
    /**
     * Each add method reads through the getter and writes through the setter, so any logic in an
     * implementation's setter still applies; a negative amount subtracts, and int sums wrap on
     * overflow.
     */
    default void addLevel(int amount) {
        this.setLevel(this.getLevel() + amount);
    }

    int getXP();
    void setXP(int xp);
    /**
     * Example: with xp 100, addXP(50) sets xp to 150.
     */
    default void addXP(int xp) {
        this.setXP(this.getXP() + xp);
    }

    GarvaNiaRaces getRace();
    void setRace(GarvaNiaRaces race);
    void setRace(int raceID);
    int getRaceID();

    GarvaNiaJobs getJob();
    void setJob(GarvaNiaJobs job);
    void setJob(int jobID);
    int getJobID();
    int getJobXP();
    void setJobXP(int jobXP);
    default void addJobXP(int xp) {
        this.setJobXP(this.getJobXP() + xp);
    }
    int getJobLevel();
    void setJobLevel(int jobLevel);
    default void addJobLevel(int amount) {
        this.setJobLevel(this.getJobLevel() + amount);
    }
    int getDailyCraftLimit();
    void setDailyCraftLimit(int dailyCraftLimit);

    ArrayList<String> getSkills();
    void addSkill(String skill);
    void setSkills(ArrayList<String> skills);

    boolean isCyborgSkill2Activated();
    void toggleCyborgSkill2();
    void setCyborgSkill(boolean activated);

    boolean isGiantSkill1Activated();
    void toggleGiantSkill1();
    void setGiantSkill1(boolean activated);

    void clientSync(EntityPlayerMP networkTarget);

}
