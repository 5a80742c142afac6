/*
 * Fires a pistol shot with three tiers that first tries an instant hit on anything within two
 * blocks of the eyes, and otherwise launches a straight-flying EntityBullet. When the world check
 * passes, it broadcasts a shot sound whose pitch rises with tier and computes a randomised launch
 * velocity. It then runs a block ray trace, followed by an entity box scan along the same short
 * segment. A close entity takes the tier's damage at once and no bullet is spawned; in every other
 * case the bullet carries that damage instead. Durability loss and a small recoil apply either
 * way.
 */
package fr.garvania.common.items.weapons.shooting;

import fr.garvania.common.entity.projectile.EntityBullet;
import fr.garvania.common.init.ModWeapons;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayCustomSoundPacket;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Flintlock pistol with 3 tiers
 */
public class TieredFlintlockPistol extends TieredShootingWeapon {
    /**
     * Indexed by tier, as DURABILITY_VALUES is, so tier must stay within 0 to 2.
     */
    private static final float[] DAMAGE_VALUES = {6.0F, 7.5F, 9.0F};
    private static final int[] DURABILITY_VALUES = {1000, 2000, 3000};
    private static final int COOLDOWN = 60; // 3 seconds cooldown
    private static final float BASE_ACCURACY = 0.08F; // Lower means more precise
    private static final float BASE_VELOCITY = 2.5F;
    private static final float GRAVITY = 0.0F; // No gravity for the bullet
    
    public TieredFlintlockPistol(String name, ToolMaterial material, Item fragmentItem) {
        super(
            name,
            3, // 3 tiers
            DURABILITY_VALUES,
            DAMAGE_VALUES,
            fragmentItem,
            ModWeapons.BULLET,
            BASE_ACCURACY,
            false, // No parabolic path
            BASE_VELOCITY,
            GRAVITY
        );
    }
    
    @Override
    protected float getMeleeDamage() {
        return 2.0F;
    }
    
