/*
 * Player helpers shared by client and server code: a block ray trace, lookups by name, kicks,
 * online checks, an attack-speed reset, rescaling through attribute modifiers, direct motion
 * setting, and a levelling system. Player XP and job XP use the same cumulative curve from
 * calculateRequiredXP. Each add method levels up in a loop while enough XP remains and the
 * configured cap allows, where -1 means no cap. It then syncs the data capability to the client
 * once. A player level-up also grants one stat point, syncs the stats capability and calls the
 * race's level-up hook.
 */
package fr.garvania.common.api.utils;

import com.artemis.artemislib.util.attributes.ArtemisLibAttributes;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import fr.garvania.common.api.jobs.dto.LevelUpReward;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.mpstats.IGarvaNiaStats;
import fr.garvania.common.capability.mpstats.GarvaNiaStatsStorage;
import fr.garvania.common.init.ModConfiguration;
import fr.garvania.common.utils.BerryUtils;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.apache.logging.log4j.LogManager;

public class PlayerUtils {

    /**
     * The end point is the eye position plus the look vector times blockReachDistance, so a look
     * of (0,0,1) with reach 5 ends 5 blocks ahead of the eyes.
     */
    public static RayTraceResult rayTrace(EntityPlayer player, double blockReachDistance, float partialTicks) {
        Vec3d vec3d = player.func_174824_e(partialTicks);
        Vec3d vec3d1 = player.func_70676_i(partialTicks);
        Vec3d vec3d2 = vec3d.func_72441_c(vec3d1.field_72450_a * blockReachDistance, vec3d1.field_72448_b * blockReachDistance,
                vec3d1.field_72449_c * blockReachDistance);
        return player.field_70170_p.func_147447_a(vec3d, vec3d2, false, false, true);
    }

    /**
     * The client world is tried first. If that lookup throws, the integrated server's player list
     * is searched instead, and null is returned when either the server or the player is missing.
     */
    public static EntityPlayer getPlayerByUsername(String username) {
        try {
            return Minecraft.func_71410_x().field_71441_e.func_72924_a(username);
        } catch (Exception e) {
            e.printStackTrace();
            MinecraftServer server = Minecraft.func_71410_x().field_71439_g.field_70170_p.func_73046_m();
            if (server != null) {
                EntityPlayer player = server.func_184103_al().func_152612_a(username);
                if (player != null) {
                    System.out.println("Found player: " + player.func_70005_c_());
                    return player;
                } else {
                    System.err.println("Player not found with username: " + username);
                    return null;
                }
            } else {
                System.err.println("MinecraftServer instance is null.");
                return null;
            }
        }
    }

    /**
     * Searches the server's list of connected players by exact name and logs an error when nothing
     * is found; callers must handle the null return.
     */
    public static EntityPlayerMP getServerPlayerByUsername(String username) {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();

        if (server != null) {
            EntityPlayerMP player = server.func_184103_al().func_152612_a(username);
            if (player != null) {
                return player;
            } else {
                System.err.println("Player not found with username: " + username);
                return null;
            }
        } else {
            System.err.println("MinecraftServer instance is null.");
            return null;
        }
    }

    public static void kickPlayer(String username, TextComponentString kickReason) {
        // requireNonNull makes an unknown name fail with NullPointerException instead of doing
        // nothing.
        Objects.requireNonNull(getServerPlayerByUsername(username)).field_71135_a.func_194028_b(kickReason);
    }

    /**
     * Requires a running server, because the result of getMinecraftServerInstance is dereferenced
     * without a check.
     */
    public static boolean isPlayerOnline(EntityPlayerMP player) {
        PlayerList playerList = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al();
        List<EntityPlayerMP> onlinePlayers = playerList.func_181057_v();
        return onlinePlayers.contains(player);
    }

