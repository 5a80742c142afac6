/*
 * Catalogues ability singletons, each with its id, a description key, its icon and an ability
 * type, so abilities can be found by id or by race. Each constant copies its id and icon straight
 * from the ability's INSTANCE, so the enum's stored name equals the ability's own id. Race lookups
 * filter constants by type and by the id prefix before the first colon, while name lookups scan
 * for an exact id. Unlocking writes the id into the player's data capability and then pushes that
 * data to the client.
 */
package fr.garvania.common.api.abilities;

import fr.garvania.common.api.abilities.races.cyborg.CyborgFlamethrowerAbility;
import fr.garvania.common.api.abilities.races.cyborg.CyborgLaserAbility;
import fr.garvania.common.api.abilities.races.cyborg.CyborgOverheatAbility;
import fr.garvania.common.api.abilities.races.fishman.FishmanSharkPalmAbility;
import fr.garvania.common.api.abilities.races.fishman.FishmanWaterDropsAbility;
import fr.garvania.common.api.abilities.races.fishman.FishmanWaterSharkAbility;
import fr.garvania.common.api.abilities.races.giant.GiantHitAbility;
import fr.garvania.common.api.abilities.races.giant.GiantIkokuAbility;
import fr.garvania.common.api.abilities.races.giant.GiantSlamAbility;
import fr.garvania.common.api.abilities.races.human.HumanMetaliumAbility;
import fr.garvania.common.api.abilities.races.human.HumanPiedOuraganAbility;
import fr.garvania.common.api.abilities.races.human.HumanSkyWalkAbility;
import fr.garvania.common.api.abilities.races.minks.MinksDashAbility;
import fr.garvania.common.api.abilities.races.minks.MinksExplosionAbility;
import fr.garvania.common.api.abilities.races.minks.MinksSulongAbility;
import fr.garvania.common.api.abilities.races.tontatta.TontattaFriendBoostAbility;
import fr.garvania.common.api.abilities.races.tontatta.TontattaHealthAbility;
import fr.garvania.common.api.abilities.races.tontatta.TontattaJumpAbility;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.CapabilityHelper;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

/**
 * Declaration order matters: values() iterates in this order, so lookups return matches in the
 * order listed below.
 */
public enum AbilitiesEnum
{
    /**
     * Every constant here is RACE. The second argument is a description key string, separate from
     * the ability id, which comes from the singleton.
     */
    HUMAN_SKY_WALK(HumanSkyWalkAbility.INSTANCE.id, "skills.race.human.sky_walk.description",
            HumanSkyWalkAbility.INSTANCE.icon, HumanSkyWalkAbility.INSTANCE, AbilityType.RACE),
    HUMAN_METALIUM(HumanMetaliumAbility.INSTANCE.id, "skills.race.human.metalium.description",
            HumanMetaliumAbility.INSTANCE.icon, HumanMetaliumAbility.INSTANCE, AbilityType.RACE),
    HUMAN_PIED_OURAGAN(HumanPiedOuraganAbility.INSTANCE.id, "skills.race.human.pied.description",
        HumanPiedOuraganAbility.INSTANCE.icon, HumanPiedOuraganAbility.INSTANCE, AbilityType.RACE),
    TONTATTA_JUMP(TontattaJumpAbility.INSTANCE.id, "skills.race.tontatta.jump.description",
            TontattaJumpAbility.INSTANCE.icon, TontattaJumpAbility.INSTANCE, AbilityType.RACE),
    TONTATTA_HEAL(TontattaHealthAbility.INSTANCE.id, "skills.race.tontatta.heal.description",
            TontattaHealthAbility.INSTANCE.icon, TontattaHealthAbility.INSTANCE, AbilityType.RACE),
    TONTATTA_FRIEND_BOOST(TontattaFriendBoostAbility.INSTANCE.id, "skills.race.tontatta.friend_boost.description",
            TontattaFriendBoostAbility.INSTANCE.icon, TontattaFriendBoostAbility.INSTANCE, AbilityType.RACE),
    FISHMAN_WATER_DROPS(FishmanWaterDropsAbility.INSTANCE.id, "skills.race.fishman.drops.description",
            FishmanWaterDropsAbility.INSTANCE.icon, FishmanWaterDropsAbility.INSTANCE, AbilityType.RACE),
    FISHMAN_WATER_SHARK(FishmanWaterSharkAbility.INSTANCE.id,"skills.race.fishman.shark.description",
            FishmanWaterSharkAbility.INSTANCE.icon, FishmanWaterSharkAbility.INSTANCE, AbilityType.RACE),
    FISHMAN_SHARK_PALM(FishmanSharkPalmAbility.INSTANCE.id, "skills.race.fishman.palm.description",
            FishmanSharkPalmAbility.INSTANCE.icon, FishmanSharkPalmAbility.INSTANCE, AbilityType.RACE),
    MINKS_EXPLOSION(MinksExplosionAbility.INSTANCE.id, "skills.race.minks.explosion.description",
            MinksExplosionAbility.INSTANCE.icon, MinksExplosionAbility.INSTANCE, AbilityType.RACE),
    MINKS_DASH(MinksDashAbility.INSTANCE.id, "skills.race.minks.dash.description",
            MinksDashAbility.INSTANCE.icon, MinksDashAbility.INSTANCE, AbilityType.RACE),
    MINKS_SULONG(MinksSulongAbility.INSTANCE.id, "skills.race.minks.sulong.description",
            MinksSulongAbility.INSTANCE.icon, MinksSulongAbility.INSTANCE, AbilityType.RACE),
    GIANT_SLAM(GiantSlamAbility.INSTANCE.id, "skills.race.giant.slam.description",
            GiantSlamAbility.INSTANCE.icon, GiantSlamAbility.INSTANCE, AbilityType.RACE),
    GIANT_IKOKU(GiantIkokuAbility.INSTANCE.id,  "skills.race.giant.ikoku.description",
            GiantIkokuAbility.INSTANCE.icon, GiantIkokuAbility.INSTANCE, AbilityType.RACE),
    GIANT_HIT(GiantHitAbility.INSTANCE.id, "skills.race.giant.hit.description",
        GiantHitAbility.INSTANCE.icon, GiantHitAbility.INSTANCE, AbilityType.RACE),
    CYBORG_LASER(CyborgLaserAbility.INSTANCE.id, "skills.race.cyborg.laser.description",
            CyborgLaserAbility.INSTANCE.icon, CyborgLaserAbility.INSTANCE, AbilityType.RACE),
    CYBORG_FLAMETHROWER(CyborgFlamethrowerAbility.INSTANCE.id, "skills.race.cyborg.flamethrower.description",
            CyborgFlamethrowerAbility.INSTANCE.icon, CyborgFlamethrowerAbility.INSTANCE, AbilityType.RACE),
    CYBORG_OVERHEAT(CyborgOverheatAbility.INSTANCE.id, "skills.race.cyborg.overheat.description",
            CyborgOverheatAbility.INSTANCE.icon, CyborgOverheatAbility.INSTANCE, AbilityType.RACE);

