package fr.garvania.common.api.abilities.races.cyborg;

import fr.garvania.client.particles.vfx.implementations.ParticleFire;
import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.CyborgRace;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.races.CyborgFlameThrowerPacket;
import fr.garvania.common.utils.helpers.AABBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Flamethrower ability. The server counts down ticks per player and emits a flame unit every third
 * world tick. The client drains queued particle groups a few at a time, so the flame appears to
 * travel.
 */
public class CyborgFlamethrowerAbility extends AbstractRaceAbility<CyborgRace>
{

    public static final CyborgFlamethrowerAbility INSTANCE = new CyborgFlamethrowerAbility();
    /**
     * Keyed by entity id, holding the ticks left. A player is present only while a burst is
     * running.
     */
    public HashMap<Integer, Integer> ticksLeftPerPlayer = new HashMap<>();
    /**
     * Each inner list is one flame unit's particles in order from start to end. Iteration locks on
     * this list, so any code adding to it should lock on it as well.
     */
    public static ArrayList<ArrayList<ParticleFire>> particlesToRender = new ArrayList<>();
    /**
     * Starts at -1 so the first world tick seen is never treated as already processed.
     */
    private long lastTickProcessed = -1;

    private CyborgFlamethrowerAbility()
    {
        super(true, 45, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/cyborg_lance_flamme.png"), "cyborg:flamethrower");
        this.setCooldownInMilliseconds(20000);
    }

    @Override
    protected void execute(EntityPlayerMP player)
    {
        // 100 ticks is five seconds at 20 ticks per second. Executing again during a burst resets
        // it to 100 rather than adding to it.
        this.ticksLeftPerPlayer.put(player.func_145782_y(), 100);
    }


    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void onWorldRender(RenderWorldLastEvent event)
    {
        // Get the player that is client side.
        final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;

        // With a value of 1 the modulus check below always passes. Every tick drains.
        final int ticksPerParticleChange = 1;
        // The render event fires every frame. Comparing against the world tick limits draining to
        // once per game tick, so flame speed does not depend on frame rate.
        final int currentTick = (int) player.field_70170_p.func_82737_E();

        // If we have already done the particle render on this tick, return.
        if(currentTick == lastTickProcessed)
            return;

        // If we don't have to update the particles on this tick, return.
        if (currentTick % ticksPerParticleChange != 0)
            return;

        // If there are no particles to render.
        if (particlesToRender.isEmpty())
        {
            // The tick is still recorded here, so an empty queue costs one check per frame.
            lastTickProcessed = currentTick;
            return;
        }

        // Process each pending group of particles.
        synchronized (particlesToRender)
        {
            Iterator<ArrayList<ParticleFire>> outerIterator = particlesToRender.iterator();
            while (outerIterator.hasNext())
            {
                ArrayList<ParticleFire> particleFires = outerIterator.next();
                if (particleFires.isEmpty())
                {
                    outerIterator.remove();
                    continue;
                }
                List<ParticleFire> particlesToProcess = new ArrayList<>();

                // Render up to 4 particles of the group each tick, to make it look like the ability actually "goes" somewhere.

                int count = Math.min(4, particleFires.size());
                for (int i = 0; i < count; i++)
                {
                    // Taking from the head keeps start-to-end order. A 37-particle group is shown
                    // over 10 ticks: nine ticks of 4, then 1.
                    particlesToProcess.add(particleFires.get(0));
                    particleFires.remove(0);
                }

                // Render the particles.
                for (ParticleFire flame : particlesToProcess) {
                    Minecraft.func_71410_x().field_71452_i.func_78873_a(flame);
                }

                // Removed as soon as it is drained, so the empty check at the top only catches
                // groups that were queued empty.
                if (particleFires.isEmpty()) {
                    outerIterator.remove();
                }
            }

            lastTickProcessed = currentTick;
        }
    }


    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        // If we're on the client, return.
        if(event.side != Side.SERVER)
            return;

        // If we're not on the end of the tick, return.
        if(event.phase != TickEvent.Phase.END)
            return;

        // Early exit, so players without a running burst never walk the map.
        if(!ticksLeftPerPlayer.containsKey(event.player.func_145782_y()))
            return;

        // Go through the ticksLeftPerPlayer and update them.
        for (Integer playerID : ticksLeftPerPlayer.keySet())
        {
            // If it isn't our player, skip.
            if (playerID != event.player.func_145782_y())
                continue;

            // We want to reduce by 1 per tick.
            ticksLeftPerPlayer.compute(playerID, (id, currentTicks) -> currentTicks - 1);

            // If there are ticks left, then send the packet.
            if (ticksLeftPerPlayer.get(playerID) > 0)
                sendFireUnit(event.player);
            else
            {
                // The break matters. Continuing the keySet loop after removing from the HashMap
                // would throw ConcurrentModificationException.
                ticksLeftPerPlayer.remove(playerID);
                break;
            }
        }

    }

