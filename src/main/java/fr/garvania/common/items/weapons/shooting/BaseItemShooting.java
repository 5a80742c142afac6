package fr.garvania.common.items.weapons.shooting;

import fr.garvania.GarvaNia;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.items.ICooldownWeapon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * Base class for all shooting weapons
 */
public abstract class BaseItemShooting extends Item implements ICooldownWeapon {
    
    protected final Item ammoItem;
    protected final int durability;
    protected final float baseDamage;
    protected final float baseAccuracy;
    protected final boolean hasParabolicPath;
    protected final float velocityFactor;
    protected final float gravity;
    
    public BaseItemShooting(String name, Item ammoItem, int durability, float baseDamage, 
                           float baseAccuracy, boolean hasParabolicPath, float velocityFactor, float gravity) {
        this.ammoItem = ammoItem;
        this.durability = durability;
        this.baseDamage = baseDamage;
        this.baseAccuracy = baseAccuracy;
        this.hasParabolicPath = hasParabolicPath;
        this.velocityFactor = velocityFactor;
        this.gravity = gravity;
        
        this.setRegistryName(name);
        this.func_77655_b(name);
        this.func_77637_a(GarvaNia.WEAPONS);
        this.func_77656_e(durability);
        this.func_77625_d(1);
    }
    
    /**
     * Fires the weapon
     * 
     * @param world The world
     * @param player The player
     * @param hand The hand
     * @param stack The item stack
     * @return The result of the firing action
     */
    protected abstract ActionResult<ItemStack> fireWeapon(World world, EntityPlayer player, EnumHand hand, ItemStack stack);
    
    /**
     * Consumes ammo if available
     * 
     * @param player The player
     * @return Whether ammo was consumed
     */
    protected boolean consumeAmmo(EntityPlayer player) {
        if (player.func_184812_l_()) return true;
        
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack itemStack = player.field_71071_by.func_70301_a(i);
            if (itemStack.func_77973_b() == ammoItem) {
                itemStack.func_190918_g(1);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Consumes gunpowder by damaging the Sac item
     * 
     * @param player The player
     * @param durabilityReduction Amount of durability to reduce (normally 1 point per shot)
     * @return Whether powder was consumed
     */
    protected boolean consumePowder(EntityPlayer player, int durabilityReduction) {
        if (player.func_184812_l_()) return true;
        
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack itemStack = player.field_71071_by.func_70301_a(i);
            if (itemStack.func_77973_b() == ModItems.SAC_POUDRE) {
                int currentDamage = itemStack.func_77952_i();
                int maxDamage = itemStack.func_77958_k();
                
                // Check if the item has enough durability left
                if (currentDamage + durabilityReduction <= maxDamage) {
                    itemStack.func_77972_a(durabilityReduction, player);
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Consumes a default amount of gunpowder (1 durability point)
     * 
     * @param player The player
     * @return Whether powder was consumed
     */
    protected boolean consumePowder(EntityPlayer player) {
        return consumePowder(player, 1);
    }
    
    /**
     * Checks if the player has enough ammo
     * 
     * @param player The player
     * @return Whether the player has ammo
     */
    private boolean checkHasAmmo(EntityPlayer player) {
        if (player.func_184812_l_()) return true;
        
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack itemStack = player.field_71071_by.func_70301_a(i);
            if (itemStack.func_77973_b() == ammoItem) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Checks if the player has enough Sac powder
     * 
     * @param player The player
     * @param durabilityNeeded How much durability is needed
     * @return Whether the player has enough powder
     */
    private boolean checkHasPowder(EntityPlayer player, int durabilityNeeded) {
        if (player.func_184812_l_()) return true;
        
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack itemStack = player.field_71071_by.func_70301_a(i);
            if (itemStack.func_77973_b() == ModItems.SAC_POUDRE) {
                int currentDamage = itemStack.func_77952_i();
                int maxDamage = itemStack.func_77958_k();
                
                // Check if the item has enough durability left
                if (currentDamage + durabilityNeeded <= maxDamage) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Checks if the player has enough Sac powder (1 durability point)
     * 
     * @param player The player
     * @return Whether the player has enough powder
     */
    private boolean checkHasPowder(EntityPlayer player) {
        return checkHasPowder(player, 1);
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        
        if (!worldIn.field_72995_K && cooldownPassed(stack)) {
            // Only consume anything once both ammo and powder are known to be available
            if (checkHasAmmo(playerIn) && checkHasPowder(playerIn)
                    && consumeAmmo(playerIn) && consumePowder(playerIn)) {
                resetCooldown(stack);
                applyVisualCooldown(playerIn, stack);
                return fireWeapon(worldIn, playerIn, handIn, stack);
            } else {
                // Check what's missing and create appropriate messages
                boolean hasAmmo = checkHasAmmo(playerIn);
                boolean hasPowder = checkHasPowder(playerIn);
                
                // Display appropriate message(s)
                if (!hasAmmo) {
                    playerIn.func_145747_a(new TextComponentTranslation("message.no_ammo", 
                        new TextComponentTranslation(ammoItem.func_77658_a() + ".name").func_150254_d()));
                }
                
                if (!hasPowder) {
                    playerIn.func_145747_a(new TextComponentTranslation("message.no_powder", 
                        new TextComponentTranslation(ModItems.SAC_POUDRE.func_77658_a() + ".name").func_150254_d()));
                }
                
                return new ActionResult<ItemStack>(EnumActionResult.FAIL, stack);
            }
        }
        
        return new ActionResult<ItemStack>(EnumActionResult.PASS, stack);
    }
    
    /**
     * Applies one point of damage to the weapon
     * 
     * @param stack The item stack
     * @param player The player
     */
    public void damageWeapon(ItemStack stack, EntityPlayer player) {
        stack.func_77972_a(1, player);
    }
    
    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }
    
    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        if (stack.func_77952_i() >= stack.func_77958_k() && entityIn instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityIn;
            if (!worldIn.field_72995_K) {
                player.func_145747_a(new TextComponentTranslation("message.weapon_break", 
                        new TextComponentTranslation(this.func_77658_a() + ".name").func_150254_d()));
            }
            stack.func_190918_g(1);
        }
    }
    
    /**
     * Gets the maximum range of the weapon
     * 
     * @return The range in blocks
     */
    public float getRange() {
        return 24.0F; // Default 24 blocks range
    }
    
    /**
     * Checks if the projectile uses a parabolic path
     * 
     * @return Whether the projectile uses a parabolic path
     */
    public boolean usesParabolicPath() {
        return this.hasParabolicPath;
    }
    
    /**
     * Gets the velocity factor
     * 
     * @return The velocity factor
     */
    public float getVelocityFactor() {
        return this.velocityFactor;
    }
    
    /**
     * Gets the gravity value
     * 
     * @return The gravity value
     */
    public float getGravity() {
        return this.gravity;
    }
    
    /**
     * Gets the basic accuracy value
     * 
     * @return The accuracy value
     */
    public float getAccuracy() {
        return this.baseAccuracy;
    }
    
    /**
     * Gets the basic damage value
     * 
     * @return The damage value
     */
    public float getBaseDamage() {
        return this.baseDamage;
    }
}
