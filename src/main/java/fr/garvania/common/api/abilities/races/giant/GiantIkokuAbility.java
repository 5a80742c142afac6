package fr.garvania.common.api.abilities.races.giant;

import fr.garvania.common.api.abilities.AbstractRaceAbility;
import fr.garvania.common.api.races.GiantRace;
import fr.garvania.common.events.abilities.utils.BleedInformation;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.races.ParticleVortexPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Giant ray ability. The server traces a shrinking spiral of points in front of the caster and
 * broadcasts them for clients to draw. Every living entity near a point is then made to bleed. The
 * single instance is INSTANCE.
 */
public class GiantIkokuAbility extends AbstractRaceAbility<GiantRace> {
    public static final GiantIkokuAbility INSTANCE = new GiantIkokuAbility();

    /**
     * Server-side bleed state per entity. An entry is dropped once its tick count passes 2.
     */
    private HashMap<EntityLivingBase, BleedInformation> entitiesToDamage = new HashMap<>();
    /**
     * Client-side queue of vortices still being drawn. renderParticles consumes each inner list in
     * place.
     */
    public static ArrayList < ArrayList<Vec3d>> particlesToRender = new ArrayList<>();

    private GiantIkokuAbility() {
        super(true, 75, new ResourceLocation("garvania", "textures/gui/new/composants/races/abilities/geant_ikoku.png"), "giant:ikoku");
        // 15 s between uses.
        setCooldownInMilliseconds(15000);
    }

    @Override
    protected boolean canExecute(EntityPlayerMP player) {
        // The sword check runs first, so its red chat message is sent even when the base check
        // would refuse the use.
        if (!hasSword(player)) return false;
        return super.canExecute(player);
    }

    private boolean hasSword(EntityPlayerMP player){
        ItemStack heldItem = player.func_184614_ca();
        // Check if the held item is a sword
        if (!heldItem.func_190926_b() && heldItem.func_77973_b() instanceof ItemSword) {
            return true; // The player has a sword in their main hand
        }
        TextComponentString msg = new TextComponentString("Il vous faut une épée en main pour pouvoir faire cette compétence");
        msg.func_150256_b().func_150238_a(TextFormatting.RED);
        player.func_145747_a(msg);

        return false; // No sword found in the player's main hand
    }

    @Override
    protected void execute(EntityPlayerMP player) {
        // The points are computed once on the server, so every client draws the same spiral and
        // damage matches what is seen.
        ArrayList<Vec3d> particleCoordinates = getParticleLocations(player);

        // Create and send the packet to the clients
        ParticleVortexPacket packet = new ParticleVortexPacket(particleCoordinates);
        // We want also to spawn the particles for the guy who used the ikoku
        ModPackets.NETWORK.sendToAll(packet);

        // Damage handling is done in another method
        dealDamage(player, particleCoordinates);
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void renderParticles(TickEvent.ClientTickEvent e) {
        // ClientTickEvent fires for both phases. Only END is used, so the queue drains once per
        // tick.
        if (e.phase != TickEvent.Phase.END) return;
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player == null || player.field_70170_p == null) return;
        int ticksPerParticleChange = 1; // Adjust this value to change the speed
        int currentTick = (int) player.field_70170_p.func_82737_E();

        // With a step of 1 this never returns. Raise the step to slow the drawing.
        if (currentTick % ticksPerParticleChange != 0) return;
        if (particlesToRender.isEmpty()) return;

        for (ArrayList<Vec3d> particleCoords : particlesToRender) {
            Iterator<Vec3d> iterator = particleCoords.iterator();
            // At most 6 points per vortex are drawn and removed each tick, so the 170 points of
            // one cast take 29 ticks to appear.
            for (int count = 0; iterator.hasNext() && count < 6; count++) {
                Vec3d coordinates = iterator.next();
                Minecraft.func_71410_x().field_71441_e.func_175688_a(EnumParticleTypes.CLOUD, coordinates.field_72450_a, coordinates.field_72448_b, coordinates.field_72449_c, 0.0D, 0.0D, 0.0D);
                iterator.remove();
            }
        }
    }

    /**
     * BleedingEffect for the target (server side)
     */

