package fr.garvania.common.api.abilities.races.giant;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.GiantRace;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.utils.shockwave.Ripple;
import fr.garvania.common.utils.shockwave.RippleEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Two-step giant slam. execute launches the player up and forward, and sneaking while airborne
 * drives him down along his view. Landing then triggers a ripple, knockback and damage, and he
 * takes no fall damage.
 */
public class GiantSlamAbility extends AbstractRaceAbility<GiantRace> {
    public static final GiantSlamAbility INSTANCE = new GiantSlamAbility();

    /**
     * Ids that may still trigger the downward dive by sneaking.
     */
    private static final ArrayList<Integer> midAirGiants = new ArrayList<>();
    /**
     * Ids whose next landing triggers the slam. The dive only clears midAirGiants, so the landing
     * still counts afterwards.
     */
    private static final ArrayList<Integer> hasActivatedSlamAbility = new ArrayList<>();

    /**
     * Activation time per id. After ABILITY_TIMEOUT the player is dropped from all lists, so a
     * later landing does nothing special.
     */
    private static final HashMap<Integer, Long> activationTimes = new HashMap<>();
    /**
     * Compared against differences of System.currentTimeMillis.
     */
    private static final long ABILITY_TIMEOUT = 10000; // 10 seconds

    private GiantSlamAbility() {
        super(true, 45, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/geant_ecrasement.png"), "giant:slam");
        // 20 s between uses.
        setCooldownInMilliseconds(20000);
    }

    /**
     * Yaw is converted from degrees to radians, and -sin and cos give the horizontal facing
     * direction. The push is 0.3 forward against 1.4 up.
     */
    @Override
    protected void execute(EntityPlayerMP player) {
        // When player uses the squish ability
        // We should add the player to the midAirGiants list
        midAirGiants.add(player.func_145782_y());

        // The server throws the player into the air, slightly forward in the
        // direction he is facing, by changing his velocity.
        // Je pense que je songe à un système d'annulation de velocity Y
        PlayerUtils.changeVelocity(
                -Math.sin(player.field_70177_z * 0.017453292F) * 0.3,
                1.4,
                Math.cos(player.field_70177_z * 0.017453292F)* 0.3,
                player);

        // This will be used to launch the effect for changing its velocity
        // Player must first use slam before slaming
        hasActivatedSlamAbility.add(player.func_145782_y());

        // Add the current time when the player executed the command
        activationTimes.put(player.func_145782_y(), System.currentTimeMillis());
    }

    @SubscribeEvent
    public void giantTick(LivingEvent.LivingUpdateEvent e) {
        // Only server player entities pass. This runs once per such player per tick, which is also
        // when timeouts are checked.
        if (!(e.getEntityLiving() instanceof EntityPlayerMP)) return;

        EntityPlayerMP player = (EntityPlayerMP) e.getEntityLiving();

        // Check for timeouts of players who have been stuck in the air for too long
        checkForTimeouts();

        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // If the player is not a giant, no need to continue and apply
        if (data.getRace() != GarvaNiaRaces.GIANT) return;
        // If the player was not mid air, no problem and go
        if (!midAirGiants.contains(player.func_145782_y())) return;
        // If the player doesn't sneak, we don't do anything
        if (!player.func_70093_af()) return;

        // If the player is sneaking, he wants to slam, and it's going to go at the same direction of his camera
        Vec3d vec3d = Vec3d.func_189986_a(player.field_70125_A, player.field_70177_z);
        // The horizontal parts keep the look direction at 0.3. The vertical part is forced
        // non-positive and scaled by 1.4, so looking up still dives: y = 0.5 gives -0.7.
        Vec3d vec3dModified = new Vec3d(vec3d.field_72450_a * 0.3D, makeNegativeIfNot(vec3d.field_72448_b) * 1.4D, vec3d.field_72449_c * 0.3D);
        PlayerUtils.changeVelocity(vec3dModified, player);

        // After that, we can desactivate the skill of the player
        data.setGiantSkill1(false);

        // And now, we should remove that player from the midAirGiants list
        this.removePlayerFromMidAir(player);
    }

    private void checkForTimeouts() {
        long currentTime = System.currentTimeMillis();
        // Ids are collected first and removed afterwards. Removing from activationTimes while
        // iterating its entrySet would throw ConcurrentModificationException.
        ArrayList<Integer> playersToRemove = new ArrayList<>();

        // Check each player's activation time
        for (Map.Entry<Integer, Long> entry : activationTimes.entrySet()) {
            // Strictly more than 10000 ms since execute.
            if (currentTime - entry.getValue() > ABILITY_TIMEOUT) {
                playersToRemove.add(entry.getKey());
            }
        }

        // Remove players who exceeded the timeout
        for (Integer entityId : playersToRemove) {
            // Ids are matched against online players to clear the lists. The map entry is removed
            // either way.
            for (EntityPlayer player : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
                if (player.func_145782_y() == entityId) {
                    removePlayerFromLists(player);
                    break;
                }
            }
            activationTimes.remove(entityId);
        }
    }

    /**
     * HIGHEST priority, so the slam runs and cancels the fall before lower-priority handlers see
     * it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onGiantFallEvent(LivingFallEvent event) {
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        // First we need to check if the entity is a player
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;

        // Now we can do the stuff about that
        EntityPlayer player = (EntityPlayer)event.getEntityLiving();

        // We need to check if the entity who has just fell is a giant
        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        assert data != null;
        // If that is not a Geant, don't try to find difficulties
        if (data.getRace() != GarvaNiaRaces.GIANT) return;

        // Now we know that it is a giant we can check if he used the slam ability or not
        if (!hasActivatedSlamAbility.contains(player.func_145782_y())) return;

        // Center at which the entities and blocks will be affected
        BlockPos centerPos = event.getEntity().func_180425_c().func_177982_a(0, -1, 0);
        // Radius of the ripple
        int radius = 7;

        // The ripple runs from 2 to 7 blocks out, centered one block below the player. Entity
        // knockback uses their sum, 9.
        int radiusStart = 2;

        // Apply knockback to nearby entities
        applyKnockbackToEntities(event.getEntityLiving(), centerPos, radius + radiusStart);

        // Create and run the ripple effect
        //TODO: Change the model of the ripple
        Ripple ripple = new Ripple(event.getEntity().field_70170_p, centerPos, radiusStart, radius, 0.25, 2);
        ripple.run();
        RippleEvents.setRipple(ripple);



        // let's remove that guy from the list in order to not having error in our process
        this.removePlayerFromLists(player);

        // The slamming giant takes no fall damage
        event.setCanceled(true);
    }

    // Inner method to keep my code DRY
    private void removePlayerFromLists(EntityPlayer player){
        // An iterator removes every copy of the id, including duplicates from repeated execute
        // calls. ArrayList.remove(int) on an Integer list would remove by index instead.
        int entityID = player.func_145782_y();
        // Creating an iterator and loop through my ArrayList
        Iterator<Integer> i = hasActivatedSlamAbility.iterator();
        // next() is unboxed against the int id, so values are compared, not references.
        while (i.hasNext()) {
            // Safely remove elements from an ArrayList using iterator()
            if (i.next() == entityID) i.remove();
        }
        this.removePlayerFromMidAir(player);

        activationTimes.remove(entityID);
    }

    // To keep my code DRY
    private void removePlayerFromMidAir(EntityPlayer player){
        int entityID = player.func_145782_y();
        // We should remove the player from the list of giant in midair
        Iterator<Integer> midAirGiantsIterator = midAirGiants.iterator();
        while (midAirGiantsIterator.hasNext()) {
            // Safely remove elements from an ArrayList using iterator()
            if (midAirGiantsIterator.next() == entityID) midAirGiantsIterator.remove();
        }
    }

    /**
     * The affected area is the source's bounding box grown by radius on each side. It is a box,
     * not a circle, so its corners reach farther than radius.
     */
    private static void applyKnockbackToEntities(EntityLivingBase source, BlockPos centerPos, int radius) {
        double knockbackStrength = 1.4;
        float damageAmount = 5.0F;
        for (Entity entity : source.field_70170_p.func_72872_a(EntityLivingBase.class, source.func_174813_aQ().func_186662_g(radius))) {
            // Si l'entite qui vient de souffrir d'un grand saut est un joueur, ne pas le considerer dans l'algorithme
            if (entity instanceof EntityPlayer && entity == source) {
                // The source is always a player from onGiantFallEvent, so the giant never hits
                // himself.
                continue;
            }

            // Calculate the direction of the knockback
            double dx = entity.field_70165_t - centerPos.func_177958_n();
            double dz = entity.field_70161_v - centerPos.func_177952_p();
            // Horizontal distance to the block's corner coordinate, with no 0.5 offset. An entity
            // exactly there gets neither knockback nor damage.
            double distance = Math.sqrt(dx * dx + dz * dz);

            // Normalize the direction and apply knockback
            if (distance > 0) {
                // TODO: Add that to a config
                double knockbackX = (dx / distance) * knockbackStrength;
                // Unit direction times 1.4. For example, dx = 3 and dz = 4 give distance 5 and a
                // push of (0.84, 0, 1.12).
                double knockbackZ = (dz / distance) * knockbackStrength;

                entity.func_70024_g(knockbackX, 0, knockbackZ);
                // Assigned after the push call, so it overrides whatever that call set on this
                // field.
                entity.field_70181_x = 0.7;

                // Play knockback sound
                if (entity instanceof EntityPlayer) {
                    ((EntityPlayer) entity).func_184185_a(SoundEvents.field_187721_dT, 1, 1);
                }

                // Apply damage to the entity
                if (!source.field_70170_p.field_72995_K) {
                    // The query already returns EntityLivingBase, so this check always passes.
                    if (entity instanceof EntityLivingBase) {
                        EntityLivingBase livingEntity = (EntityLivingBase) entity;
                        // 5 damage, server-side only.
                        livingEntity.func_70097_a(DamageSource.field_76377_j, damageAmount);
                    }
                }
            }
        }
    }



    /**
     * Returns -|number|: 0.5 gives -0.5, -0.3 stays -0.3, and 0 stays 0.
     */
    public static double makeNegativeIfNot(double number) {
        // Returns the number as a negative (or zero) value
        return number >= 0 ? -number : number;
    }


}
