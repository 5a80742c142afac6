/*
 * Drives the thirst capability from player activity. Damage, attacks, jumps and per-tick movement
 * each feed an exhaustion amount into addExhaustion, which scales it and passes it to the
 * capability of an EntityPlayerMP, followed by a client sync. The tick handler also applies
 * dehydration potion effects on a fixed schedule set by the thirst level. A shared weak map holds
 * each player's last position, so movement distance can be measured between consecutive
 * start-phase ticks.
 */
package fr.garvania.common.events;

import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;
import fr.garvania.common.init.ModPotions;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Handles all events related to the thirst system
 */
@Mod.EventBusSubscriber
public class ThirstEvents {


    /**
     * Keys are held weakly, so an entry can be dropped once the player object is no longer
     * strongly referenced elsewhere; a player's first tick only records a position.
     */
    private static final Map<EntityPlayer, Vec3d> lastPositions = new WeakHashMap<>();

    /**
     * Attach the thirst capability to players
     */
    @SubscribeEvent
    public static void attachCapability(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof EntityPlayer) {
            event.addCapability(new ResourceLocation("garvania", "thirst"), new ThirstProvider());
        }
    }

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            IThirst thirst = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);

            if (thirst != null && event.getAmount() != 0) {
                // Causing thirst exhaustion when taking damage
                DamageSource source = event.getSource();
                // The exhaustion added is the damage source's own func_76345_d() value, not the
                // damage amount; the amount only decides whether anything is added at all.
                addExhaustion(player, source.func_76345_d());
            }
        }
    }

    private static void doThirstEffects(EntityPlayer player, IThirst thirst) {
        float thirstLevel = thirst.getThirstLevel();
        // Effects follow world time func_72820_D(): at thirst 0 or below, a 200-tick level-1
        // effect every 80 ticks; above 0 up to 6, a 420-tick level-0 effect every 400 ticks. Each
        // duration outlasts its interval, so the effect is renewed before it runs out, and above 6
        // nothing is applied.
        if (thirstLevel <= 0) {
            if (player.field_70170_p.func_72820_D() % 80 == 0L) {
                player.func_70690_d(new PotionEffect(ModPotions.DEHYDRATION_EFFECT, 200, 1));
            }
        } else if (thirstLevel <= 6) {
            if (player.field_70170_p.func_72820_D() % 400 == 0L) {
                player.func_70690_d(new PotionEffect(ModPotions.DEHYDRATION_EFFECT, 420, 0));
            }

        }
    }

    /**
     * Handle thirst update and effects on player tick
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the START phase is handled, so positions are sampled once per tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.START) {
            return;
        }

        EntityPlayer player = event.player;

        if (event.player instanceof EntityPlayerMP) {
            // Effects are applied only to EntityPlayerMP instances; the movement tracking below
            // runs for any player.
            doThirstEffects(event.player, event.player.getCapability(ThirstProvider.THIRST_CAPABILITY, null));

        }

        // Track player movement for exhaustion calculations
        Vec3d lastPos = lastPositions.get(player);
        if (lastPos == null) {
            lastPos = new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v);
            lastPositions.put(player, lastPos);
            return;
        }

        double dx = player.field_70165_t - lastPos.field_72450_a;
        double dy = player.field_70163_u - lastPos.field_72448_b;
        double dz = player.field_70161_v - lastPos.field_72449_c;
        // The stored position is refreshed before the riding check, so the first tick after
        // dismounting measures one tick of movement rather than the whole ride.
        lastPositions.put(player, new Vec3d(player.field_70165_t, player.field_70163_u, player.field_70161_v));

        // No exhaustion while riding
        if (player.func_184218_aH()) {
            return;
        }

        // Head under water
        if (player.func_70055_a(Material.field_151586_h)) {
            // Distance is scaled by 100 and rounded, so moves under 0.005 units round to zero and
            // add nothing. Example: 0.3 units gives 30, and 0.01 * 30 * 0.01 * 2 = 0.006 before
            // the scaling in addExhaustion.
            int waterDistance = Math.round(MathHelper.func_76129_c((float)(dx * dx + dy * dy + dz * dz)) * 100.0F);
            if (waterDistance > 0) {
                float exhaustion = 0.01F * waterDistance * 0.01F * 2.0F;
                addExhaustion(player, exhaustion);
            }
        }

        // In water with head above the surface
        else if (player.func_70090_H()) {
            // Only horizontal movement counts here, so rising or sinking at the surface costs
            // nothing.
            int swimDistance = Math.round(MathHelper.func_76129_c((float)(dx * dx + dz * dz)) * 100.0F);
            if (swimDistance > 0) {
                float exhaustion = 0.01F * swimDistance * 0.01F * 2.0F;
                addExhaustion(player, exhaustion);
            }
        }

        // Walking/running etc.
        else if (!player.func_70617_f_()) {
            if (player.field_70122_E) {
                int groundDistance = Math.round(MathHelper.func_76129_c((float)(dx * dx + dz * dz)) * 100.0F);
                if (groundDistance > 0) {
                    // Sprinting uses factor 0.05: 0.25 units gives 25, so 0.05 * 25 * 0.01 * 2 =
                    // 0.025.
                    if (player.func_70051_ag()) {
                        float exhaustion = 0.05F * groundDistance * 0.01F * 2.0F;
                        addExhaustion(player, exhaustion);
                    } else if (player.func_70093_af()) {
                        float exhaustion = 0.0F * groundDistance * 0.01F * 2.0F;
                        addExhaustion(player, exhaustion);
                    } else {
                        float exhaustion = 0.0F * groundDistance * 0.01F * 2.0F;
                        addExhaustion(player, exhaustion);
                    }
                }
            } else if (player.func_184613_cA()) {
                Math.round(MathHelper.func_76129_c((float)(dx * dx + dy * dy + dz * dz)) * 100.0F);
            }
        }
    }

    /**
     * Handle exhaustion from jumping
     */
    @SubscribeEvent
    public static void onPlayerJump(LivingEvent.LivingJumpEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            // A sprint jump costs four times a normal jump; after the 0.85 factor in addExhaustion
            // they become 0.17 and 0.0425.
            if (player.func_70051_ag()) {
                addExhaustion(player, 0.2F); // Sprint jumping
            } else {
                addExhaustion(player, 0.05F); // Normal jump
            }
        }
    }
    @SubscribeEvent
    public static void onPlayerAttackEntity(AttackEntityEvent event) {
        // Causing thirst exhaustion when attacking
        addExhaustion(event.getEntityPlayer(), 0.1F);
    }

    /**
     * Helper method to add exhaustion to player
     */
    private static void addExhaustion(EntityPlayer player, float exhaustion) {
        // Creative players don't get thirsty
        if (player.func_184812_l_()) {
            return;
        }

        // Modify exhaustion based on dehydration state
        float newExhaustion = exhaustion * 0.85F;  // Normal state
        if (player.func_70644_a(ModPotions.THIRST_EFFECT)) {
            int amplifier = player.func_70660_b(ModPotions.THIRST_EFFECT).func_76458_c();
            newExhaustion += newExhaustion * 0.25F * amplifier;  // Increase drain when thirsty
        }

        // Add exhaustion to thirst capability
        IThirst thirst = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
        // Non-EntityPlayerMP player objects are skipped, so exhaustion is recorded only for
        // EntityPlayerMP instances, and every addition is followed by a sync to that player.
        if (thirst != null && player instanceof EntityPlayerMP) {
            thirst.addExhaustion((EntityPlayerMP) player, newExhaustion);
            thirst.clientSync((EntityPlayerMP) player);
        }
    }
}
