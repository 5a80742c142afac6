package fr.garvania.common.items.weapons.shooting;

import fr.garvania.common.entity.projectile.EntityBullet;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModWeapons;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PlayCustomSoundPacket;
import fr.garvania.common.utils.WeaponZoomHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * Version tierisée du mousquet à silex
 * Améliore les statistiques à chaque tier
 */
public class TieredFlintlockRifle extends TieredShootingWeapon {
    
    private static final float[] DAMAGE_VALUES = {7.5f, 9.0f, 10.5f};
    private static final int[] DURABILITY_VALUES = {1000, 2000, 3000};
    
    private static final int COOLDOWN = 140; // ~7 seconds at 20 ticks/second
    private static final float BASE_ACCURACY = 0.03f; // Very accurate
    private static final float BASE_VELOCITY = 6.0f; // Fast bullets
    private static final float GRAVITY = 0.003f; // Very minimal bullet drop
    private static final float[] RANGES = {50.0f, 60.0f, 70.0f}; // Long range
    private static final int[] MAX_TICKS_ALIVE = {200, 240, 280};

    /**
     * Constructeur pour le mousquet à silex tierisé
     * @param name Le nom de l'arme
     * @param weaponMaterial Le matériau de l'arme (non utilisé)
     * @param fragmentItem L'item fragment pour la réparation
     */
    public TieredFlintlockRifle(String name, ToolMaterial weaponMaterial, Item fragmentItem) {
        super(name, 3, DURABILITY_VALUES, DAMAGE_VALUES, fragmentItem, ModWeapons.BULLET, BASE_ACCURACY, true, BASE_VELOCITY, GRAVITY);
    }

    @Override
    protected float getMeleeDamage() {
        return 3.0f; // Poor melee damage since it's a rifle
    }
    
