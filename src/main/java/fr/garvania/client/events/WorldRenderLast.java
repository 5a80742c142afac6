/*
 * Spawns a ring of particles around the local player while
 * ClientParticleTestCommand.shouldRenderCircle is set. On each world render it checks the world
 * time. On every fifth tick it recomputes 80 points on a circle of radius 4 around the player's
 * current position and emits a particle at the next point in turn. The ring is traced out point by
 * point and follows the player as they move. Static fields carry the point list, the next index
 * and the last handled tick from one frame to the next.
 */
package fr.garvania.client.events;

import fr.garvania.client.commands.ClientParticleTestCommand;
import fr.garvania.client.particles.vfx.implementations.ParticleCCBlur;
import fr.garvania.client.particles.vfx.implementations.ParticleFire;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "garvania")
public class WorldRenderLast {

    /**
     * Rebuilt on each emitting tick, so it holds the points around the player's latest position.
     */
    private static ArrayList<Vec3d> circlePoints = new ArrayList<>();
    /**
     * Next point to use, starting at 0 and wrapped by the list size.
     */
    private static int currentIndex = 0;
    /**
     * Render events fire several times within one tick; remembering the handled tick stops a tick
     * from emitting twice. -1 matches no tick at start.
     */
    private static long lastTickProcessed = -1;
    public static ArrayList<ArrayList<ParticleCCBlur>> particlesToRender = new ArrayList<>();

    @SubscribeEvent
    public static void onTick(TickEvent.PlayerTickEvent event) {
        int ticksPerParticleChange = 3;

        // Ticks not divisible by 3, and the START phase, are skipped.
        if (event.player.field_70170_p.func_82737_E() % ticksPerParticleChange != 0) {
            return;
        }
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
    }

    @SubscribeEvent
    public static void onWorldRender(RenderWorldLastEvent event) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        int ticksPerParticleChange = 5; // Change this to modify how often a particle spawns
        // World time is cast to int, and the checks below use this truncated value.
        int currentTick = (int) player.field_70170_p.func_82737_E();

        if (currentTick == lastTickProcessed) {
            return;
        }

        if (currentTick % ticksPerParticleChange != 0) {
            return;
        }

        // When disabled, the tick is still marked as handled, so the flag is checked at most once
        // per tick.
        if (!ClientParticleTestCommand.shouldRenderCircle) { // Check if circle rendering is enabled
            lastTickProcessed = currentTick;
            return;
        }

        // The centre is taken from the player's position at this tick, while currentIndex keeps
        // its place across recomputes, so the ring moves with the player without restarting.
        circlePoints = (ArrayList<Vec3d>) calculateCirclePoints(player.field_70165_t, player.field_70163_u, player.field_70161_v, 4f, 80);
        Vec3d point = circlePoints.get(currentIndex);
        ParticleFire particle = (ParticleFire) new ParticleFire(
                player.field_70170_p,
                point.field_72450_a,
                point.field_72448_b,
                point.field_72449_c,
                3.0f
        ).setGravity(0f).setLife(100);

        ParticleCCBlur particleCCBlur = (ParticleCCBlur) new ParticleCCBlur(player.field_70170_p,
                point.field_72450_a, point.field_72448_b, point.field_72449_c).setColor(0xffffff).setScale(8f).setGravity(0f).setLife(100);
        Minecraft.func_71410_x().field_71452_i.func_78873_a(particleCCBlur);

        // With 80 points and one every 5 ticks, the index takes 400 ticks to wrap back to 0.
        currentIndex = (currentIndex + 1) % circlePoints.size();
        lastTickProcessed = currentTick;
    }

    // Calculate points around a circle
    private static List<Vec3d> calculateCirclePoints(double centerX, double centerY, double centerZ, double radius, int numPoints) {
        List<Vec3d> circlePoints = new ArrayList<>();

        for (int i = 0; i < numPoints; i++) {
            double angle = 2 * Math.PI * i / numPoints;
            double x = centerX + radius * Math.cos(angle);
            double y = centerY;
            double z = centerZ + radius * Math.sin(angle);

            circlePoints.add(new Vec3d(x, y, z));

            // Trail positions are computed but not added
            for (int j = 1; j < 2; j++) {
                double trailX = x + (j * (x - centerX) / numPoints);
                double trailY = y + (j * (y - centerY) / numPoints);
                double trailZ = z + (j * (z - centerZ) / numPoints);
            }
        }

        return circlePoints;
    }
}