    /**
     * Holds the ability's id, not the Java constant name returned by name(); e.g. getName() on
     * HUMAN_SKY_WALK returns HumanSkyWalkAbility.INSTANCE.id.
     */
    private final String name;
    private final String description;
    private final ResourceLocation icon;
    private final AbstractAbility ability;
    private final AbilityType type;

    AbilitiesEnum(String name, String description, ResourceLocation icon, AbstractAbility ability, AbilityType type)
    {
        this.name = name;
        this.ability = ability;
        this.icon = icon;
        this.description = description;
        this.type = type;
    }

    public String getName()
    {
        return this.name;
    }

    public String getDescription()
    {
        return description;
    }

    public ResourceLocation getIcon() {
        return this.icon;
    }

    public AbstractAbility getAbility() {
        return this.ability;
    }

    public AbilityType getType() {
        return type;
    }

    /**
     * Collects RACE-typed abilities whose id prefix before the first colon equals race.getName();
     * e.g. an id "human:sky_walk" splits to "human", and an id with no colon is compared whole. A
     * RACE entry must hold an AbstractRaceAbility or the cast throws ClassCastException. Returns
     * an empty list, not null, when nothing matches.
     */
    public static ArrayList<AbstractRaceAbility> getRaceAbilities(GarvaNiaRaces race) {
         // A new list is built on each call, so callers may modify it without affecting the enum.
         ArrayList<AbstractRaceAbility> abilities = new ArrayList<>();
        for (AbilitiesEnum value : AbilitiesEnum.values()) {
            if(value.getType().equals(AbilityType.RACE) && value.getName().split(":")[0].equals(race.getName()))
                abilities.add((AbstractRaceAbility) value.getAbility());
        }
        return abilities;
    }

    /**
     * Linear scan with case-sensitive equals. The first constant with that id wins, and an unknown
     * or null name yields null, so callers must check the result.
     */
    @Nullable
    public static AbilitiesEnum getAbilityFromName(String name) {
         for(AbilitiesEnum value : AbilitiesEnum.values())
         {
             if(value.getName().equals(name))
             {
                 return value;
             }
         }
         return null;
    }

    /**
     * Adds this ability's id to the player's skills in the data capability, then syncs so the
     * client sees the new skill; syncing first would send the old data. Handling of an
     * already-unlocked id is left to addSkill.
     */
    public void unlock(EntityPlayerMP player) {
        IGarvaNiaData data = CapabilityHelper.getPlayerData(player);
        data.addSkill(this.getName());
        data.clientSync(player);
    }

    /**
     * Only RACE entries are returned by getRaceAbilities; no constant here uses WEAPON.
     */
    public enum AbilityType {
        RACE,
        WEAPON;
    }
}
