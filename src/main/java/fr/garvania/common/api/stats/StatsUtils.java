/*
 * Applies and removes race-based attribute modifier sets on a player, and rebuilds three stat
 * bonuses from the player's stats capability. Each race maps to fixed lists of
 * GarvaNiaAttributeModifier entries. applyModifiers and removeModifiers walk a list and act on
 * each modifier's attribute by its UUID, so applying first clears the same UUID and a repeat call
 * does not stack. applyFishmanModifiers swaps the Fishman bonuses according to water state and an
 * upgrade flag. resetModifiers strips every list and resets base values, while updateStats
 * replaces the health, speed and strength bonuses keyed by three fixed UUIDs.
 */
package fr.garvania.common.api.stats;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.init.ModConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;

import static fr.garvania.common.api.stats.GarvaNiaAttributeModifier.*;

/**
 * Holds only static state and methods; the lists are shared by every caller and are not changed
 * after class initialization.
 */
public class StatsUtils {
    //list of Attribute modifiers
    private static final ArrayList<GarvaNiaAttributeModifier> giantModifiers = new ArrayList<>(Arrays.asList(
            GIANT_SPEED,
            GIANT_MINING,
            GIANT_HEIGHT,
            GIANT_WIDTH,
            GIANT_REACH
    ));

    private static final ArrayList<GarvaNiaAttributeModifier> humanModifiers = new ArrayList<>(Arrays.asList(
            HUMAN_HEALTH
    ));

    private static final ArrayList<GarvaNiaAttributeModifier> humanUpgradedModifiers = new ArrayList<>(Arrays.asList(
            HUMAN_HEALTH_UP
    ));

    private static final ArrayList<GarvaNiaAttributeModifier> tontattaModifiers = new ArrayList<>(Arrays.asList(
            TONTATTA_STRENGHT,
            TONTATTA_WIDTH,
            TONTATTA_HEIGHT
    ));

    private static final ArrayList<GarvaNiaAttributeModifier> tontattaUpgradedModifiers = new ArrayList<>(Arrays.asList(
            TONTATTA_HEALTH
    ));

    private static final ArrayList<GarvaNiaAttributeModifier> minksModifiers = new ArrayList<>(Arrays.asList(
            MINKS_SPEED,
            MINKS_STRENGTH
    ));

    private static final ArrayList<GarvaNiaAttributeModifier> minksUpgradedModifiers = new ArrayList<>(Arrays.asList(
            MINKS_SPEED_UP,
            MINKS_STRENGTH_UP
    ));

    /**
     * Four Fishman lists, split by water state and by upgrade; applyFishmanModifiers keeps at most
     * one of them on the player at a time.
     */
    private static final ArrayList<GarvaNiaAttributeModifier> fishmanInWaterModifiers = new ArrayList<>(Arrays.asList(
            FISHMAN_SPEED_IN_WATER,
            FISHMAN_STRENGTH_IN_WATER
    ));

    private static final ArrayList<GarvaNiaAttributeModifier> fishmanOutWaterModifiers = new ArrayList<>(Arrays.asList(
            FISHMAN_SPEED_OUT_WATER,
            FISHMAN_STRENGTH_OUT_WATER
    ));

    private static final ArrayList<GarvaNiaAttributeModifier> fishmanInWaterUpgradedModifiers = new ArrayList<>(Arrays.asList(
            FISHMAN_UP_SPEED_IN_WATER,
            FISHMAN_UP_STRENGTH_IN_WATER
    ));

    private static final ArrayList<GarvaNiaAttributeModifier> fishmanOutWaterUpgradedModifiers = new ArrayList<>(Arrays.asList(
            FISHMAN_UP_SPEED_OUT_WATER,
            FISHMAN_UP_STRENGTH_OUT_WATER
    ));

    /**
     * Fixed UUIDs let each reload find and replace the modifier it added on an earlier call
     * instead of adding a second one.
     */
    private static final UUID STATS_HEALTH_ID = UUID.fromString("c8edb9dc-2cb4-11ee-be56-0242ac120002");
    private static final UUID STATS_SPEED_ID = UUID.fromString("75cd2f30-2cbe-11ee-be56-0242ac120002");
    private static final UUID STATS_STRENGHT_ID = UUID.fromString("ea5682cc-2cc1-11ee-be56-0242ac120002");

    /**
     * Adds the base modifier set for the race. FISHMAN sets the swim speed attribute's base value
     * from configuration instead of applying a list; its water-dependent modifiers come from
     * applyFishmanModifiers. Any race without a case is left unchanged.
     */
    public static void applyRaceModifiers(EntityPlayer player, GarvaNiaRaces race){
        switch (race) {
            case GIANT:

                applyModifiers(player, giantModifiers);

                break;
            case HUMAN:

                applyModifiers(player, humanModifiers);

                break;
            case MINKS:

                applyModifiers(player, minksModifiers);

                break;
            case FISHMAN:

                player.func_110148_a(EntityLivingBase.SWIM_SPEED).func_111128_a(ModConfiguration.fishman_speed_boost_passive);

                break;
            case TONTATTA:

                applyModifiers(player, tontattaModifiers);

                break;
        }
    }

