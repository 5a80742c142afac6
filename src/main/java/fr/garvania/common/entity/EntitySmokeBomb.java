/*
 * A thrown smoke bomb that, on impact on the server, records a timed spherical cloud in a shared
 * static map, tells clients to draw it and removes itself. Clients read the cloud parameters from
 * the entity's custom data, falling back to the class constants, and spawn several layers of
 * particles around the impact point. A separately called static method prunes expired clouds and
 * gives a short potion effect to server players inside any live cloud. Only the smoke color is
 * synced through the data manager and saved with the entity.
 */
package fr.garvania.common.entity;

import fr.garvania.client.particles.ParticleSmoke;
import fr.garvania.common.init.ModWeapons;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PacketSpawnSmokeCloud;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntitySmokeBomb extends EntityThrowable {

    /**
     * Integer data-manager key holding the color as 0xRRGGBB; its default is registered in the
     * init override below.
     */
    private static final DataParameter<Integer> SMOKE_COLOR = EntityDataManager.func_187226_a(EntitySmokeBomb.class, DataSerializers.field_187192_b);

    private static final int DEFAULT_SMOKE_COLOR = 0xaa3939;
    /**
     * Cloud lifetime in ticks, added to the world time at impact to form the expiration time.
     */
    private static final int SMOKE_DURATION = 760;
    /**
     * Radius in blocks, used both for the blinding sphere and as the base radius of the particle
     * layers.
     */
    private static final float SMOKE_RADIUS = 5.0F;
    /**
     * Total particle budget on the client, split between layers by integer division.
     */
    private static final int PARTICLE_DENSITY = 250;

    private static final float TURBULENCE_FACTOR = 0.012F;
    private static final float VORTEX_STRENGTH = 0.006F;
    private static final float RISE_SPEED_VARIANCE = 0.004F;

    /**
     * Clouds keyed by a random id, shared by every instance and by the static blinding pass;
     * entries are removed during forEach over it, which ConcurrentHashMap allows without a
     * ConcurrentModificationException.
     */
    private static final ConcurrentHashMap<UUID, SmokeCloudData> activeSmokeEffects = new ConcurrentHashMap<>();

    public EntitySmokeBomb(World worldIn) {
        super(worldIn);
    }

    public EntitySmokeBomb(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
    }

    public EntitySmokeBomb(World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    @Override
    protected void func_70088_a() {
        // Parent entries are registered first; the color entry then starts at the default, so
        // getSmokeColor has a value before any setter runs.
        super.func_70088_a();
        field_70180_af.func_187214_a(SMOKE_COLOR, DEFAULT_SMOKE_COLOR);
    }

    public void setSmokeColor(int color) {
        field_70180_af.func_187227_b(SMOKE_COLOR, color);
    }

    public int getSmokeColor() {
        return field_70180_af.func_187225_a(SMOKE_COLOR);
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // Only the server registers the cloud, sends the packet and removes the bomb; on the
        // client this override does nothing.
        if (!field_70170_p.field_72995_K) {
            // These keys are read back by the client status handler, which falls back to the same
            // constants for any missing key.
            NBTTagCompound smokeData = new NBTTagCompound();
            smokeData.func_74768_a("Color", getSmokeColor());
            smokeData.func_74768_a("Duration", SMOKE_DURATION);
            smokeData.func_74776_a("Radius", SMOKE_RADIUS);
            smokeData.func_74768_a("Density", PARTICLE_DENSITY);

            // A fresh id per impact, so two bombs landing at the same spot register separate
            // clouds instead of overwriting one entry.
            UUID smokeId = UUID.randomUUID();
            smokeData.func_186854_a("SmokeId", smokeId);

            registerSmokeCloud(smokeId, field_70165_t, field_70163_u, field_70161_v, SMOKE_RADIUS, SMOKE_DURATION);
            spawnSmokeEffect(smokeData);

            PacketSpawnSmokeCloud packet = new PacketSpawnSmokeCloud(
                    smokeId, field_70165_t, field_70163_u, field_70161_v, SMOKE_RADIUS, getSmokeColor(), 0.7f, SMOKE_DURATION);
            ModPackets.NETWORK.sendToDimension(packet, field_70170_p.field_73011_w.getDimension());

            // Called last, after every value has been read from this entity.
            func_70106_y();
        }
    }

    /**
     * Expiration is the world's current time plus duration, e.g. 1000 + 760 = 1760.
     */
    private void registerSmokeCloud(UUID id, double x, double y, double z, float radius, int duration) {
        SmokeCloudData cloudData = new SmokeCloudData(
                x, y, z, radius,
                field_70170_p.field_73011_w.getDimension(),
                field_70170_p.func_82737_E() + duration
        );
        activeSmokeEffects.put(id, cloudData);
    }
    /**
     * Broadcasts status byte 1, which the client handler below turns into particles, then stores
     * the parameters under SmokeData in the entity's custom data.
     */
    private void spawnSmokeEffect(NBTTagCompound smokeData) {
        field_70170_p.func_72960_a(this, (byte) 1);
        getEntityData().func_74782_a("SmokeData", smokeData);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        // Only the color is written; clouds live in the static map, not in the entity's saved
        // data.
        super.func_70014_b(compound);
        compound.func_74768_a("SmokeColor", getSmokeColor());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Without the key, the color set in init stays.
        if (compound.func_74764_b("SmokeColor")) {
            setSmokeColor(compound.func_74762_e("SmokeColor"));
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_70103_a(byte id) {
        // Any other status id goes to the parent handler unchanged.
        if (id == 1) {
            // Each value is read only if present, so an empty SmokeData compound still gives a
            // cloud with color 0xaa3939, 760 ticks, radius 5 and density 250.
            NBTTagCompound smokeData = getEntityData().func_74775_l("SmokeData");
            int color = smokeData.func_74764_b("Color") ? smokeData.func_74762_e("Color") : DEFAULT_SMOKE_COLOR;
            int duration = smokeData.func_74764_b("Duration") ? smokeData.func_74762_e("Duration") : SMOKE_DURATION;
            float radius = smokeData.func_74764_b("Radius") ? smokeData.func_74760_g("Radius") : SMOKE_RADIUS;
            int density = smokeData.func_74764_b("Density") ? smokeData.func_74762_e("Density") : PARTICLE_DENSITY;

            createSmokeCloud(field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, color, radius, duration, density);
        } else {
            super.func_70103_a(id);
        }
    }

    /**
     * Reads the server instance directly, so it needs a running server and has to be called
     * repeatedly; each call prunes expired clouds, then checks every player of each world holding
     * a live cloud.
     */
    public static void applyBlindingEffects() {
        if(activeSmokeEffects.isEmpty()) return;

        // Time comes from the first world in the server's array and is compared with every cloud's
        // expiration, whatever its dimension.
        long currentTime = FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c[0].func_82737_E();

        activeSmokeEffects.forEach((id, data) -> {
            // Strictly less, so a cloud expiring exactly at the current time survives this pass.
            if (data.expirationTime < currentTime) {
                activeSmokeEffects.remove(id);
            }
        });

        if(activeSmokeEffects.isEmpty()) return;

        for (World world : FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c) {
            boolean hasActiveCloudsInDimension = activeSmokeEffects.values().stream()
                    .anyMatch(data -> data.dimension == world.field_73011_w.getDimension());

            if (!hasActiveCloudsInDimension) continue;

            for (EntityPlayer player : world.field_73010_i) {
                for (SmokeCloudData cloud : activeSmokeEffects.values()) {
                    if (cloud.dimension != world.field_73011_w.getDimension()) continue;

                    double dx = player.field_70165_t - cloud.x;
                    double dy = player.field_70163_u - cloud.y;
                    double dz = player.field_70161_v - cloud.z;
                    double distanceSquared = dx * dx + dy * dy + dz * dz;

                    // Squared distances avoid a square root: radius 5 gives a limit of 25, and a
                    // player at offset (3, 0, 1) has 10, so is inside.
                    if (distanceSquared <= cloud.radius * cloud.radius) {
                        int duration = 40;
                        // A quarter of the squared radius is the squared half radius, so the
                        // stronger level applies within 2.5 blocks of a radius-5 cloud: offset (1,
                        // 0, 1) gives 2 and amplifier 1, offset (3, 0, 1) gives amplifier 0.
                        int amplifier = (distanceSquared < (cloud.radius * cloud.radius) / 4.0F) ? 1 : 0;

                        if (player instanceof EntityPlayerMP) {
                            player.func_70690_d(new PotionEffect(
                                    MobEffects.field_76440_q, duration, amplifier, false, true));
                        }
                        // Stops at the first cloud containing the player, so overlapping clouds
                        // never stack effects on one player in a pass.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Spawns a dense core and a turbulent layer at the impact point, then nine stacked waves. With
     * density 250, the first two each get 250 / 4 = 62, i.e. 20 per sub-layer after a further
     * division by 3, and each wave gets 83, i.e. 27 per sub-layer.
     */
    @SideOnly(Side.CLIENT)
    private void createSmokeCloud(World world, double x, double y, double z, int color, float radius, int duration, int density) {
        // Extraction des composantes RGB de la couleur
        final float r = ((color >> 16) & 0xFF) / 255.0F;
        // For example 0xFF8000 gives r = 1.0, g = 128 / 255 ≈ 0.50 and b = 0.
        final float g = ((color >> 8) & 0xFF) / 255.0F;
        final float b = (color & 0xFF) / 255.0F;

        Random rand = new Random();

        // The core uses 80% of the radius, 4.0 blocks for radius 5; the turbulent layer uses the
        // full radius.
        spawnDenseCoreSmokeLayer(world, x, y, z, r, g, b, radius * 0.8F, density / 4, rand);
        spawnTurbulentSmokeLayer(world, x, y, z, r, g, b, radius, density / 4, rand);

        int numWaves = 10;

        // Each wave sits 0.05 higher and grows by 6% of the radius: with radius 5, wave 1 has 2.3
        // at y + 0.05 and wave 9 has 4.7 at y + 0.45.
        for (int wave = 1; wave < numWaves; wave++) {
            // True for waves 8 and 9, which get the advanced layer; only wave 9 passes true for
            // the last-layer argument, which tests wave >= 9.
            final boolean isLastLayer = wave >= numWaves - 2;

            if (isLastLayer) {
                spawnAdvancedSmokeLayer(
                        world, x, y + (wave * 0.05), z,
                        r, g, b,
                        radius * (0.4F + 0.06F * wave),
                        density / 3, rand, wave >= numWaves - 1);
            } else {
                spawnDenseCoreSmokeLayer(
                        world, x, y + (wave * 0.05), z,
                        r, g, b,
                        radius * (0.4F + 0.06F * wave),
                        density / 3, rand);
            }
        }
    }

    /**
     * Three sub-layers at vertical offsets -0.2, 0 and +0.2, each with particleCount / 3 particles
     * in a ball of layerRadius; phi and acos(2u - 1) spread directions evenly over the sphere.
     */
    @SideOnly(Side.CLIENT)
    private void spawnDenseCoreSmokeLayer(World world, double x, double y, double z,
                                          float r, float g, float b, float layerRadius, int particleCount, Random rand) {
        for (int layer = 0; layer < 3; layer++) {
            final double layerOffset = layer * 0.2 - 0.2;

            for (int i = 0; i < particleCount / 3; i++) {
                final double phi = rand.nextDouble() * 2 * Math.PI;
                final double theta = Math.acos(2 * rand.nextDouble() - 1);
                // The 0.4 power pushes particles outward: u = 0.5 gives 0.76 of the radius.
                final double rho = layerRadius * Math.pow(rand.nextDouble(), 0.4);

                final double offsetX = rho * Math.sin(theta) * Math.cos(phi);
                final double offsetY = rho * Math.cos(theta) + layerOffset;
                final double offsetZ = rho * Math.sin(theta) * Math.sin(phi);

                final double speedX = offsetX * 0.0002;
                // Rise is always positive, between 0.002 and 0.005.
                final double speedY = 0.002 + rand.nextDouble() * 0.003;
                final double speedZ = offsetZ * 0.0002;

                ParticleSmoke smokeParticle = new ParticleSmoke(
                        world, x + offsetX, y + offsetY, z + offsetZ,
                        speedX, speedY, speedZ);

                // Red is raised by 20% and capped at 1, so 0.9 becomes 1.0; green and blue stay.
                smokeParticle.func_70538_b(Math.min(1.0F, r * 1.2F), g, b);

                final float scale = 0.9F + rand.nextFloat() * 0.2F;
                smokeParticle.func_70541_f(scale);

                Minecraft.func_71410_x().field_71452_i.func_78873_a(smokeParticle);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    private void spawnTurbulentSmokeLayer(World world, double x, double y, double z,
                                          float r, float g, float b, float layerRadius, int particleCount, Random rand) {
        for (int layer = 0; layer < 3; layer++) {
            final double layerOffset = layer * 0.2 - 0.2;

            for (int i = 0; i < particleCount / 3; i++) {
                final double phi = rand.nextDouble() * 2 * Math.PI;
                final double theta = Math.acos(2 * rand.nextDouble() - 1);
                final double rho = layerRadius * Math.pow(rand.nextDouble(), 0.4);

                final double offsetX = rho * Math.sin(theta) * Math.cos(phi);
                final double offsetY = rho * Math.cos(theta) + layerOffset;
                final double offsetZ = rho * Math.sin(theta) * Math.sin(phi);

                // Sideways drift of up to ±0.006 is added; the vertical term (u - 0.3) × 0.004
                // ranges from -0.0012 to +0.0028, so the total rise stays above 0.0008.
                final double speedX = offsetX * 0.0002 + (rand.nextDouble() - 0.5) * TURBULENCE_FACTOR;
                final double speedY = 0.002 + rand.nextDouble() * 0.003 + (rand.nextDouble() - 0.3) * RISE_SPEED_VARIANCE;
                final double speedZ = offsetZ * 0.0002 + (rand.nextDouble() - 0.5) * TURBULENCE_FACTOR;

                ParticleSmoke smokeParticle = new ParticleSmoke(
                        world, x + offsetX, y + offsetY, z + offsetZ,
                        speedX, speedY, speedZ);

                // Green and blue get separate random factors between 0.9 and 1.1, so neighbouring
                // particles differ slightly in tint.
                smokeParticle.func_70538_b(
                        Math.min(1.0F, r * 1.2F),
                        g * (0.9F + rand.nextFloat() * 0.2F),
                        b * (0.9F + rand.nextFloat() * 0.2F));

                final float scale = 0.85F + rand.nextFloat() * 0.3F;
                smokeParticle.func_70541_f(scale);

                Minecraft.func_71410_x().field_71452_i.func_78873_a(smokeParticle);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    private void spawnAdvancedSmokeLayer(World world, double x, double y, double z,
                                         float r, float g, float b, float layerRadius, int particleCount, Random rand, boolean isLastLayer) {
        // One random angle per call rotates the whole swirl pattern of this layer.
        final double baseRotationAngle = rand.nextDouble() * Math.PI;

        for (int layer = 0; layer < 3; layer++) {
            final double layerOffset = layer * 0.25 - 0.2;

            for (int i = 0; i < particleCount / 3; i++) {
                final double phi = rand.nextDouble() * 2 * Math.PI;
                final double theta = Math.acos(2 * rand.nextDouble() - 1);
                // This exponent is about 0.4545, so u = 0.5 gives about 0.73 of the radius,
                // slightly less outward bias than the 0.4 elsewhere.
                final double rho = layerRadius * Math.pow(rand.nextDouble(), 0.45454545454545453);

                final double offsetX = rho * Math.sin(theta) * Math.cos(phi);
                final double offsetY = rho * Math.cos(theta) + layerOffset;
                final double offsetZ = rho * Math.sin(theta) * Math.sin(phi);

                final double distFromCenter = Math.sqrt(offsetX * offsetX + offsetZ * offsetZ);

                final double angle = Math.atan2(offsetZ, offsetX) + baseRotationAngle;
                final double vortexFactor = isLastLayer ? VORTEX_STRENGTH * 1.5 : VORTEX_STRENGTH;

                // The sine and cosine terms point 90 degrees from the particle's bearing plus the
                // base angle and scale with horizontal distance, so outer particles move faster;
                // the last layer uses 0.009 instead of 0.006.
                double speedX = offsetX * 0.0002 + (rand.nextDouble() - 0.5) * TURBULENCE_FACTOR * 1.5 - Math.sin(angle) * distFromCenter * vortexFactor;
                double speedY = 0.002 + rand.nextDouble() * 0.004 + (rand.nextDouble() - 0.3) * RISE_SPEED_VARIANCE * 2;
                double speedZ = offsetZ * 0.0002 + (rand.nextDouble() - 0.5) * TURBULENCE_FACTOR * 1.5 + Math.cos(angle) * distFromCenter * vortexFactor;

                // Last-layer particles beyond 60% of the radius get a ripple of up to ±0.005 added
                // equally to x and z, cycling three times around the circle, and about half of
                // them rise faster.
                if (isLastLayer && distFromCenter > layerRadius * 0.6) {
                    final double waveEffect = Math.sin(angle * 3) * 0.005;
                    speedX += waveEffect;
                    speedZ += waveEffect;

                    if (rand.nextDouble() > 0.5) {
                        speedY += rand.nextDouble() * 0.003;
                    }
                }

                ParticleSmoke smokeParticle = new ParticleSmoke(
                        world, x + offsetX, y + offsetY, z + offsetZ,
                        speedX, speedY, speedZ);

                // One factor scales all three channels together, so brightness varies while the
                // balance between channels stays, apart from the capped red.
                final float colorVariation = (0.9F + rand.nextFloat() * 0.2F);

                smokeParticle.func_70538_b(
                        Math.min(1.0F, r * 1.2F * colorVariation),
                        g * colorVariation,
                        b * colorVariation);

                float scale = 0.8F + rand.nextFloat() * 0.4F;
                // Upper particles beyond 60% of the radius are enlarged by 15%, e.g. 1.0 becomes
                // 1.15.
                if (offsetY > 0 && distFromCenter > layerRadius * 0.6) {
                    scale *= 1.15F;
                }

                smokeParticle.func_70541_f(scale);

                Minecraft.func_71410_x().field_71452_i.func_78873_a(smokeParticle);
            }
        }
    }

    protected ItemStack getArrowStack() {
        return new ItemStack(ModWeapons.SMOKE_BOMB);
    }

    /**
     * Immutable cloud record: impact position, radius, dimension id and the world time after which
     * the blinding pass removes it.
     */
    private static class SmokeCloudData {
        final double x, y, z;
        final float radius;
        final int dimension;
        final long expirationTime;

        SmokeCloudData(double x, double y, double z, float radius, int dimension, long expirationTime) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.radius = radius;
            this.dimension = dimension;
            this.expirationTime = expirationTime;
        }
    }
}