    @SubscribeEvent
    public void bleedTick(LivingEvent.LivingUpdateEvent e){
        // Bleed state exists only on the server, and damage must not be applied on the client.
        if (e.getEntity().field_70170_p.field_72995_K) return;
        if (e.getEntity().field_70170_p.func_82737_E() % 20L != 0L) return; // Execute the next part of the code only every 20 ticks (1 second)
        if (e.getEntityLiving() == null || !entitiesToDamage.containsKey(e.getEntityLiving())) return; // Nobody to damage, just go
        EntityLivingBase entity = e.getEntityLiving();
        BlockPos center = entitiesToDamage.get(entity).getVortexCenter();
        int bleedTick = entitiesToDamage.get(entity).getTicks();
        // Starting from a count of 0, hits land at counts 0, 1 and 2: three hits of 3 damage, one
        // second apart. The entry is discarded at 3 without a fourth hit.
        if (bleedTick > 2){
            entitiesToDamage.remove(entity);
            return;
        }

        // Knockback is only applied on the first bleed tick
        if (bleedTick == entitiesToDamage.get(entity).getStartTick()) {
            // Apply knockback in the opposite direction of the center of the vortex system
            applyKnockbackInOppositeDirection(entity, center, 0.9F);
        }
        entity.func_70097_a(DamageSource.field_76377_j, 3.0f);

        // Update ticks number of bleed
        entitiesToDamage.remove(entity);
        // The entry is replaced rather than edited. It keeps the same vortex center with the count
        // raised by one.
        entitiesToDamage.put(entity, new BleedInformation(bleedTick + 1, center));
    }

    private void dealDamage(EntityPlayerMP sendingPlayer, ArrayList<Vec3d> particleCoordinates){
        List<Integer> affectedPlayers = getAffectedEntities(particleCoordinates, sendingPlayer);
        // Loop through each affected entity id
        for (Integer affectedPlayerID : affectedPlayers){
            // These are entity ids, so the entity has to be looked up in the world
            EntityLivingBase affectedEntity = (EntityLivingBase) sendingPlayer.field_70170_p.func_73045_a(affectedPlayerID);
            if (affectedEntity == null) continue;
            // Here we schedule the bleeding of the entity
            addBleedingEntity(affectedEntity, sendingPlayer.func_180425_c());
        }
    }