    /**
     * Adds the upgraded set on top of whatever base set is present. GIANT has no case here, so
     * nothing is applied for it, and FISHMAN again only sets the swim speed base.
     */
    public static void applyUpgradedRaceModifiers(EntityPlayer player, GarvaNiaRaces race){
        switch (race) {
            case HUMAN:

                applyModifiers(player, humanUpgradedModifiers);

                break;
            case MINKS:

                applyModifiers(player, minksUpgradedModifiers);

                break;
            case FISHMAN:

                player.func_110148_a(EntityLivingBase.SWIM_SPEED).func_111128_a(ModConfiguration.fishman_speed_boost_passive);

                break;
            case TONTATTA:

                applyModifiers(player, tontattaUpgradedModifiers);

                break;
        }
    }

    /**
     * Removes only the base set. FISHMAN has no case, so its swim speed base stays until
     * resetModifiers changes it.
     */
    public static void removeRaceModifiers(EntityPlayer player, GarvaNiaRaces race){
        switch (race) {
            case GIANT:

                removeModifiers(player, giantModifiers);

                break;
            case HUMAN:
                removeModifiers(player, humanModifiers);

                break;
            case MINKS:

                removeModifiers(player, minksModifiers);

                break;
            case TONTATTA:

                removeModifiers(player, tontattaModifiers);

                break;
        }
    }

    /**
     * Only MINKS and TONTATTA have cases; for any other race the upgraded modifiers stay on the
     * player.
     */
    public static void removeUpgradedRaceModifiers(EntityPlayer player, GarvaNiaRaces race){
        switch (race) {
            case MINKS:

                removeModifiers(player, minksUpgradedModifiers);

                break;
            case TONTATTA:

                removeModifiers(player, tontattaUpgradedModifiers);

                break;
        }
    }

    /**
     * Picks one of four lists from the upgraded flag and whether the player is in water, removes
     * the other three, then applies the chosen one. For example, upgraded true and in water
     * removes the out-of-water upgraded list and both plain lists, then applies the in-water
     * upgraded list.
     */
    public static void applyFishmanModifiers(EntityPlayer player, boolean upgraded) {
        if(upgraded) {
            if (player.func_70090_H()) {
                removeModifiers(player, fishmanOutWaterUpgradedModifiers);
                removeModifiers(player, fishmanInWaterModifiers);
                removeModifiers(player, fishmanOutWaterModifiers);

                applyModifiers(player, fishmanInWaterUpgradedModifiers);
            } else {
                removeModifiers(player, fishmanInWaterUpgradedModifiers);
                removeModifiers(player, fishmanInWaterModifiers);
                removeModifiers(player, fishmanOutWaterModifiers);

                applyModifiers(player, fishmanOutWaterUpgradedModifiers);
            }
        } else {
            if (player.func_70090_H()) {
                removeModifiers(player, fishmanInWaterUpgradedModifiers);
                removeModifiers(player, fishmanOutWaterUpgradedModifiers);
                removeModifiers(player, fishmanOutWaterModifiers);

                applyModifiers(player, fishmanInWaterModifiers);
            } else {
                removeModifiers(player, fishmanInWaterUpgradedModifiers);
                removeModifiers(player, fishmanOutWaterUpgradedModifiers);
                removeModifiers(player, fishmanInWaterModifiers);

                applyModifiers(player, fishmanOutWaterModifiers);
            }
        }
    }

    /**
     * Removing by UUID before adding means a modifier already present is replaced rather than
     * added twice, so repeated calls leave one copy.
     */
    private static void applyModifiers(EntityPlayer player, ArrayList<GarvaNiaAttributeModifier> modifiers) {
        for (GarvaNiaAttributeModifier modifier : modifiers) {
            IAttributeInstance attributeInstance = player.func_110148_a(modifier.getiAttribute());

            removeModifier(player, modifier);

            attributeInstance.func_111121_a(modifier.getAttributeModifier());
        }
    }

    /**
     * Each removal skips modifiers that are not present, so calling this for a set the player
     * never had changes nothing.
     */
    private static void removeModifiers(EntityPlayer player, ArrayList<GarvaNiaAttributeModifier> modifiers) {
        modifiers.forEach(modifier -> removeModifier(player, modifier));
    }