    public static boolean isPlayerOnline(String username) {
        PlayerList playerList = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al();
        EntityPlayerMP player = playerList.func_152612_a(username);
        List<EntityPlayerMP> onlinePlayers = playerList.func_181057_v();
        // An unknown name yields a null player, and the list never contains null, so the result is
        // false.
        return onlinePlayers.contains(player);
    }


    public static void resetAttackSpeed(EntityPlayer player) {
        // The attribute is built fresh each call with the attack-speed name and a default of 4.0,
        // then used to fetch the player's instance of that attribute.
        IAttribute attackSpeedAttribute = new RangedAttribute(null, "generic.attackSpeed", 4.0D, 0.0D, Double.MAX_VALUE);
        IAttributeInstance attackSpeedInstance = player.func_110148_a(attackSpeedAttribute);

        System.out.println("BEFORE RESET: " + attackSpeedInstance.func_111126_e());

        // The base value is set back to the attribute's default of 4.0; modifiers on the instance
        // are left in place.
        attackSpeedInstance.func_111128_a(attackSpeedAttribute.func_111110_b());

        System.out.println("AFTER RESET: " + attackSpeedInstance.func_111126_e());
    }

    public static void rescalePlayer(float scale, EntityPlayer player) {
        // Fixed UUIDs give each modifier a stable identity, so a repeated call replaces the
        // earlier modifiers instead of stacking new ones.
        UUID uuidHeight = UUID.fromString("5440b01a-974f-4495-bb9a-c7c87424bca4");
        UUID uuidWidth = UUID.fromString("3949d2ed-b6cc-4330-9c13-98777f48ea51");
        UUID uuidReach1 = UUID.fromString("854e0004-c218-406c-a9e2-590f1846d80b");
        UUID uuidReach2 = UUID.fromString("216080dc-22d3-4eff-a730-190ec0210d5c");
        // Scale is kept within 0.125 to 10 before any amount is derived from it; for example, 0.1
        // becomes 0.125.
        scale = MathHelper.func_76131_a(scale, 0.125F, 10.0F);

        Multimap<String, AttributeModifier> attributes = HashMultimap.create();
        Multimap<String, AttributeModifier> removeableAttributes = HashMultimap.create();
        Multimap<String, AttributeModifier> removeableAttributes2 = HashMultimap.create();

        // Operation 2 multiplies the final value by (1 + amount), so an amount of scale - 1
        // multiplies height by exactly scale.
        attributes.put(ArtemisLibAttributes.ENTITY_HEIGHT.func_111108_a(),
                new AttributeModifier(uuidHeight, "Player Height", scale - 1.0f, 2));
        // width modifier clamped between -0.6 and 0.8
        attributes.put(ArtemisLibAttributes.ENTITY_WIDTH.func_111108_a(),
                new AttributeModifier(uuidWidth, "Player Width",
                        MathHelper.func_151237_a(scale - 1.0f, -0.6D, 0.800000011920929D), 2));
        // Used only when growing. At scale 2 the amount is 1, which doubles reach.
        removeableAttributes.put(
                EntityPlayer.REACH_DISTANCE.func_111108_a(),
                new AttributeModifier(uuidReach1, "Player Reach 1", scale - 1.0f, 2));
        // Used only when shrinking. For any scale below 1, scale - 1 is negative and is clamped up
        // to 0.33, so the amount is -0.33 and reach is multiplied by 0.67 whatever the scale.
        removeableAttributes2.put(
                EntityPlayer.REACH_DISTANCE.func_111108_a(),
                new AttributeModifier(uuidReach2, "Player Reach 2",
                        -MathHelper.func_151237_a(scale - 1.0f, 0.33D, Double.MAX_VALUE), 2));

        // At exactly 1.0 both reach modifiers are removed. At other scales one is applied and the
        // other is removed, so a shrink after a grow leaves no growth bonus behind.
        if (scale > 1.0f) {
            player.func_110140_aT().func_111147_b(removeableAttributes);
        } else {
            player.func_110140_aT().func_111148_a(removeableAttributes);
        }

        if (scale < 1.0f) {
            player.func_110140_aT().func_111147_b(removeableAttributes2);
        } else {
            player.func_110140_aT().func_111148_a(removeableAttributes2);
        }

        // Height and width are always applied. For example, scale 2 gives height ×2 and width ×1.8
        // (amount clamped to 0.8), while scale 0.5 gives ×0.5 for both.
        player.func_110140_aT().func_111147_b(attributes);
        // Health is set to the max-health value after the modifiers change.
        player.func_70606_j(player.func_110138_aP());

    }