    @Override
    protected ActionResult<ItemStack> fireWeaponWithTier(World world, EntityPlayer player, EnumHand hand, ItemStack stack, int tier) {
        if (!world.field_72995_K) {
            // Play sound
            if (player instanceof EntityPlayerMP) {
                // The packet is only sent when the shooter is an EntityPlayerMP, and then it goes
                // to every connected client. The pitch is 1.0 at tier 0, 1.1 at tier 1 and 1.2 at
                // tier 2.
                ModPackets.NETWORK.sendToAll(new PlayCustomSoundPacket(
                    PlayCustomSoundPacket.CustomSoundEnum.WEAPONS_FLINTLOCK_RIFLE, 
                    1.0F, 1.0F + tier * 0.1F, false, 0, 
                    player.field_70165_t, player.field_70163_u, player.field_70161_v));
            }
            
            // Get player direction
            float rotationPitch = player.field_70125_A;
            float rotationYaw = player.field_70177_z;
            float yawRadians = rotationYaw * 0.017453292F;
            float pitchRadians = rotationPitch * 0.017453292F;
            
            float cosYaw = MathHelper.func_76134_b(-yawRadians - (float)Math.PI);
            float sinYaw = MathHelper.func_76126_a(-yawRadians - (float)Math.PI);
            float cosPitch = -MathHelper.func_76134_b(-pitchRadians);
            float sinPitch = MathHelper.func_76126_a(-pitchRadians);
            
            // Add some accuracy variation using the helper method
            float accuracy = getAdjustedAccuracy(tier);
            // Each axis gets its own random offset, shifted by 0.5 and scaled by the tier's
            // adjusted accuracy.
            float randomX = (world.field_73012_v.nextFloat() - 0.5F) * accuracy;
            float randomY = (world.field_73012_v.nextFloat() - 0.5F) * accuracy;
            float randomZ = (world.field_73012_v.nextFloat() - 0.5F) * accuracy;
            
            // Calculate velocity
            float velocityFactor = getAdjustedVelocityFactor(tier);
            // These velocities, and so the random spread, are only used if the fallback bullet is
            // spawned; an instant hit ignores them.
            double velX = ((sinYaw * cosPitch) + randomX) * velocityFactor;
            double velY = (sinPitch + randomY) * velocityFactor;
            double velZ = ((cosYaw * cosPitch) + randomZ) * velocityFactor;
            
            // Get damage value for this tier
            float damageAmount = this.damages[tier];
            
            // Perform proximity raytrace
            float proximityRange = 2.0F; // Short range for proximity check
            // The proximity segment runs from the eye position for 2.0 blocks along the look
            // vector, while the bullet starts 0.1 lower.
            Vec3d eyePos = new Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
            Vec3d lookVec = player.func_70040_Z();
            Vec3d scaledLookVec = new Vec3d(
                lookVec.field_72450_a * proximityRange, 
                lookVec.field_72448_b * proximityRange, 
                lookVec.field_72449_c * proximityRange
            );
            Vec3d targetPos = eyePos.func_178787_e(scaledLookVec);
            
            // First check blocks
            RayTraceResult rayTrace = world.func_147447_a(eyePos, targetPos, false, true, false);
            boolean hitEntity = false;
            
            // If no block was hit, check for entities
            if (rayTrace == null || rayTrace.field_72313_a != RayTraceResult.Type.BLOCK) {
                // Candidates come from the player's box stretched along the look vector by 2
                // blocks and then grown by 1.0.
                List<Entity> entities = world.func_72839_b(player, player.func_174813_aQ()
                    .func_72321_a(lookVec.field_72450_a * proximityRange, lookVec.field_72448_b * proximityRange, lookVec.field_72449_c * proximityRange)
                    .func_186662_g(1.0));
                
                // Squared distances are compared, starting from 4.0 (2.0 squared), so the nearest
                // intersection along the segment wins.
                double closestDistance = proximityRange * proximityRange;
                Entity hitEntityObj = null;
                
                for (Entity entity : entities) {
                    if (entity.func_70067_L()) {
                        // Each target's box is grown by 0.3 so that near misses still register,
                        // and the intersection point on the eyePos to targetPos segment sets the
                        // distance used for ranking.
                        AxisAlignedBB axisalignedbb = entity.func_174813_aQ().func_186662_g(0.3F);
                        RayTraceResult potentialHit = axisalignedbb.func_72327_a(eyePos, targetPos);
                        
                        if (potentialHit != null) {
                            double distanceSq = eyePos.func_72436_e(potentialHit.field_72307_f);
                            
                            if (distanceSq < closestDistance) {
                                hitEntityObj = entity;
                                closestDistance = distanceSq;
                            }
                        }
                    }
                }
                
                if (hitEntityObj != null) {
                    // Direct hit on entity!
                    hitEntityObj.func_70097_a(DamageSource.func_76365_a(player), damageAmount);
                    hitEntity = true;
                    
                    // Add a visual effect at the hit point
                    world.func_175688_a(EnumParticleTypes.EXPLOSION_NORMAL, 
                        hitEntityObj.field_70165_t, 
                        hitEntityObj.field_70163_u + (hitEntityObj.field_70131_O / 2.0F), 
                        hitEntityObj.field_70161_v, 
                        0.0, 0.0, 0.0, new int[0]);
                }
            }
            
            // If no entity was hit directly, spawn a regular bullet as fallback
            if (!hitEntity) {
                // Create entity
                double posX = player.field_70165_t;
                double posY = player.field_70163_u + player.func_70047_e() - 0.1;
                double posZ = player.field_70161_v;
                
                // The bullet carries the same tier damage, and with GRAVITY at 0 and the false
                // parabolic flag its path is straight.
                EntityBullet bullet = new EntityBullet(world, player, damageAmount, tier, false, usesParabolicPath(), getGravity());
                bullet.func_70107_b(posX, posY, posZ);
                bullet.func_70186_c(velX, velY, velZ, velocityFactor, 0.0F);
                bullet.setWeaponType("pistol");
                bullet.setIgnoreEntity(player);
                // This tick limit is a fixed 60, not scaled by tier as the bazooka's is.
                bullet.setMaxTicksAlive(60);
                
                // Spawn the projectile
                world.func_72838_d(bullet);
            }
            
            // Apply durability damage
            stack.func_77972_a(1, player);
            
            // Apply recoil effect with pistol power
            float knockbackStrength = 0.1F + (tier * 0.05F); // Scales with tier but weaker than bazooka
            // Strength is 0.1 at tier 0, 0.15 at tier 1 and 0.2 at tier 2. The push goes against
            // the look direction horizontally with a fixed 0.05 lift, whether or not the
            // close-range hit landed.
            player.func_70024_g(-lookVec.field_72450_a * knockbackStrength, 0.05, -lookVec.field_72449_c * knockbackStrength);
            player.field_70133_I = true; // Force velocity update
        }
        
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
    }
    
    @Override
    public int getCooldown() {
        return COOLDOWN;
    }
    
    @Override
    public float getRange() {
        // The range is fixed for every tier and is separate from the 2.0 instant-hit distance used
        // in fireWeaponWithTier.
        return 16.0F;
    }

    /**
     * Cancels block breaking on the client while the player is sneaking
     */
    @Override
    public boolean onBlockStartBreak(ItemStack itemstack, BlockPos pos, EntityPlayer player) {
        // Both conditions must hold. Any other combination, including a sneaking player when the
        // world check fails, is passed to the parent unchanged.
        if (player.func_70093_af() && player.field_70170_p.field_72995_K) {
            return true;
        }
        return super.onBlockStartBreak(itemstack, pos, player);
    }
    
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
    }
}