    /**
     * Runs only on the server. The coordinates are computed once, sent to every client and also
     * used for damage, so what is drawn matches what hits.
     */
    private void sendFireUnit(EntityPlayer sendingPlayer)
    {
        // If this tick isn't the tick, don't send the packet.
        if(!playerIsOnCorrectTick(sendingPlayer))
            return;

        // Get the FlameUnit.
        FlameUnit unit = getFlameUnit(sendingPlayer);
        CyborgFlameThrowerPacket packet = new CyborgFlameThrowerPacket(unit.coordinates);

        // Actually send the packet.
        ModPackets.NETWORK.sendToAll(packet);

        unit.dealDamage(sendingPlayer.field_70170_p, sendingPlayer.func_145782_y());
    }

    private FlameUnit getFlameUnit(EntityPlayer sendingPlayer)
    {
        // Max distance of 7 blocks.
        // Density of 5 particles per block.
        double posX = sendingPlayer.field_70165_t;
        double posY = sendingPlayer.field_70163_u;
        double posZ = sendingPlayer.field_70161_v;
        float pitch = sendingPlayer.field_70125_A;
        float yaw = sendingPlayer.field_70177_z;

        // The yaw gives the horizontal look direction and the pitch gives the vertical one.
        // Negative pitch raises the start point.
        double offsetX = -Math.sin(Math.toRadians(yaw));
        double offsetY = -Math.sin(Math.toRadians(pitch));
        double offsetZ = Math.cos(Math.toRadians(yaw));

        // The start sits 0.85 block ahead horizontally, then 1 block above the player position
        // below.
        offsetX *= 0.85;
        offsetY *= 1;
        offsetZ *= 0.85;

        double startX = posX + offsetX;
        double startY = posY + offsetY;
        double startZ = posZ + offsetZ;
        // Length 7 at density 5 gives 35 steps, and so 37 coordinates when no block stops the
        // curve.
        return new FlameUnit(new Vec3d(startX, startY + 1, startZ), 7, 5, sendingPlayer.field_70125_A, sendingPlayer.field_70177_z, sendingPlayer.field_70170_p);
    }

    private boolean playerIsOnCorrectTick(EntityPlayer sendingPlayer)
    {
        // Check whether we've been on this ability too long.
        int ticksLeft = ticksLeftPerPlayer.get(sendingPlayer.func_145782_y());
        if (ticksLeft < 1)
        {
            ticksLeftPerPlayer.remove(sendingPlayer.func_145782_y());
            return false;
        }

        // Check whether the correct tick is passed already.
        final int flamesPerSecond = 6;
        // Integer division: 20 / 6 is 3, so a unit fires every third world tick, about 6.7 per
        // second. A 100-tick burst sends about 33 units. The phase follows world time, so all
        // players fire on the same ticks.
        int ticksPerParticleChange = 20 / flamesPerSecond;
        return sendingPlayer.field_70170_p.func_82737_E() % ticksPerParticleChange == 0;
    }

