/*
 * Default holder for a player's stat values: seven integer fields, each starting at zero, with
 * plain getters and setters. clientSync sends the whole object to one player in a single packet.
 * syncStats copies every value from one holder into another, field by field.
 */
package fr.garvania.common.capability.mpstats;

import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.FullMPStatsPacket;

import net.minecraft.entity.player.EntityPlayerMP;

public class DefaultGarvaNiaStats implements IGarvaNiaStats {

    /**
     * The setters store values as given with no range check, so nothing here keeps energy within 0
     * and maxEnergy.
     */
    protected int statPoints = 0;
    protected int strength = 0;
    protected int hp = 0;
    protected int toughness = 0;
    protected int speed = 0;
    protected int energy = 0;
    protected int maxEnergy = 0;

    @Override
    public int getStatPoints() {
        return this.statPoints;
    }

    @Override
    public void setStatPoints(int statPoints) {
        this.statPoints = statPoints;
    }

    @Override
    public int getStrength() {
        return this.strength;
    }

    @Override
    public void setStrength(int strength) {
        this.strength = strength;
    }

    @Override
    public int getHP() {
        return this.hp;
    }

    @Override
    public void setHP(int hp) {
        this.hp = hp;
    }

    @Override
    public int getToughness() {
        return this.toughness;
    }

    @Override
    public void setToughness(int toughness) {
        this.toughness = toughness;
    }

    @Override
    public int getSpeed() {
        return this.speed;
    }

    @Override
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public int getEnergy() {
        return this.energy;
    }

    @Override
    public void setEnergy(int energy) {
        this.energy = energy;
    }

    @Override
    public int getMaxEnergy() {
        return this.maxEnergy;
    }

    @Override
    public void setMaxEnergy(int maxEnergy) {
        this.maxEnergy = maxEnergy;
    }

    @Override
    public void clientSync(EntityPlayerMP player) {
        // The packet is built from this object at call time, so call this after the setters to
        // send new values. No setter sends anything by itself.
        ModPackets.NETWORK.sendTo(new FullMPStatsPacket(this), player);
    }

    /**
     * Copies all seven values through the interface, so either holder can be any implementation.
     * The original is only read.
     */
    public static void syncStats(IGarvaNiaStats statsOrig, IGarvaNiaStats statsNew){
        statsNew.setStatPoints(statsOrig.getStatPoints());
        statsNew.setStrength(statsOrig.getStrength());
        statsNew.setHP(statsOrig.getHP());
        statsNew.setToughness(statsOrig.getToughness());
        statsNew.setSpeed(statsOrig.getSpeed());
        statsNew.setEnergy(statsOrig.getEnergy());
        statsNew.setMaxEnergy(statsOrig.getMaxEnergy());
    }

}