    /**
     * Draws every point in the same tick, unlike the paced queue.
     */
    @SideOnly(Side.CLIENT)
    public static void renderParticles(ArrayList<Vec3d> particleLocations){
        World world = Minecraft.func_71410_x().field_71441_e;
        // TODO: add a delay between the particles so that they don't spawn on the same time
        for (Vec3d coord: particleLocations){
            world.func_175688_a(EnumParticleTypes.CLOUD, coord.field_72450_a, coord.field_72448_b, coord.field_72449_c, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Builds up to 30 circles of 10 points each. The circles are one block apart along the look
     * direction and shrink toward the tip.
     */
    private ArrayList<Vec3d> getParticleLocations(EntityPlayer player){
        ArrayList<Vec3d> particleList = new ArrayList<>();
        // Parameters of the vortex
        int circlePoints = 10;
        double radius = 2;

        // Get the location and direction of the player
        Vec3d playerLoc = player.func_174824_e(1.0F);
        World world = player.field_70170_p;

        // Get the direction the player is facing
        Vec3d dir = player.func_70040_Z();

        // Calculate pitch and yaw of the player
        double pitch = (player.field_70125_A + 90.0F) * 0.017453292F;
        double yaw = -player.field_70177_z * 0.017453292F;

        // Calculate increment for point choice on the circle
        double increment = 2 * Math.PI / circlePoints;
        // 4 already exceeds increment (about 0.63), so it only rotates the first circle. After
        // that the offset resets to 0 and steps by a third of increment.
        double circlePointOffset = 4; // Define an offset along the increment; can differ based on desired vortex structure

        // Length of the beam
        int beamLength = 30;

        // Adjust the circle's diameter (radius) based on the beam length
        double radiusShrinkage = radius / ((beamLength + 2) / 2);

        // Generate particles on each circle
        for (int i = 0; i < beamLength; i++) {

            // Particle generation on each point of the circle:
            for (int j = 0; j < circlePoints; j++) {
                double angle = j * increment + circlePointOffset;
                double x = radius * Math.cos((float) angle);
                double z = radius * Math.sin((float) angle);

                // Vec3d is immutable, so each rotate, add and subtract returns a new vector that
                // must be reassigned.
                Vec3d vec = new Vec3d(x, 0, z);
                // Apply rotations for player orientation:
                vec = vec.func_178789_a((float) pitch);
                vec = vec.func_178785_b((float) yaw);

                // Add position of the player (the head)
                playerLoc = playerLoc.func_178787_e(vec);

                // Save the particle coordinates to send it to the client side
                particleList.add(new Vec3d(playerLoc.field_72450_a, playerLoc.field_72448_b, playerLoc.field_72449_c));

                // Remove the player location of the vec and let the pos of it only
                playerLoc = playerLoc.func_178788_d(vec);
            }

            /*
             * In order to get a more compact structure, shorter than the apparent cylindrical shape below:
             * increment the offset;
             * To avoid calculation errors, reset the offset to 0 if it exceeds the increment.
             */
            circlePointOffset += increment / 3;
            if (circlePointOffset >= increment) circlePointOffset = 0;

            // Applying the reduction of the circle's diameter
            radius -= radiusShrinkage;

            // Stop if the radius is too small:
            if (radius < 0) break;

            // Translate the player's location to generate the next particle circle
            playerLoc = playerLoc.func_178787_e(dir);
        }

        return particleList;
    }

    /**
     * Returns entity ids, each at most once. The caster is excluded.
     */
    private ArrayList<Integer> getAffectedEntities(List<Vec3d> particleCoords, EntityPlayer originalPlayer) {
        ArrayList<Integer> entitiesIds = new ArrayList<>();
        // Loop through all nearby entities
        for (Entity player: getEntitiesWithinRadius(originalPlayer, 30)){
            if (!(player instanceof EntityLivingBase) || player == originalPlayer) continue;
            for (Vec3d coord : particleCoords) {
                // Once this entity is already hit, its remaining points are skipped, so no id is
                // added twice.
                if (entitiesIds.contains(player.func_145782_y())) break;
                if (isEntityWithinRadius(player, coord, 2))
                    entitiesIds.add(player.func_145782_y());
            }
        }
        return entitiesIds;
    }


    // Method to check if a player is within the radius of one of the particles
    private boolean isEntityWithinRadius(Entity player, Vec3d targetCoordinates,double radius) {
        // Squared distance avoids a square root: 2 blocks becomes 4.
        double distanceSquared = (player.func_174791_d().func_72436_e(targetCoordinates));
        double radiusSquared = radius * radius;
        return distanceSquared <= radiusSquared;
    }


    // Method to find entity close to the player
    private List<Entity> getEntitiesWithinRadius(Entity referenceEntity, double radius) {
        List<Entity> entitiesWithinRadius = new ArrayList<>();
        World world = referenceEntity.func_130014_f_();
        Vec3d referencePos = referenceEntity.func_174791_d();

        // Scans every loaded entity in the world, using full 3D distance.
        for (Entity entity : world.field_72996_f) {
            if (entity == referenceEntity) continue; // Don't check the entity itself
            Vec3d entityPos = entity.func_174791_d();
            double distance = referencePos.func_72438_d(entityPos);
            if (distance <= radius) {
                entitiesWithinRadius.add(entity);
            }
        }
        System.out.println("Found " + entitiesWithinRadius.size() + " close entities");
        return entitiesWithinRadius;
    }

    private void addBleedingEntity(EntityLivingBase entity, BlockPos vortexCenter){
        // A new bleed starts at a count of 0. Hitting an entity that is already bleeding restarts
        // its count.
        this.entitiesToDamage.put(entity, new BleedInformation(0, 0, vortexCenter));
    }

    private void applyKnockbackInOppositeDirection(EntityLivingBase entity, BlockPos center, float strength) {
        if (entity == null || center == null) return;
        if (strength <= 0.0F) return;

        // Get entity position as Vec3d
        Vec3d entityPos = new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);

        // Convert BlockPos to Vec3d (add 0.5 to get the center of the block)
        Vec3d blockPosVec = new Vec3d(center.func_177958_n() + 0.5, center.func_177956_o() + 0.5, center.func_177952_p() + 0.5);

        // Compute the direction from entity to the block position
        Vec3d directionVec = blockPosVec.func_178788_d(entityPos).func_72432_b();

        // Inverse horizontal direction (X and Z axes); the Y axis is not used here
        Vec3d knockbackVec = new Vec3d(-directionVec.field_72450_a, 0, -directionVec.field_72449_c);

        // Apply knockback
        entity.func_70024_g(knockbackVec.field_72450_a * strength, 0.75, knockbackVec.field_72449_c * strength);
    }

    @SideOnly(Side.CLIENT)
    public static void addIkokuToRender(ArrayList<Vec3d> particleCoords){
        // The list is kept by reference and emptied by renderParticles as it is drawn.
        particlesToRender.add(particleCoords);
    }
}
