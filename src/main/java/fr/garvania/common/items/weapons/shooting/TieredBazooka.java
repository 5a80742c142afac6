/*
 * Fires an explosive shell on a curved path from a weapon with three tiers. The constructor passes
 * the per-tier damage and durability tables and the shared aim constants to TieredShootingWeapon.
 * fireWeaponWithTier then reads back the tier-adjusted accuracy, velocity, parabolic flag and
 * gravity to build and launch an EntityExplosiveProjectile. Tier is used directly as an index into
 * the three-entry arrays, so it must be 0, 1 or 2.
 */
package fr.garvania.common.items.weapons.shooting;

import fr.garvania.common.entity.projectile.EntityExplosiveProjectile;
import fr.garvania.common.init.ModWeapons;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Bazooka with 3 tiers
 */
public class TieredBazooka extends TieredShootingWeapon {
    /**
     * Indexed by tier, so the tier count of 3 given to the parent must match the length of this
     * array, DURABILITY_VALUES and EXPLOSION_SIZE.
     */
    private static final float[] DAMAGE_VALUES = {9.0F, 10.5F, 12.0F};
    private static final int[] DURABILITY_VALUES = {1000, 2000, 3000};
    private static final int COOLDOWN = 400; // 20 seconds cooldown
    private static final float BASE_ACCURACY = 0.06F; // Lower means more precise
    private static final float BASE_VELOCITY = 1.5F;
    private static final float GRAVITY = 0.05F;
    private static final float[] EXPLOSION_SIZE = {4.0F, 5.0F, 7.0F};
    
    public TieredBazooka(String name, ToolMaterial material, Item fragmentItem) {
        super(
            name,
            3, // 3 tiers
            DURABILITY_VALUES,
            DAMAGE_VALUES,
            fragmentItem,
            ModWeapons.BAZOOKA_SHELL,
            BASE_ACCURACY,
            true, // Parabolic path
            BASE_VELOCITY,
            GRAVITY
        );
    }
    
    @Override
    protected float getMeleeDamage() {
        return 4.0F;
    }
    
    @Override
    protected ActionResult<ItemStack> fireWeaponWithTier(World world, EntityPlayer player, EnumHand hand, ItemStack stack, int tier) {
        // Spawning, durability loss and recoil all happen only when this check passes; otherwise
        // the method still reports SUCCESS with no effect.
        if (!world.field_72995_K) {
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
            // Each axis draws its own offset, shifted by 0.5 and scaled by the tier's adjusted
            // accuracy. It is added before velocityFactor multiplies, so the spread grows with the
            // launch speed.
            float randomX = (world.field_73012_v.nextFloat() - 0.5F) * accuracy;
            float randomY = (world.field_73012_v.nextFloat() - 0.5F) * accuracy;
            float randomZ = (world.field_73012_v.nextFloat() - 0.5F) * accuracy;
            
            // Calculate velocity
            float velocityFactor = getAdjustedVelocityFactor(tier);
            // velX and velZ both carry the cosPitch factor while velY uses only sinPitch, so pitch
            // alone decides how the speed splits between vertical and horizontal.
            double velX = ((sinYaw * cosPitch) + randomX) * velocityFactor;
            double velY = (sinPitch + randomY) * velocityFactor;
            double velZ = ((cosYaw * cosPitch) + randomZ) * velocityFactor;
            
            // Create entity
            double posX = player.field_70165_t;
            // The shell starts 0.1 below the eye-height offset, just under the line of sight.
            double posY = player.field_70163_u + player.func_70047_e() - 0.1;
            double posZ = player.field_70161_v;
            
            // damages[tier] and EXPLOSION_SIZE[tier] throw for a tier outside 0 to 2; for example,
            // tier 1 gives 10.5 damage and an explosion size of 5.0.
            EntityExplosiveProjectile explosive = new EntityExplosiveProjectile(
                world, player, this.damages[tier], tier, EXPLOSION_SIZE[tier], 
                usesParabolicPath(), getGravity());
            
            explosive.func_70107_b(posX, posY, posZ);
            explosive.func_70186_c(velX, velY, velZ, velocityFactor, 0.0F);
            explosive.setWeaponType("bazooka");
            // The shooter is excluded because the shell is spawned at the player's own position.
            explosive.setIgnoreEntity(player);
            
            // Fallback lifetime in case the projectile never hits anything
            int maxTicks = 20 + (tier * 5); // Very short fallback timeout
            // Tier 0 gives 20 ticks, tier 1 gives 25 and tier 2 gives 30.
            explosive.setMaxTicksAlive(maxTicks);

            // Explicitly set block breaking based on item level
            boolean breakBlocks = player.func_184812_l_() || tier >= 2; // Always true for creative or tier >= 2
            // Tier 2 always breaks blocks; tiers 0 and 1 break them only when the player check
            // passes.
            explosive.setBreakBlocks(breakBlocks);
            
            // Spawn the projectile
            world.func_72838_d(explosive);
            
            // Apply durability damage
            stack.func_77972_a(1, player);
            
            // Apply recoil to the player
            float knockbackStrength = 0.7F + (tier * 0.5F); // Scales with tier
            // Strength is 0.7 at tier 0, 1.2 at tier 1 and 1.7 at tier 2. It pushes against the
            // look direction on X and Z only, with a fixed 0.1 upward term.
            Vec3d lookVec = player.func_70040_Z();
            player.func_70024_g(
                -lookVec.field_72450_a * knockbackStrength, 
                0.1, // Small upward component
                -lookVec.field_72449_c * knockbackStrength
            );
            player.field_70133_I = true; // Force velocity update
        }
        
        // This is returned whether or not the check above passed, so the use is always reported as
        // successful even when nothing was spawned.
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
    }
    
    @Override
    public int getCooldown() {
        return COOLDOWN;
    }
    
    @Override
    public float getRange() {
        // The range is the same for every tier.
        return 28.0F; // Longer than the default range
    }
}
