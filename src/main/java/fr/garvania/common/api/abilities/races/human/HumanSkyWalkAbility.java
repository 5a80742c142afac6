/*
 * Human race ability that launches the player forward and upward and spares them the next fall.
 * The singleton's execute first sends a sound packet and a particle packet to all clients. It then
 * records the player's entity id in a shared static list and applies the velocity. onHumanFall
 * cancels a later LivingFallEvent for any recorded id and drops that id. The fall is only spared
 * if execute runs before the landing. getCircleCoordinates builds evenly spaced points on a flat
 * circle.
 */
package fr.garvania.common.api.abilities.races.human;

import fr.garvania.client.particles.ModParticles;
import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.HumanRace;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayCustomSoundPacket;
import fr.garvania.common.network.packets.races.SpawnParticlePacket;

import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class HumanSkyWalkAbility extends AbstractRaceAbility<HumanRace> {

    public static final HumanSkyWalkAbility INSTANCE = new HumanSkyWalkAbility();

    /**
     * Holds entity ids, shared across all players. add does not check for duplicates, so repeated
     * uses before landing leave several copies of an id until the next fall clears them.
     */
    public static final ArrayList<Integer> hasActivatedAbility = new ArrayList<>();

    private HumanSkyWalkAbility() {
        super(true, 15, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/humain_pas_de_lune.png"), "human:sky_walk");
    }

    @Override
    protected void execute(EntityPlayerMP player) {

        ModPackets.NETWORK.sendToAll(new PlayCustomSoundPacket(PlayCustomSoundPacket.CustomSoundEnum.HUMAN_SKYWALK, 1, 1, false, 0, player.field_70165_t, player.field_70163_u, player.field_70161_v));
        ModPackets.NETWORK.sendToAll(new SpawnParticlePacket(ModParticles.SKYWALK, player.field_70165_t, player.field_70163_u, player.field_70161_v));
        hasActivatedAbility.add(player.func_145782_y());
        //Normal velocity
        Vec3d lookVec = player.func_70040_Z();
        // The horizontal velocity is the look vector's x and z scaled by 0.6, and the vertical
        // velocity is a fixed 0.8 whatever the pitch. A look of (0.5, y, -0.5) gives (0.3, 0.8,
        // -0.3).
        double strength = 0.6D;
        double verticalBoost = 0.8D;
        player.field_71135_a.func_147359_a(new SPacketEntityVelocity(player.func_145782_y(), lookVec.field_72450_a * strength, verticalBoost, lookVec.field_72449_c * strength));
        player.field_70159_w = lookVec.field_72450_a * strength;
        player.field_70181_x = verticalBoost;
        player.field_70179_y = lookVec.field_72449_c * strength;
        // The same velocity packet goes to the player's connection both before and after the
        // server-side motion fields are set.
        player.field_71135_a.func_147359_a(new SPacketEntityVelocity(player.func_145782_y(), lookVec.field_72450_a * strength, verticalBoost, lookVec.field_72449_c * strength));
    }

    @SubscribeEvent
    public void onHumanFall(LivingFallEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.getEntityLiving();

            // Only players with a recorded id have the fall cancelled. Other falls pass through
            // unchanged.
            if (hasActivatedAbility.contains(player.func_145782_y())) {
                event.setCanceled(true);
                // removeIf drops every copy of this player's id, so one landing clears all
                // activations stacked before it.
                hasActivatedAbility.removeIf((Integer integer) -> integer == player.func_145782_y());
            }
        }
    }

    /**
     * The angle for point i is 2π·i/amount, with y held at the center's y. For amount 4 and radius
     * 2, the offsets in x and z are (2,0), (0,2), (-2,0) and (0,-2). An amount of 0 returns an
     * empty list.
     */
    private ArrayList<Vec3d> getCircleCoordinates(Vec3d center, final double radius, final int amount) {
        ArrayList<Vec3d> coordinates = new ArrayList<>(amount);

        for (int i = 0; i < amount; i++) {
            final double angle = 2 * Math.PI * i / amount;
            final double x = center.field_72450_a + radius * Math.cos(angle);
            final double y = center.field_72448_b;
            final double z = center.field_72449_c + (radius * Math.sin(angle));

            coordinates.add(new Vec3d(x, y, z));
        }

        return coordinates;
    }
}