    public static class FlameUnit
    {
        private final Vec3d start;

        /**
         * Public and mutable. getFlameParticles trims the list it is given in place.
         */
        public final ArrayList<Vec3d> coordinates;

        private final double length;
        private final double density;

        private final double pitch;
        private final double yaw;

        private final Random random;

        private final World world;

        public FlameUnit(Vec3d start, double length, double density, double pitch, double yaw, World world)
        {
            this.start = start;
            this.length = length;
            this.density = density;
            this.pitch = pitch;
            this.yaw = yaw;
            this.random = new Random();
            this.world = world;

            this.coordinates = calculateCoordinates(this.start, this.length, this.density, this.pitch, this.yaw);
        }

        /**
         * size / 4 is used as a modulus, so coordinates must hold at least four points. With 37
         * points, steps is 9 and five colors give 4 * 9 + 1 = 37 colors, so nothing is trimmed.
         */
        public static ArrayList<ParticleFire> getFlameParticles(World world, ArrayList<Vec3d> coordinates)
        {
            ArrayList<ParticleFire> particles = new ArrayList<>();

            ArrayList<Integer> colors = calculateColorGradient(
                    coordinates.size() / 4,
                    0xFDFDFB,
                    0xF9F9B1,
                    0xF8FC50,
                    0xF95000,
                    0xE52727
            );

            Random random = new Random();

            // If there are excess particleCoords, remove them.
            if (coordinates.size() > colors.size())
                while (coordinates.size() > colors.size())
                    coordinates.remove(coordinates.size() - 1);

                // If there are excess colors, remove them.
            else if (colors.size() > coordinates.size())
                while (colors.size() > coordinates.size())
                    colors.remove(colors.size() - 1);

            // The second color lies a third further along the gradient and is blended by progress.
            // Scale grows from 4.0 toward 6.0 along the flame.
            for (int i = 0; i < coordinates.size(); i++)
            {
                Vec3d particleCoordinate = coordinates.get(i);
                int color = colors.get(i);
                particles.add(
                        (ParticleFire) new ParticleFire(world, particleCoordinate.field_72450_a, particleCoordinate.field_72448_b, particleCoordinate.field_72449_c)
                                .setMainColor(color, colors.get(Math.min(i + colors.size() / 3, colors.size() - 1)), (float) i / coordinates.size())
                                .setScale(2.0f * (2.0f + (float) i / coordinates.size()))
                                .setGravity(0.0f)
                                .setAlphaFading(1.0f)
                                .setLife(15)
                );

                // Every X particles, add a smaller particle nearby to give the effect of depth.
                if (i % (coordinates.size() / 4) == 0)
                    particles.add(
                            (ParticleFire) new ParticleFire(world, particleCoordinate.field_72450_a + random.nextFloat() * 2 - 1, particleCoordinate.field_72448_b + random.nextFloat() * 2 - 1, particleCoordinate.field_72449_c + random.nextFloat() * 2 - 1)
                                    .setScale(2.2f)
                                    .setGravity(0.0005f)
                                    .setAlphaFading(1.0f)
                                    .setLife(15)
                    );

            }

            return particles;
        }

        public void dealDamage(World world, int playerID)
        {
            // Drops indices 2, 5, 8 and so on, leaving 25 of 37 points to build hit boxes from.
            ArrayList<Vec3d> clippedCoordinates = removeEveryN(this.coordinates, 3);
            List<AxisAlignedBB> boundingBoxes = AABBHelper.createBoundingBoxes(clippedCoordinates);

            Iterator<Entity> iterator = world.field_72996_f.iterator();
            HashSet<EntityLivingBase> damagedEntities = new HashSet<>();

            while (iterator.hasNext())
            {
                Entity entity = iterator.next();
                if (!(entity instanceof EntityLivingBase))
                    continue;

                // Each entity is damaged at most once per flame unit, however many boxes it
                // touches.
                if (damagedEntities.contains(entity))
                    continue;

                // You want to kill yourself?
                if(entity.func_145782_y() == playerID)
                    continue;

                EntityLivingBase entityLivingBase = (EntityLivingBase) entity;

                if (AABBHelper.doesEntityIntersectWithBoundingBoxes(entityLivingBase, boundingBoxes))
                    damagedEntities.add(entityLivingBase);
            }

            // Deal 2 damage to each living entity hit and set it on fire.
            for(EntityLivingBase entityLivingBase : damagedEntities)
            {
                entityLivingBase.func_70097_a(DamageSource.field_76372_a, 2);
                entityLivingBase.func_70015_d(3);
            }
        }

