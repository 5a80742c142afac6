/*
 * Stores a player's roleplay profile, level and experience, race and job, job progress, a daily
 * craft limit, learned skills and two skill toggles. Race and job are each held twice, as an enum
 * and as an int id, and their setters update both together; setting a job also resets the daily
 * craft limit from that job. clientSync broadcasts most fields to all clients, and syncStats
 * copies values from one instance to another through the interface.
 */
package fr.garvania.common.capability.mpdata;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.FullMPDataPacket;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;

public class DefaultGarvaNiaData implements IGarvaNiaData {

    protected String rpName = "";
    protected String rpLastName = "";
    protected int level = 1;
    protected int rpAge = 1;
    /**
     * -1 means no race chosen and pairs with race HUMAN, the same pair that setRace(-1) produces.
     */
    protected int raceID = -1;
    protected int jobID;
    /**
     * Stays 10 until a job is set, after which it takes the job's getDailyCraftLimit value.
     */
    protected int dailyCraftLimit = 10;
    protected GarvaNiaRaces race = GarvaNiaRaces.HUMAN;
    protected GarvaNiaJobs job = GarvaNiaJobs.MEDIC;
    private int jobXp;
    private int jobLevel;
    private int xp;
    private ArrayList<String> skills;

    protected long lastPower1Use;
    protected long lastPower2Use;

    protected boolean cyborgSkill;
    protected boolean giantSkill1;

    public DefaultGarvaNiaData() {
        this.skills = new ArrayList<>();
        // Like raceID, -1 pairs with the default job MEDIC, matching what setJob(-1) produces.
        this.jobID = -1;
        this.jobLevel = 1;
        this.lastPower2Use = 0;
        this.lastPower1Use = 0;
        this.xp = 0;
    }

    @Override
    public String getRPName() {
        return this.rpName;
    }

    @Override
    public void setRPName(String name) {
        this.rpName = name;
    }

    @Override
    public String getRPLastName() {
        return this.rpLastName;
    }

    @Override
    public void setRPLastName(String name) {
        this.rpLastName = name;
    }

    @Override
    public int getRPAge() {
        return this.rpAge;
    }

    @Override
    public void setRPAge(int age) {
        this.rpAge = age;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getXP() {
        return xp;
    }

    @Override
    public void setXP(int xp) {
        this.xp = xp;
    }

    @Override
    public GarvaNiaRaces getRace() {
        return this.race;
    }

    @Override
    public void setRace(GarvaNiaRaces race) {
        this.race = race;
        this.raceID = race.ordinal();
    }

    @Override
    public void setRace(int raceID) {
        this.raceID = raceID;
        // -1 keeps the id at -1 but resolves to HUMAN; any other value is used as an ordinal, so
        // it must lie within GarvaNiaRaces.values() or the array access throws. Example:
        // setRace(2) stores 2 and the third constant.
        this.race = raceID == -1 ? GarvaNiaRaces.HUMAN : GarvaNiaRaces.values()[raceID];
    }

    @Override
    public int getRaceID() {
        return this.raceID;
    }

    @Override
    public GarvaNiaJobs getJob() {
        return this.job;
    }

    @Override
    public void setJob(GarvaNiaJobs job) {
        this.job = job;
        jobID = job.ordinal();
        if (job != null) {
            dailyCraftLimit = job.getDailyCraftLimit();
        }
    }

    @Override
    public void setJob(int jobId) {
        jobID = jobId;
        // Same -1 rule as setRace(int): -1 keeps jobID at -1 and selects MEDIC, while other ids
        // index GarvaNiaJobs.values().
        job = jobId == -1 ? GarvaNiaJobs.MEDIC : GarvaNiaJobs.values()[jobId];
        if (job != null) {
            // Overwrites any limit set earlier, so a custom limit has to be set after the job.
            dailyCraftLimit = job.getDailyCraftLimit();
        }
    }

    @Override
    public int getJobID() {
        return jobID;
    }

    @Override
    public int getJobXP() {
        return jobXp;
    }

    @Override
    public void setJobXP(int jobXP) {
        this.jobXp = jobXP;
    }

    @Override
    public int getJobLevel() {
        return jobLevel;
    }

    @Override
    public void setJobLevel(int jobLevel) {
        this.jobLevel = jobLevel;
    }

    @Override
    public int getDailyCraftLimit() {
        return dailyCraftLimit;
    }

    @Override
    public void setDailyCraftLimit(int dailyCraftLimit) {
        this.dailyCraftLimit = dailyCraftLimit;
    }

    public ArrayList<String> getSkills() {
        return skills;
    }

    @Override
    public void addSkill(String skill) {
        this.skills.add(skill);
    }

    @Override
    public void setSkills(ArrayList<String> skills) {
        this.skills = skills;
    }

    @Override
    public boolean isCyborgSkill2Activated() {
        return cyborgSkill;
    }

    @Override
    public void toggleCyborgSkill2() {
        cyborgSkill = !cyborgSkill;
    }

    @Override
    public void setCyborgSkill(boolean activated) {
        this.cyborgSkill = activated;
    }

    @Override
    public boolean isGiantSkill1Activated() {
        return giantSkill1;
    }

    @Override
    public void toggleGiantSkill1() {
        giantSkill1 = !giantSkill1;
    }

    @Override
    public void setGiantSkill1(boolean activated) {
        this.giantSkill1 = activated;
    }

    @Override
    public void clientSync(EntityPlayerMP player) {
        // Sends names, level, age, race id, xp, job id, job level, job xp, the skill list and the
        // player's func_110124_au() value to all clients; the daily craft limit and both skill
        // toggles are not included.
        ModPackets.NETWORK.sendToAll(new FullMPDataPacket(this.rpName, this.rpLastName, this.level, this.rpAge, this.raceID, this.xp, this.jobID, this.jobLevel, this.jobXp, this.skills, player.func_110124_au()));
    }

    public static void syncStats(IGarvaNiaData statsOrig, IGarvaNiaData statsNew){
        statsNew.setRPName(statsOrig.getRPName());
        statsNew.setRPLastName(statsOrig.getRPLastName());
        statsNew.setRPAge(statsOrig.getRPAge());
        statsNew.setLevel(statsOrig.getLevel());
        // Copies through the int ids so a -1 "none" value survives; the enum setters would store
        // an ordinal instead.
        statsNew.setRace(statsOrig.getRaceID());
        statsNew.setXP(statsOrig.getXP());
        statsNew.setJob(statsOrig.getJobID());
        statsNew.setJobXP(statsOrig.getJobXP());
        statsNew.setJobLevel(statsOrig.getJobLevel());
        // Must follow setJob, which would otherwise overwrite the copied limit with the job's own
        // value.
        statsNew.setDailyCraftLimit(statsOrig.getDailyCraftLimit());
        // When the original is a DefaultGarvaNiaData, both instances then hold one shared skills
        // list.
        statsNew.setSkills(statsOrig.getSkills());
    }

}