    /**
     * Order matters here. Bases are reset first and every list is removed. Then three of the five
     * attributes, the same ones the health, speed and strength reloads modify, get explicit bases
     * of 20.0, 0.1 and 1.0, which override what resetModifier set for them.
     */
    public static void resetModifiers(EntityPlayer player) {
        resetModifier(player, SharedMonsterAttributes.field_188790_f);
        resetModifier(player, SharedMonsterAttributes.field_111264_e);
        resetModifier(player, SharedMonsterAttributes.field_111263_d);
        resetModifier(player, SharedMonsterAttributes.field_111267_a);
        resetModifier(player, EntityLivingBase.SWIM_SPEED);

        removeModifiers(player, giantModifiers);
        removeModifiers(player, humanModifiers);
        removeModifiers(player, humanUpgradedModifiers);
        removeModifiers(player, tontattaModifiers);
        removeModifiers(player, tontattaUpgradedModifiers);
        removeModifiers(player, minksModifiers);
        removeModifiers(player, minksUpgradedModifiers);
        removeModifiers(player, fishmanInWaterModifiers);
        removeModifiers(player, fishmanOutWaterModifiers);
        removeModifiers(player, fishmanInWaterUpgradedModifiers);
        removeModifiers(player, fishmanOutWaterUpgradedModifiers);

        player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0);
        player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1);
        player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0);
    }

    /**
     * Sets the attribute's base back to a value read from the attribute definition itself;
     * modifiers already on the instance are not touched.
     */
    private static void resetModifier(EntityPlayer player, IAttribute attribute) {
        IAttributeInstance attributeInstance = player.func_110148_a(attribute);

        attributeInstance.func_111128_a(attribute.func_111110_b());
    }

    /**
     * Looks the modifier up by UUID first and removes it only when found, so absent modifiers are
     * skipped.
     */
    private static void removeModifier(EntityPlayer player, GarvaNiaAttributeModifier modifier) {
        IAttributeInstance attributeInstance = player.func_110148_a(modifier.getiAttribute());

        if (attributeInstance.func_111127_a(modifier.getUuid()) != null) attributeInstance.func_188479_b(modifier.getUuid());
    }

    /**
     * Expects the player to carry the stats capability. Each of the three reloads replaces one
     * bonus, so calling this after a stat change brings all three up to date.
     */
    public static void updateStats(EntityPlayer player) {
        IGarvaNiaStats data = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);

        reloadHealthStat(player, data);
        reloadSpeedStat(player, data);
        reloadStrenghtStat(player, data);
    }

    private static void reloadHealthStat(EntityPlayer player, IGarvaNiaStats stats) {
        System.out.println("Reloading health stat!");

        int health = stats.getHP();

        // Operation 0 adds the amount to the base, so HP 10 gives a flat +10 on top of the
        // attribute's base value.
        AttributeModifier STATS_HEALTH_MODIFIER = new AttributeModifier(STATS_HEALTH_ID, "Stats health modifier", health, 0).func_111168_a(false);
        IAttributeInstance healthInstance = player.func_110148_a(SharedMonsterAttributes.field_111267_a);

        // The old modifier with the same fixed UUID is removed first, so the bonus reflects the
        // current HP instead of accumulating across calls.
        if(healthInstance.func_111127_a(STATS_HEALTH_ID) != null) healthInstance.func_188479_b(STATS_HEALTH_ID);

        healthInstance.func_111121_a(STATS_HEALTH_MODIFIER);
    }

    private static void reloadSpeedStat(EntityPlayer player, IGarvaNiaStats stats) {
        System.out.println("Reloading speed stat!");

        int speed = stats.getSpeed();

        // Each speed point adds 0.00125; for example, speed 40 gives 40 * 0.00125 = 0.05 added to
        // the attribute's base.
        AttributeModifier STATS_SPEED_MODIFIER = new AttributeModifier(STATS_SPEED_ID, "Stats speed modifier", speed * 0.00125, 0).func_111168_a(false);
        IAttributeInstance speedInstance = player.func_110148_a(SharedMonsterAttributes.field_111263_d);

        // Same replace-by-UUID step as for health, so only one speed bonus exists at a time.
        if(speedInstance.func_111127_a(STATS_SPEED_ID) != null) speedInstance.func_188479_b(STATS_SPEED_ID);

        speedInstance.func_111121_a(STATS_SPEED_MODIFIER);
    }

    private static void reloadStrenghtStat(EntityPlayer player, IGarvaNiaStats stats) {
        System.out.println("Reloading strenght stat!");

        int strenght = stats.getStrength();

        // Each strength point adds 0.1, so strength 15 gives 1.5, added flat through operation 0.
        AttributeModifier STATS_STRENGHT_MODIFIER = new AttributeModifier(STATS_STRENGHT_ID, "Stats strenght modifier", strenght * 0.1f, 0).func_111168_a(false);
        IAttributeInstance strenghtInstance = player.func_110148_a(SharedMonsterAttributes.field_111264_e);

        // Same replace-by-UUID step, keeping a single strength bonus on the attribute.
        if(strenghtInstance.func_111127_a(STATS_STRENGHT_ID) != null) strenghtInstance.func_188479_b(STATS_STRENGHT_ID);

        strenghtInstance.func_111121_a(STATS_STRENGHT_MODIFIER);
    }

}