        private ArrayList<Vec3d> calculateCoordinates(Vec3d start, double length, double density, double pitch, double yaw)
        {
            final int numberOfParticles = (int) (length * density);
            // The start point is stored first. Step 0 of the curve adds it again with jitter.
            ArrayList<Vec3d> coordinates = new ArrayList<>(Collections.singletonList(start));

            Vec3d end = calculateEndPoint(start, length, pitch, yaw);

            // Make pitch and yaw negative.
            double pitchRad = -(Math.toRadians(pitch));
            double yawRad = -(Math.toRadians(yaw));

            // Add a randomly generated point between the start and end point. A quadratic bezier curve will be generated
            // between the start, middle and end point.
            Random random = new Random();
            double middleX = (start.field_72450_a + end.field_72450_a) * 0.5;
            double middleY = (start.field_72448_b + end.field_72448_b) * 0.5;
            double middleZ = (start.field_72449_c + end.field_72449_c) * 0.5;
            // The X offset has a magnitude from 0.5 to 1.25 and the Y offset from 0.25 to 0.75,
            // each with a random sign. This bends the curve sideways and vertically.
            double randomXOffset = ((random.nextDouble() > 0.5) ? 1 : -1) * ((random.nextDouble() * 0.75) + 0.5);
            double randomYOffset = ((random.nextDouble() > 0.5) ? 1 : -1) * ((random.nextDouble() * 0.50) + 0.25);
            Vec3d middle = new Vec3d(middleX, middleY, middleZ);

            // Rotate the middle point in respect to the player look.
            middle = middle.func_178789_a((float) -pitchRad).func_178785_b((float) -yawRad);

            // Add the offsets to the middle, acting as the control point when rotated.
            middle = middle.func_72441_c(randomXOffset, randomYOffset, 0);

            // Rotate back to the normal axis since the particles will follow the bezier curve we just created.
            middle = middle.func_178785_b((float) yawRad).func_178789_a((float) pitchRad);

            // Go from the start to the end and add the coordinates to the coordinates array,
            // based on a quadratic bezier curve.
            for (int step = 0; step <= numberOfParticles; step++)
            {

                double progress = (double) step / numberOfParticles;
                double reverseProgress = 1 - progress;
                double x = reverseProgress * reverseProgress * start.field_72450_a + 2 * reverseProgress * progress * middle.field_72450_a + progress * progress * end.field_72450_a;
                double y = reverseProgress * reverseProgress * start.field_72448_b + 2 * reverseProgress * progress * middle.field_72448_b + progress * progress * end.field_72448_b;
                // Below, step % length runs the block check only at steps 0, 7, 14, 21, 28 and 35.
                // The ray goes from the start to the current point, and a hit drops that point and
                // everything after it.
                double z = reverseProgress * reverseProgress * start.field_72449_c + 2 * reverseProgress * progress * middle.field_72449_c + progress * progress * end.field_72449_c;

                // If we want to break, and the RayCastCheck finds a hit, break.
                if (step % length == 0 && rayCastCheck(start, new Vec3d(x, y, z), world))
                    break;

                // Add some small randomness to make the particles look more like
                // the flames are separated and more visible.
                x += (random.nextDouble() * 0.4) + 0.05;
                // The jitter is always positive on all three axes, from 0.05 to 0.45, so the whole
                // cloud shifts slightly toward +x, +y and +z.
                y += (random.nextDouble() * 0.4) + 0.05;
                z += (random.nextDouble() * 0.4) + 0.05;

                coordinates.add(new Vec3d(x, y, z));
            }

            return coordinates;
        }