    //#####################################################################
    // METHODS TO HANDLE THE PLAYER VELOCITY
    //#####################################################################
    public static void changeVelocity(Vec3d vec3d, EntityPlayer player) {
        // Motion is overwritten, not added to, and the changed-velocity flag is raised after the
        // three components are set.
        player.field_70159_w = vec3d.field_72450_a;
        player.field_70181_x = vec3d.field_72448_b;
        player.field_70179_y = vec3d.field_72449_c;
        player.field_70133_I = true;
        // Each component is also echoed to the player as a chat line.
        player.func_145747_a(new TextComponentString("x: " + vec3d.field_72450_a));
        player.func_145747_a(new TextComponentString("y: " + vec3d.field_72448_b));
        player.func_145747_a(new TextComponentString("z: " + vec3d.field_72449_c));
    }
    public static void changeVelocity(float pitch, float yaw, EntityPlayer player) {
        // The pitch/yaw direction is a unit vector, so the player's resulting speed is always one
        // block per tick in that direction.
        Vec3d vec3d = Vec3d.func_189986_a(pitch, yaw);
        player.field_70159_w = vec3d.field_72450_a;
        player.field_70181_x = vec3d.field_72448_b;
        player.field_70179_y = vec3d.field_72449_c;
        player.field_70133_I = true;
    }
    public static void changeVelocity(double x1, double y1, double z1, EntityPlayer player) {
        player.field_70159_w = x1;
        player.field_70181_x = y1;
        player.field_70179_y = z1;
        player.field_70133_I = true;
    }

    //########################################################
    // PLAYER XP
    //########################################################

    public static void addXpToPlayer(EntityPlayerMP playerMP, int xpToAdd) {
        IGarvaNiaData cap = playerMP.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // The assert runs only when assertions are enabled.
        assert cap != null;
        // At or above the cap the gained XP is dropped, not stored; a cap of -1 disables this
        // check.
        if (cap.getLevel() >= ModConfiguration.maxPlayerLevel && ModConfiguration.maxPlayerLevel != -1)
            return;
        cap.addXP(xpToAdd);

        // A single large gain can cross several levels. From level 0 with 700 XP: 700 ≥ 200 gives
        // level 1 with 500 left; 500 ≥ 420 gives level 2 with 80 left; 80 < 662 stops.
        while (canLevelUp(cap.getLevel(), cap.getXP()) && (cap.getLevel() < ModConfiguration.maxPlayerLevel || ModConfiguration.maxPlayerLevel == -1)) {
            levelUpPlayer(playerMP);
        }
        // Data is synced once, after all level-ups, rather than once per level.
        cap.clientSync(playerMP);
    }

    public static void levelUpPlayer(EntityPlayerMP player) {
        IGarvaNiaData cap = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        assert cap != null;
        int lastLevel = cap.getLevel() + 1;
        // The cumulative total for the new level is subtracted, so stored XP is what remains after
        // paying that total.
        int lastRequiredXP = (int) calculateRequiredXP(lastLevel);

        cap.setLevel(lastLevel);
        cap.setXP(cap.getXP() - lastRequiredXP);

        IGarvaNiaStats stats = player.getCapability(GarvaNiaStatsStorage.MP_STATS_CAPABILITY, null);
        // Every level gained adds exactly one stat point.
        stats.setStatPoints(stats.getStatPoints() + 1);
        stats.clientSync(player);

        // The race hook receives the level already set on the capability.
        cap.getRace().getInstance().levelUp(player, cap.getLevel());

        // Announces the new level in chat, using § colour codes.
        player.func_145747_a(new TextComponentString("§aVous venez d'atteindre le niveau §c" + cap.getLevel()));
    }