    /**
     * Override the onItemRightClick method to implement the required ammo and powder mechanics
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        
        // Check cooldown
        if (!worldIn.field_72995_K && cooldownPassed(stack)) {
            
            // Check for ammunition and powder if not in creative mode
            boolean hasAmmo = false;
            boolean hasPowder = false;
            
            if (!playerIn.func_184812_l_()) {
                // Check if player has ammunition in their inventory
                for (int i = 0; i < playerIn.field_71071_by.func_70302_i_(); i++) {
                    ItemStack itemStack = playerIn.field_71071_by.func_70301_a(i);
                    if (itemStack.func_77973_b() == ammoItem) {
                        hasAmmo = true;
                        break;
                    }
                }
                
                // Check if player has gunpowder in their inventory
                for (int i = 0; i < playerIn.field_71071_by.func_70302_i_(); i++) {
                    ItemStack itemStack = playerIn.field_71071_by.func_70301_a(i);
                    if (itemStack.func_77973_b() == ModItems.SAC_POUDRE) {
                        hasPowder = true;
                        break;
                    }
                }
            } else {
                // In creative mode, always have ammo and powder
                hasAmmo = true;
                hasPowder = true;
            }
            
            if (hasAmmo && hasPowder) {
                // Consume ammunition if not in creative mode
                if (!playerIn.func_184812_l_()) {
                    // Find and consume one ammunition item
                    for (int i = 0; i < playerIn.field_71071_by.func_70302_i_(); i++) {
                        ItemStack itemStack = playerIn.field_71071_by.func_70301_a(i);
                        if (itemStack.func_77973_b() == ammoItem) {
                            itemStack.func_190918_g(1);
                            break;
                        }
                    }
                    
                    // Consume one gunpowder item and add wear to it (1 durability loss)
                    int powderConsumption = 1;
                    for (int i = 0; i < playerIn.field_71071_by.func_70302_i_(); i++) {
                        ItemStack itemStack = playerIn.field_71071_by.func_70301_a(i);
                        if (itemStack.func_77973_b() == ModItems.SAC_POUDRE) {
                            // Add wear to the gunpowder item instead of consuming it
                            itemStack.func_77972_a(powderConsumption, playerIn);
                            break;
                        }
                    }
                }
                
                // Reset cooldown and apply visual cooldown indicator
                resetCooldown(stack);
                applyVisualCooldown(playerIn, stack);
                
                // Fire the weapon with tier-based modifications
                int tier = getTier(stack);
                return fireWeaponWithTier(worldIn, playerIn, handIn, stack, tier);
            } else {
                // Not enough ammunition or gunpowder
                if (!hasAmmo) {
                    playerIn.func_145747_a(new net.minecraft.util.text.TextComponentTranslation("message.no_ammo", 
                        new net.minecraft.util.text.TextComponentTranslation(ammoItem.func_77658_a() + ".name").func_150254_d()));
                }
                if (!hasPowder) {
                    playerIn.func_145747_a(new net.minecraft.util.text.TextComponentTranslation("message.no_powder", 
                        new net.minecraft.util.text.TextComponentTranslation(ModItems.SAC_POUDRE.func_77658_a() + ".name").func_150254_d()));
                }
                return new ActionResult<>(EnumActionResult.FAIL, stack);
            }
        } else {
            // On cooldown, do nothing
            return new ActionResult<>(EnumActionResult.PASS, stack);
        }
    }

    
    @Override
    public boolean onBlockStartBreak(ItemStack itemstack, net.minecraft.util.math.BlockPos pos, EntityPlayer player) {
        // Check if player is sneaking for zoom toggle
        if (player.func_70093_af()) {
            if (player.field_70170_p.field_72995_K) {
                handleZoomToggle(player, getTier(itemstack));
            }
            return true; // Return true to prevent block breaking
        }
        
        // If not sneaking, use default behavior
        return super.onBlockStartBreak(itemstack, pos, player);
    }
    

    
    /**
     * Gère l'activation/désactivation du zoom (Client-side) with tier-based zoom levels
     */
    @net.minecraftforge.fml.relauncher.SideOnly(net.minecraftforge.fml.relauncher.Side.CLIENT)
    private void handleZoomToggle(EntityPlayer player, int tier) {
        WeaponZoomHandler zoomHandler = WeaponZoomHandler.getInstance();
        
        // Toggle zoom state
        boolean isCurrentlyZooming = zoomHandler.isZooming();
        zoomHandler.setZooming(!isCurrentlyZooming);
        if (!isCurrentlyZooming) {
            // Set zoom level based on weapon tier when starting to zoom
            zoomHandler.setZoomLevelForTier(tier);
        }
        
        // Broadcast the zoom sound to all players when running on the server side
        if (player instanceof net.minecraft.entity.player.EntityPlayerMP) {
            ModPackets.NETWORK.sendToAll(new PlayCustomSoundPacket(PlayCustomSoundPacket.CustomSoundEnum.WEAPONS_FLINTLOCK_RIFLE, 0.3F, 1.5F, false, 0, player.field_70165_t, player.field_70163_u, player.field_70161_v));
        }
    }
    
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
        