        private boolean rayCastCheck(Vec3d start, Vec3d end, World world)
        {
            // If it hit a block, we should stop.
            RayTraceResult result = world.func_147447_a(start, end, true, true, false);
            // Only a block hit stops the curve. Entities do not block it.
            return result != null && result.field_72313_a == RayTraceResult.Type.BLOCK;
        }

        /**
         * Returns steps * (colors - 1) + 1 entries and ends exactly on the last color. With steps
         * of 0 only the last color is returned.
         */
        private static ArrayList<Integer> calculateColorGradient(int steps, int... colors)
        {
            // Calculate the gradient between the colors
            ArrayList<Integer> gradientColors = new ArrayList<>();

            // Ensure we have at least two colors for the gradient
            if (colors.length < 2)
            {
                throw new IllegalArgumentException("At least two colors are required to create a gradient.");
            }

            // For each color in the list except the last one
            for (int i = 0; i < colors.length - 1; i++)
            {
                int colorStart = colors[i];
                int colorEnd = colors[i + 1];

                // Extract color components using bit shifting and masking
                int startRed = (colorStart >> 16) & 0xFF;
                int startGreen = (colorStart >> 8) & 0xFF;
                int startBlue = colorStart & 0xFF;

                int endRed = (colorEnd >> 16) & 0xFF;
                int endGreen = (colorEnd >> 8) & 0xFF;
                int endBlue = colorEnd & 0xFF;

                // Interpolate between each color component
                double redStep = (double) (endRed - startRed) / steps;
                double greenStep = (double) (endGreen - startGreen) / steps;
                double blueStep = (double) (endBlue - startBlue) / steps;

                // Add colors to the list
                for (int j = 0; j < steps; j++)
                {
                    int currentRed = (int) (startRed + j * redStep);
                    int currentGreen = (int) (startGreen + j * greenStep);
                    int currentBlue = (int) (startBlue + j * blueStep);

                    // Construct the RGB color from components
                    int currentColor = (currentRed << 16) | (currentGreen << 8) | currentBlue;
                    gradientColors.add(currentColor);
                }
            }

            // Add the last color to the list
            gradientColors.add(colors[colors.length - 1]);

            return gradientColors;
        }

        /**
         * With yaw 0 and pitch 0 the end is start + (0, 0, length). The negated angles match the
         * direction used for the start offset.
         */
        private Vec3d calculateEndPoint(Vec3d start, double length, double pitch, double yaw)
        {
            // Convert pitch and yaw to radians
            double pitchRad = -Math.toRadians(pitch);
            double yawRad = -Math.toRadians(yaw);

            // Calculate the change in coordinates
            double endX = start.field_72450_a + length * Math.sin(yawRad) * Math.cos(pitchRad);
            double endY = start.field_72448_b + length * Math.sin(pitchRad);
            double endZ = start.field_72449_c + length * Math.cos(yawRad) * Math.cos(pitchRad);

            return new Vec3d(endX, endY, endZ);
        }

        private ArrayList<Vec3d> removeEveryN(ArrayList<Vec3d> arrayToSort, int n)
        {
            ArrayList<Vec3d> clippedArray = new ArrayList<>();
            int i = 0;

            for (Vec3d vec3d : arrayToSort)
            {
                // Keeps index i unless i % n equals n - 1. For n = 3 every third point is removed.
                if (i++ % n != n - 1)
                {
                    clippedArray.add(vec3d);
                }
            }

            return clippedArray;
        }

        public ArrayList<Vec3d> getCoordinates()
        {
            return this.coordinates;
        }
    }
}