    public static boolean canLevelUp(int currentLevel, int currentXP) {
        // Compares the remaining XP with the cumulative total for the next level; for level 1 that
        // is 420.
        long requiredXP = calculateRequiredXP(currentLevel + 1);
        return currentXP >= requiredXP;
    }

    /**
     * Each level adds the current base to the total, then the base grows by that level's factor.
     * The long *= float step truncates the result, so targets 1, 2 and 3 give 200, 420 and 662.
     */
    public static long calculateRequiredXP(int targetLevel) {
        long totalXP = 0;
        long baseXP = 200;

        for (int i = 0; i < targetLevel; i++) {
            float multiplier = getXpMultiplier(i + 1);
            totalXP += baseXP;
            baseXP *= multiplier;
        }

        return totalXP;
    }

    private static float getXpMultiplier(int level) {
        // The factors by level band are: below 8 is 1.1, 8–15 is 1.2, 16–37 is 1.1, 38–59 is 1.05,
        // and 60 or more is 1.03; zero or negative levels use 1.1.
        if (level < 8) {
            return 1.1f;
        } else if (level >= 8 && level < 16) {
            return 1.2f;
        } else if (level >= 16 && level < 38) {
            return 1.1f;
        } else if (level >= 38 && level < 60) {
            return 1.05f;
        } else {
            return 1.03f;
        }
    }

    public static void addJobXpToPlayer(EntityPlayerMP playerMP, int xpToAdd) {
        // Job XP is applied only on the server side; client-world calls return at once.
        if(playerMP.field_70170_p.field_72995_K) return;

        IGarvaNiaData cap = playerMP.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (cap == null) {
            LogManager.getLogger("GarvaNia Jobs").error("Impossible d'obtenir les capacités du joueur");
            return;
        }

        // As with player XP, reaching the job cap discards the gain, and -1 means no cap.
        if (cap.getJobLevel() >= ModConfiguration.maxJobLevel && ModConfiguration.maxJobLevel != -1)
            return;

        cap.addJobXP(xpToAdd);
        LogManager.getLogger("GarvaNia Jobs").info("Ajout de {} XP de job au joueur {}", xpToAdd, playerMP.func_70005_c_());

        // Uses the same curve and subtraction rule as player levels.
        while (canJobLevelUp(cap.getJobLevel(), cap.getJobXP()) && (cap.getJobLevel() < ModConfiguration.maxJobLevel || ModConfiguration.maxJobLevel == -1)) {
            int newLevel = cap.getJobLevel() + 1;
            int requiredXP = (int) calculateRequiredXP(newLevel);

            cap.setJobLevel(newLevel);
            cap.setJobXP(cap.getJobXP() - requiredXP);

            // Without a job the level still rises, but no reward is given and no message is sent.
            if (cap.getJob() != null) {
                levelUpJobs(playerMP, cap, newLevel);

                playerMP.func_145747_a(new TextComponentString("§aVous venez d'atteindre le niveau §c" + newLevel + "§a de §c" + cap.getJob().getName()));
            }
        }
        cap.clientSync(playerMP);
    }

    public static boolean canJobLevelUp(int currentLevel, int currentXP) {
        // Same threshold as canLevelUp, applied to job level and job XP.
        long requiredXP = calculateRequiredXP(currentLevel + 1);
        return currentXP >= requiredXP;
    }

    private static void levelUpJobs(EntityPlayerMP playerMP, IGarvaNiaData cap, int newLevel) {
        // Berries are given only when a reward exists for this job and level and its berries field
        // is positive.
        LevelUpReward reward = LevelUpReward.getRewardForJob(cap.getJob(), newLevel);

        if (reward != null && reward.berries > 0) {
            BerryUtils.giveBerries(playerMP, newLevel);
        }
    }

}