        // Vérifier si le zoom doit être désactivé
        if (worldIn.field_72995_K && entityIn instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityIn;
            WeaponZoomHandler zoomHandler = WeaponZoomHandler.getInstance();
            
            // Si le joueur zoom et ne tient plus de fusil ou ne sneak plus, désactiver le zoom
            if (zoomHandler.isZooming()) {
                ItemStack mainHandItem = player.func_184614_ca();
                boolean hasRifleInHand = !mainHandItem.func_190926_b() && mainHandItem.func_77973_b() instanceof TieredFlintlockRifle;
                
                if (!hasRifleInHand || !player.func_70093_af() || !isSelected) {
                    zoomHandler.setZooming(false);
                }
            }
        }
    }
    
    /**
     * Gestionnaire des événements de rotation de la molette
     */
    @net.minecraftforge.fml.relauncher.SideOnly(net.minecraftforge.fml.relauncher.Side.CLIENT)
    @net.minecraftforge.fml.common.eventhandler.SubscribeEvent
    public static void onMouseScroll(net.minecraftforge.fml.common.gameevent.InputEvent.MouseInputEvent event) {
        WeaponZoomHandler zoomHandler = WeaponZoomHandler.getInstance();
        if (zoomHandler.isZooming()) {
            int amount = org.lwjgl.input.Mouse.getDWheel();
            if (amount != 0) {
                zoomHandler.handleScroll(amount);
            }
        }
    }
    
    /**
     * Override fireWeaponWithTier to add flintlock rifle specific behavior
     */
    @Override
    protected ActionResult<ItemStack> fireWeaponWithTier(World world, EntityPlayer player, EnumHand hand, ItemStack stack, int tier) {
        if (!world.field_72995_K) {
            // Play custom flintlock rifle sound on the server side to ensure all nearby players can hear it
            if (player instanceof net.minecraft.entity.player.EntityPlayerMP) {
                // Play flintlock rifle sound with pitch modification based on tier
                ModPackets.NETWORK.sendToAll(new PlayCustomSoundPacket(PlayCustomSoundPacket.CustomSoundEnum.WEAPONS_FLINTLOCK_RIFLE, 1.0F, 1.0f + (tier * 0.1f), false, 0, player.field_70165_t, player.field_70163_u, player.field_70161_v));
            }
            
            // Get player's look direction
            float rotationPitch = player.field_70125_A;
            float rotationYaw = player.field_70177_z;
            float yawRadians = rotationYaw * 0.017453292F;
            float pitchRadians = rotationPitch * 0.017453292F;
            float cosYaw = MathHelper.func_76134_b(-yawRadians - 3.1415927F);
            float sinYaw = MathHelper.func_76126_a(-yawRadians - 3.1415927F);
            float cosPitch = -MathHelper.func_76134_b(-pitchRadians);
            float sinPitch = MathHelper.func_76126_a(-pitchRadians);
            
            // Add random spread using accuracy from tier-specific getter
            float accuracy = getAdjustedAccuracy(tier);
            
            // Apply zoom effect on accuracy (Client-side only)
            if (world.field_72995_K && WeaponZoomHandler.getInstance().isZooming()) {
                accuracy *= 0.3f; // Improve accuracy by 3x when zoomed
            }
            
            float randomX = (world.field_73012_v.nextFloat() - 0.5f) * accuracy;
            float randomY = (world.field_73012_v.nextFloat() - 0.5f) * accuracy;
            float randomZ = (world.field_73012_v.nextFloat() - 0.5f) * accuracy;
            
            // Calculate velocity using velocity factor from tier-specific getter
            float velocityFactor = getAdjustedVelocityFactor(tier);
            double velX = (sinYaw * cosPitch + randomX) * velocityFactor;
            double velY = (sinPitch + randomY) * velocityFactor;
            double velZ = (cosYaw * cosPitch + randomZ) * velocityFactor;
            
            // Calculate damage for this tier
            float damageAmount = damages[tier];
            
            // Check for immediate hit on nearby entities
            float proximityRange = 3.0f;
            double rangeSq = proximityRange * proximityRange;
            
            // Cast a ray from player's eyes to detect nearby entities
            net.minecraft.util.math.Vec3d eyePos = new net.minecraft.util.math.Vec3d(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
            net.minecraft.util.math.Vec3d lookVec = player.func_70040_Z();
            net.minecraft.util.math.Vec3d endPos = new net.minecraft.util.math.Vec3d(
                eyePos.field_72450_a + lookVec.field_72450_a * proximityRange,
                eyePos.field_72448_b + lookVec.field_72448_b * proximityRange,
                eyePos.field_72449_c + lookVec.field_72449_c * proximityRange
            );
            
            // Check for block collision first
            net.minecraft.util.math.RayTraceResult blockHit = world.func_147447_a(eyePos, endPos, false, true, false);
            boolean hitEntity = false;
            
            if (blockHit == null || blockHit.field_72313_a != net.minecraft.util.math.RayTraceResult.Type.BLOCK) {
                // Only check for entities if we didn't hit a block
                java.util.List<net.minecraft.entity.Entity> entities = world.func_72839_b(player, player.func_174813_aQ().func_72321_a(lookVec.field_72450_a * proximityRange, lookVec.field_72448_b * proximityRange, lookVec.field_72449_c * proximityRange).func_186662_g(1.0D));
                
                double closestDistance = rangeSq;
                net.minecraft.entity.Entity hitEntityObj = null;
                
                for (net.minecraft.entity.Entity entity : entities) {
                    if (entity.func_70067_L()) {
                        // Use a slightly larger hitbox for better accuracy
                        net.minecraft.util.math.AxisAlignedBB axisalignedbb = entity.func_174813_aQ().func_186662_g(0.3F);
                        net.minecraft.util.math.RayTraceResult hit = axisalignedbb.func_72327_a(eyePos, endPos);
                        
                        if (hit != null) {
                            double distance = eyePos.func_72436_e(hit.field_72307_f);
                            if (distance < closestDistance) {
                                hitEntityObj = entity;
                                closestDistance = distance;
                            }
                        }
                    }
                }
                
                if (hitEntityObj != null) {
                    // Direct hit - deal instant damage
                    hitEntityObj.func_70097_a(net.minecraft.util.DamageSource.func_76365_a(player), damageAmount);
                    hitEntity = true;
                    
                    // Visual feedback
                    world.func_175688_a(net.minecraft.util.EnumParticleTypes.EXPLOSION_NORMAL, hitEntityObj.field_70165_t, hitEntityObj.field_70163_u + hitEntityObj.field_70131_O / 2.0f, hitEntityObj.field_70161_v, 0.0, 0.0, 0.0);
                }
            }
            
            // Only create bullet if we didn't hit an entity directly
            if (!hitEntity) {
                // Create bullet projectile
                double posX = player.field_70165_t;
                double posY = player.field_70163_u + player.func_70047_e() - 0.1;
                double posZ = player.field_70161_v;
                
                EntityBullet bullet = new EntityBullet(world, player, damageAmount, tier, false, usesParabolicPath(), getGravity());
                bullet.func_70107_b(posX, posY, posZ);
                bullet.func_70186_c(velX, velY, velZ, velocityFactor, 0.0f);
                bullet.setWeaponType("rifle");
                bullet.setIgnoreEntity(player);
                bullet.setMaxTicksAlive(MAX_TICKS_ALIVE[tier]);
                
                world.func_72838_d(bullet);
            }
            
            // Damage the weapon
            stack.func_77972_a(1, player);
            
            // Apply recoil
            float knockbackStrength = 0.15f + (tier * 0.08f);
            player.func_70024_g(-lookVec.field_72450_a * knockbackStrength, 0.08, -lookVec.field_72449_c * knockbackStrength);
            
            // Mark player as attacking for animations
            player.field_70133_I = true;
        }
        
        return net.minecraft.util.ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }
    

    
    @Override
    public int getCooldown() {
        return COOLDOWN;
    }
    
    @Override
    public float getRange() {
        int tier = getTier(new ItemStack(this));
        return RANGES[Math.min(tier, RANGES.length - 1)];
    }
    
    /**
     * Get range for specific tier
     * @param tier The tier index
     * @return Range for the specified tier
     */
    public float getRangeForTier(int tier) {
        return RANGES[Math.min(tier, RANGES.length - 1)];
    }
    
    public boolean canZoom() {
        return true;
    }
    
    public float getZoomFactor(int tier) {
        return 0.7f - (tier * 0.1f); // Each tier improves zoom by 0.1
    }
    
    @Override
    public float getAdjustedVelocityFactor(int tier) {
        return velocityFactor * (1.0f + (tier * 0.25f)); // Each tier adds 25% velocity
    }
}
