/*
 * Drives a dash for minks players. execute launches the player along their look direction and
 * records them in two static collections keyed by the int passed as entityID. While the player is
 * still within 8 blocks of the start position, player tick handling damages nearby living
 * entities. Once they pass that distance, the start entry is dropped and horizontal speed is
 * trimmed. The activated list keeps particles spawning on each living update until the player
 * lands, enters water or climbs a ladder; then removePlayerFromDashLists clears both collections.
 */
package fr.garvania.common.api.abilities.races.minks;

import fr.garvania.client.particles.ModParticles;
import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.api.races.MinksRace;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.races.SpawnParticlePacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketEntityVelocity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MinksDashAbility extends AbstractRaceAbility<MinksRace> {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final MinksDashAbility INSTANCE = new MinksDashAbility();

    /**
     * Start position per player for the damage phase; an entry is removed once the player is more
     * than 8 blocks from it.
     */
    private static HashMap<Integer, BlockPos> hasStartedDashAbility = new HashMap<>();
    /**
     * Players whose dash particles still spawn. It is a list, so executing twice before landing
     * adds the same key twice.
     */
    private static ArrayList<Integer> hasActivatedDashAbility = new ArrayList<>();

    private static final Random RANDOM = new Random();

    private MinksDashAbility() {
        super(true, 75, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/minks_coup_de_poing.png"), "minks:dash");
        // 10000 ms, i.e. a 10-second cooldown.
        setCooldownInMilliseconds(10000);
    }


    @Override
    protected void execute(EntityPlayerMP player) {
        // Captured before the velocity change, so distance is measured from where the dash began.
        BlockPos startPosition = player.func_180425_c();

        Vec3d lookVec = player.func_70040_Z();

        double strength = 5D;
        double verticalBoost = 0.65D;

        // Horizontal motion is the look vector times 5, with a fixed upward 0.65 and the look's
        // vertical part ignored. Looking along +x with lookVec (1, 0, 0) gives motion (5, 0.65,
        // 0).
        player.field_71135_a.func_147359_a(new SPacketEntityVelocity(player.func_145782_y(), lookVec.field_72450_a * strength, verticalBoost, lookVec.field_72449_c * strength));

        // The same values are written into the server-side motion fields, and velocity packets
        // carrying them are sent to the player both before and after.
        player.field_70159_w = lookVec.field_72450_a * strength;
        player.field_70181_x = verticalBoost;
        player.field_70179_y = lookVec.field_72449_c * strength;

        player.field_71135_a.func_147359_a(new SPacketEntityVelocity(player.func_145782_y(), lookVec.field_72450_a * strength, verticalBoost, lookVec.field_72449_c * strength));

        // The player is registered in both collections only after the launch.
        activatedDashAbility(player.func_145782_y(), startPosition);


    }

    @SubscribeEvent
    public void onMinksTick(LivingEvent.LivingUpdateEvent e) {
        if (e.getEntityLiving() instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) e.getEntityLiving();

            IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

            // Race is checked by enum here, while onPlayerTick checks race id 3.
            if (data.getRace() != GarvaNiaRaces.MINKS) return;

            if (!hasActivatedDashAbility.contains(player.func_145782_y())) {
                return;
            }

            // Seven particle packets per update, each sent to every client.
            for (int i = 0; i < 7; i++) {
                // The x and z offsets lie in [-2, 2). The y offset lies in [-1.5, 1.5) above
                // y+0.5, so particles range from 1 below to 2 above the player's y.
                double offsetX = (RANDOM.nextDouble() * 4 - 2);
                double offsetY = (RANDOM.nextDouble() * 3 - 1.5);
                double offsetZ = (RANDOM.nextDouble() * 4 - 2);

                double xPos = (player.field_70165_t + offsetX);
                double yPos = (player.field_70163_u + 0.5 + offsetY);
                double zPos = (player.field_70161_v + offsetZ);

                // One of three particle types is picked at random for each particle.
                EnumParticleTypes[] particleTypes = new EnumParticleTypes[]{ModParticles.MINKS_LINE, ModParticles.MINKS_ECROSS, ModParticles.MINKS_ECIRCLE};

                EnumParticleTypes particleType = particleTypes[RANDOM.nextInt(particleTypes.length)];

                ModPackets.NETWORK.sendToAll(new SpawnParticlePacket(particleType, xPos, yPos, zPos));
            }
        }
    }


    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.side != Side.SERVER) {
            return;
        }

        EntityPlayer player = event.player;
        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        // Only race id 3 is handled past this point.
        if (data.getRaceID() != 3) {
            return;
        }

        // L'eau et les échelles annulent la chute sans événement de chute
        if (event.phase == TickEvent.Phase.END && (player.func_70090_H() || player.func_70617_f_())) {
            // Clearing happens only in the END phase and ends both particles and damage without
            // the fall handler running.
            removePlayerFromDashLists(player.func_145782_y());
        }

        // Players not in the damage phase stop here, though their particles may still be spawning.
        if (!hasStartedDashAbility.containsKey(player.func_145782_y())) {
            return;
        }

        final BlockPos pos = hasStartedDashAbility.get(player.func_145782_y());
        // Distance is measured to the corner coordinates of the start block. PlayerTickEvent fires
        // in both phases, so this test runs twice a tick.
        if (player.func_70011_f(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) > 8) {

            // Removing the start entry ends the damage phase but leaves the player in the particle
            // list until they land.
            hasStartedDashAbility.remove(player.func_145782_y());
            // 0.017453292 converts yaw from degrees to radians. At yaw 0, cos is 1 and sin is 0,
            // which gives motionX 0 and motionZ 0.1, a small push in place of the dash speed.
            double f1 = Math.cos((double) (player.field_70177_z * 0.017453292F));
            double f2 = Math.sin((double) (player.field_70177_z * 0.017453292F));

            double motionX = -f2 * (0.1);

            double motionY = 0.65D;

            double motionZ = f1 * (0.1);

            // Only x and z are overwritten; vertical motion keeps its current value.
            player.field_70159_w = motionX;
            player.field_70179_y = motionZ;
            player.field_70133_I = true;

        } else {
            // Within 8 blocks, damage is applied only in the END phase, so it lands once per tick.
            if (event.phase == TickEvent.Phase.END) {
                World world = player.func_130014_f_();
                // The box reaches 2 blocks each way from the player's position, forming a 4x4x4
                // cube.
                AxisAlignedBB boundingBox = new AxisAlignedBB(player.field_70165_t - 2, player.field_70163_u - 2,
                        player.field_70161_v - 2, player.field_70165_t + 2,
                        player.field_70163_u + 2, player.field_70161_v + 2);

                List<Entity> entities = world.func_72872_a(Entity.class, boundingBox);

                // Damage entities within the AABB
                for (Entity entity : entities) {
                    // Every living entity other than the dasher takes 8 damage, with a source
                    // built from the player, on each tick it is inside the box.
                    if (entity != player && entity instanceof EntityLivingBase) {
                        entity.func_70097_a(DamageSource.func_76365_a(player), 8);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onMinksFall(LivingFallEvent event) {
        // Applies to any player, regardless of race.
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        // The fall is cancelled exactly when the player was in either collection, so the landing
        // after a dash deals no fall damage and also ends the dash state.
        event.setCanceled(removePlayerFromDashLists(player.func_145782_y()));
    }

    private static boolean removePlayerFromDashLists(int entityId) {
        // Returns true if the key was found in either collection.
        boolean deleted = false;
        if (hasActivatedDashAbility.contains(entityId)) {
            // removeIf drops every copy, including duplicates from repeated dashes.
            hasActivatedDashAbility.removeIf((Integer integer) -> integer == entityId);
            deleted = true;
        }
        if (hasStartedDashAbility.containsKey(entityId)) {
            Iterator<Map.Entry<Integer, BlockPos>> iterator = hasStartedDashAbility.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, BlockPos> entry = iterator.next();
                // The Integer key is unboxed for ==, so values are compared rather than
                // references.
                if (entry.getKey() == entityId) {
                    iterator.remove();
                }
            }
            deleted = true;
        }
        return deleted;
    }

    private static void activatedDashAbility(int entityID, BlockPos startingPosition) {
        // put replaces any earlier start position for the same key.
        hasStartedDashAbility.put(entityID, startingPosition);
        setHasActivatedDashAbility(entityID);
    }

    private static void setHasActivatedDashAbility(int entityID) {
        hasActivatedDashAbility.add(entityID);
    }
}
