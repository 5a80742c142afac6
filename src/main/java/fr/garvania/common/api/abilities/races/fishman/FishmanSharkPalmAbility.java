/*
 * Turns a fishman's next melee hit into a launching blow once the ability has been triggered, and
 * then trails water particles behind whatever was launched. execute arms the player by storing
 * their func_145782_y value in hasActivatedHitAbility. onBigHit runs on the next AttackEntityEvent
 * from that player. It deals 5 extra damage, throws the target, cancels the event and disarms the
 * player. Each launched target's UUID goes into midAirEntities, which onServerTick walks every
 * server tick to spawn particles until the target has field_70122_E set or can no longer be found.
 */
package fr.garvania.common.api.abilities.races.fishman;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.FishmanRace;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayCustomSoundPacket;
import fr.garvania.common.network.packets.races.SpawnParticlePacket;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FishmanSharkPalmAbility extends AbstractRaceAbility<FishmanRace> {

    /**
     * Single shared instance; the constructor is private, so both lists below are shared by every
     * fishman.
     */
    public static final FishmanSharkPalmAbility INSTANCE = new FishmanSharkPalmAbility();

    /**
     * Players armed by execute and waiting for their next hit; matched by the func_145782_y value.
     */
    private final ArrayList<Integer> hasActivatedHitAbility = new ArrayList<>();
    /**
     * UUIDs of launched targets that still get particle trails; filled by onBigHit and emptied by
     * onServerTick.
     */
    private final ArrayList<UUID> midAirEntities = new ArrayList<>();

    private FishmanSharkPalmAbility() {
        super(true,
                75,
                new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/poisson_paume.png"),
                "fishman:shark_palm"
        );
        // 20000 ms gives a 20 second wait between uses.
        this.setCooldownInMilliseconds(20000);
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        // Arms the player so getEntityPlayer accepts their next AttackEntityEvent; onBigHit
        // removes the entry once it has fired.
        this.hasActivatedHitAbility.add(player.func_145782_y());

        // Play a sound for when you execute your special hit
        ModPackets.NETWORK.sendToAll(
                new PlayCustomSoundPacket(
                        PlayCustomSoundPacket.CustomSoundEnum.FISHMAN_DROP,
                        1f, 0.2f,
                        false, 0, player.field_70165_t, player.field_70163_u, player.field_70161_v
                )
        );
    }

    /**
     * HIGHEST priority makes this handler run before normal-priority handlers, so it can cancel
     * the attack before they see it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onBigHit(AttackEntityEvent event) {
        // THIS IS CODE FOR THE ABILITY ONLY
        EntityPlayer player = this.getEntityPlayer(event);
        // Null means the attacker is not an armed fishman player, so the hit is left alone.
        if (player == null) return;
        // The effect only runs on the server side, which then sends sound and particles to every
        // client.
        if (player.field_70170_p.field_72995_K) return;

        // Only living entities can be sent flying
        if (!(event.getTarget() instanceof EntityLivingBase)) return;

        // Get the entity we are targeting, so we send it flying (:
        EntityLivingBase targetEntity = (EntityLivingBase) event.getTarget();

        // With the event cancelled, this 5 damage and the launch replace the normal attack.
        float extraDamage = 5f;
        double knockbackStrength = 2;

        // Take away more health
        targetEntity.func_70097_a(DamageSource.func_76365_a(player), extraDamage);

        // Knockback
        targetEntity.field_70159_w = (double)(-MathHelper.func_76126_a((float)(player.field_70177_z * (float)Math.PI / 180.0F)) * knockbackStrength);
        // The yaw in degrees is turned into radians (90 becomes about 1.571) before being passed
        // to the two MathHelper functions. knockbackStrength 2 scales both horizontal parts.
        targetEntity.field_70179_y = (double)(MathHelper.func_76134_b((float)(player.field_70177_z * (float)Math.PI / 180.0F)) * knockbackStrength);

        // The vertical value is fixed at 1.1 and is not scaled by knockbackStrength.
        targetEntity.field_70181_x = 1.1;

        targetEntity.field_70160_al = true;
        // Cancelling stops the normal attack from also being applied.
        event.setCanceled(true);

        // From now on onServerTick spawns particles around this target on every tick.
        this.midAirEntities.add(targetEntity.func_110124_au());

        // Sound for the hit (>
        ModPackets.NETWORK.sendToAll(
                new PlayCustomSoundPacket(
                        PlayCustomSoundPacket.CustomSoundEnum.FISHMAN_DROP,
                        1f, 1.5f,
                        false, 0, targetEntity.field_70165_t, targetEntity.field_70163_u, targetEntity.field_70161_v
                )
        );

        // nextDouble gives offsets in [0, 1) on each axis, so the burst fills a one-block cube
        // starting at the target's position.
        Random random = new Random();

        // 10 iterations for the amount of particle spawned
        for (int i = 0; i < 10; i++) {
            // Ten separate packets, each carrying one particle, go to every client.
            ModPackets.NETWORK.sendToAll(
                    new SpawnParticlePacket(EnumParticleTypes.WATER_DROP,
                            targetEntity.field_70165_t + random.nextDouble(), targetEntity.field_70163_u + random.nextDouble(), targetEntity.field_70161_v + random.nextDouble())
            );
        }

        // Reset ability (: // DO IT LAST
        this.hasActivatedHitAbility.removeIf(id -> id == event.getEntityLiving().func_145782_y());
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // Removals are gathered here and applied after the loop, because removing from
        // midAirEntities while the for-each is iterating it would throw
        // ConcurrentModificationException.
        ArrayList<UUID> uuidsToRemove = new ArrayList<>();

        for (UUID uuid : this.midAirEntities) {
            // Looks the UUID up on the server; null means no matching entity exists any more.
            Entity entity = FMLCommonHandler.instance().getMinecraftServerInstance().func_175576_a(uuid);

            if (entity == null) {
                // The entity is gone, stop tracking it
                uuidsToRemove.add(uuid);
                continue;
            }

            // Three particles per tick: one exactly at the entity, and two at random offsets in
            // [0, 1).
            Random random = new Random();

            // First particle plays on the entity pos
            ModPackets.NETWORK.sendToAll(
                    new SpawnParticlePacket(EnumParticleTypes.WATER_DROP,
                            entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)
            );

            ModPackets.NETWORK.sendToAll(
                    new SpawnParticlePacket(EnumParticleTypes.WATER_DROP,
                            entity.field_70165_t + random.nextDouble(), entity.field_70163_u + random.nextDouble(), entity.field_70161_v + random.nextDouble())
            );

            // This one is lifted by a further 0.5, so it lands between 0.5 and 1.5 above the base.
            ModPackets.NETWORK.sendToAll(
                    new SpawnParticlePacket(EnumParticleTypes.WATER_DROP,
                            entity.field_70165_t + random.nextDouble(), entity.field_70163_u + random.nextDouble() + 0.5D, entity.field_70161_v + random.nextDouble())
            );

            // Particles are still sent on the landing tick, and the entity is dropped afterwards.
            if (entity.field_70122_E) {
                // The entity has landed down on the ground
                uuidsToRemove.add(uuid);
            }
        }

        for (UUID uuid : uuidsToRemove) {
            this.midAirEntities.remove(uuid);
        }
    }

    /**
     * Returns the player only if all three checks pass: the attacker is a player, is armed, and
     * has the FISHMAN race in their capability data. Otherwise it returns null.
     */
    private EntityPlayer getEntityPlayer(AttackEntityEvent event) {
        // Is it a player ?
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return null;

        // Has he activated this ability ?
        if (!this.hasActivatedHitAbility.contains(event.getEntityLiving().func_145782_y())) return null;

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        // Is he a fishman ?
        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (data.getRace() != GarvaNiaRaces.FISHMAN) return null;

        return player;
    }

}
