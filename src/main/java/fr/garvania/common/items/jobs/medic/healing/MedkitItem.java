package fr.garvania.common.items.jobs.medic.healing;

import fr.garvania.GarvaNia;
import fr.garvania.common.capability.knockout.IKOState;
import fr.garvania.common.capability.knockout.KOStateStorage;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.capability.playermodifications.IPlayerModifications;
import fr.garvania.common.capability.playermodifications.PlayerModificationsStorage;
import fr.garvania.common.handlers.PlayerKOHandler;
import fr.garvania.common.items.BaseItem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class MedkitItem extends BaseItem {

    // Constants
    private static final int USE_DURATION_SECONDS = 10;
    private static final int COOLDOWN_SECONDS = 60;
    private static final double TARGET_RANGE = 3.0;
    private static final String NBT_TARGET_KEY = "MedkitTargetID";

    public MedkitItem(String name) {
        super(name, GarvaNia.ITEMS, 1);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 200;
    }
    

    // Animation when held
    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    // When player right-clicks with medkit in their hand
@Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // No client cooldown check needed here, server handles logic

        if (!worldIn.field_72995_K) {
            // --- Server-side cooldown check ---
            IGarvaNiaCooldown cooldowns = playerIn.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
            if (cooldowns != null) {
                long currentTime = System.currentTimeMillis();
                // Use the item's registry name (converted to String) as the cooldown identifier
                long cooldownEndTime = cooldowns.getCooldown(this.getRegistryName().toString());

                if (cooldownEndTime > currentTime) {
                    long remainingSeconds = (cooldownEndTime - currentTime + 999) / 1000;
                    playerIn.func_146105_b(new TextComponentTranslation("message.medkit.cooldown", remainingSeconds), true);
                    return new ActionResult<>(EnumActionResult.FAIL, itemstack);
                }
            }
        }
        // --- End Server-side cooldown check ---

        // Client-side target preview / Target acquisition for server
        Entity target = getEntityInSight(playerIn, worldIn, TARGET_RANGE);

        if (!worldIn.field_72995_K) {
            // --- Server-side target acquisition ---
            if (target instanceof EntityPlayer && target != playerIn) {
                EntityPlayer targetPlayer = (EntityPlayer) target;
                if (PlayerKOHandler.isPlayerInKO(targetPlayer)) {
                    // Valid KO target: Store entity ID in NBT
                    NBTTagCompound nbt = itemstack.func_77978_p();
                    if (nbt == null) {
                        nbt = new NBTTagCompound();
                        itemstack.func_77982_d(nbt);
                    }
                    nbt.func_74768_a(NBT_TARGET_KEY, target.func_145782_y());
                    playerIn.func_184598_c(handIn); // Start using
                    worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187713_n, SoundCategory.PLAYERS, 0.5F, 0.9F);
                    return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
                } else {
                    playerIn.func_146105_b(new TextComponentTranslation("message.medkit.target_not_ko", targetPlayer.func_70005_c_()), true);
                    return new ActionResult<>(EnumActionResult.FAIL, itemstack);
                }
            } else {
                playerIn.func_146105_b(new TextComponentTranslation("message.medkit.no_valid_target"), true);
                return new ActionResult<>(EnumActionResult.FAIL, itemstack);
            }
        } else {
            // --- Client-side ---
            if (target instanceof EntityPlayer && target != playerIn) {
                playerIn.func_184598_c(handIn); // Start using visually
                return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
            } else {
                return new ActionResult<>(EnumActionResult.FAIL, itemstack);
            }
        }
    }

    // Server-side logic when item use finishes (successfully)
    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        if (entityLiving instanceof EntityPlayer && !worldIn.field_72995_K) {
            EntityPlayer playerUser = (EntityPlayer) entityLiving;
            EntityPlayer targetPlayer = null;
            boolean revivedSomeone = false;

            // Retrieve target ID from NBT
            NBTTagCompound nbt = stack.func_77978_p();
            int targetId = -1;
            if (nbt != null && nbt.func_150297_b(NBT_TARGET_KEY, 99)) { // 99 matches any numeric tag type
                targetId = nbt.func_74762_e(NBT_TARGET_KEY);
                Entity targetEntity = worldIn.func_73045_a(targetId);

                // Validate target
                if (targetEntity instanceof EntityPlayer && targetEntity != playerUser && targetEntity.func_70089_S()) {
                    targetPlayer = (EntityPlayer) targetEntity;

                    // Re-check conditions on completion
                    double dist = playerUser.func_70068_e(targetPlayer);
                    if (dist > 9.9) { // Slight buffer over the squared target range
                        playerUser.func_145747_a(new TextComponentTranslation("message.medkit.target.outofrange", targetPlayer.func_70005_c_()));
                    } else if (PlayerKOHandler.isPlayerInKO(targetPlayer)) {
                        // Perform the revive using the new capability system
                        IKOState koState = targetPlayer.getCapability(KOStateStorage.KO_STATE_CAPABILITY, null);
                        IPlayerModifications playerModifications = targetPlayer.getCapability(PlayerModificationsStorage.PLAYER_MODIFICATIONS_CAPABILITY, null);
                        
                        if (koState != null && playerModifications != null) {
                            koState.setKOState(false);
                            playerModifications.setPose("default");
                            
                            if (targetPlayer instanceof EntityPlayerMP) {
                                koState.clientSync((EntityPlayerMP) targetPlayer);
                                playerModifications.clientSync((EntityPlayerMP) targetPlayer);
                                // Remove the natural KO effects
                                PlayerKOHandler.removeNaturalKOEffects((EntityPlayerMP) targetPlayer);
                            }
                            
                            revivedSomeone = true;

                            // Effects & Messages
                            worldIn.func_184148_a(null, targetPlayer.field_70165_t, targetPlayer.field_70163_u, targetPlayer.field_70161_v, SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 1.0F, 1.2F);
                            worldIn.func_184148_a(null, targetPlayer.field_70165_t, targetPlayer.field_70163_u, targetPlayer.field_70161_v, SoundEvents.field_191263_gW, SoundCategory.PLAYERS, 0.8F, 1.0F);

                            playerUser.func_145747_a(new TextComponentTranslation("message.medkit.revive.success", targetPlayer.func_70005_c_()));
                            targetPlayer.func_145747_a(new TextComponentTranslation("message.medkit.revived", playerUser.func_70005_c_()));
                        } else {
                            playerUser.func_145747_a(new TextComponentTranslation("message.medkit.error.capability", targetPlayer.func_70005_c_()));
                        }
                    } else {
                        playerUser.func_145747_a(new TextComponentTranslation("message.medkit.target_not_ko", targetPlayer.func_70005_c_()));
                    }
                } else {
                    playerUser.func_145747_a(new TextComponentTranslation("message.medkit.target.lost"));
                }

                // Handle cooldown and duty only if someone was successfully revived
                if (revivedSomeone) {
                    // --- Apply Cooldown to player's capability ---
                    IGarvaNiaCooldown cooldowns = playerUser.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
                    if (cooldowns != null) {
                        long currentTime = System.currentTimeMillis();
                        long endTime = currentTime + (COOLDOWN_SECONDS * 1000L);
                        cooldowns.setCooldown(this.getRegistryName().toString(), endTime);
                    }
                    // --------------------------------------------

                    // --- Consume item ---
                    if (!playerUser.field_71075_bZ.field_75098_d) { // Don't consume in creative
                         stack.func_190918_g(1); // Decrease stack size
                    }
                    // --------------------
                }

                // Clear target ID from NBT regardless of success
                if (nbt != null) {
                    nbt.func_82580_o(NBT_TARGET_KEY); // Remove the target key
                    // If NBT is now empty, remove the tag entirely
                    if (nbt.func_82582_d()) {
                        stack.func_77982_d(null);
                    }
                }
            }
        }
        return stack; // Return the potentially modified stack (or empty if consumed)
    }

    // Called when item use is stopped before finishing
    // Runs on both Client and Server
    @Override
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
        if (!worldIn.field_72995_K && entityLiving instanceof EntityPlayer) {
            // Clear stored target from NBT when action stops
            // The actual revive logic is handled in onItemUseFinish for completion
            NBTTagCompound nbt = stack.func_77978_p();
            if (nbt != null && nbt.func_74764_b(NBT_TARGET_KEY)) {
                nbt.func_82580_o(NBT_TARGET_KEY);
                // Clean up empty tag
                if (nbt.func_82582_d()) {
                    stack.func_77982_d(null);
                }
            }
        }
    }

    // Add tooltip information (Client-side)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        tooltip.add(new TextComponentTranslation("tooltip.medkit.info.revive").func_150254_d());
        tooltip.add(new TextComponentTranslation("tooltip.medkit.info.duration", USE_DURATION_SECONDS).func_150254_d());
        // Use %.1f for one decimal place
        tooltip.add(new TextComponentTranslation("tooltip.medkit.info.range", String.format("%.1f", TARGET_RANGE)).func_150254_d());
        tooltip.add(new TextComponentTranslation("tooltip.medkit.info.cooldown", COOLDOWN_SECONDS).func_150254_d());
    }
    
    /**
     * Helper method to find the player directly in the crosshair.
     * Returns null if no player is within range and directly targeted.
     */
    @Nullable
    private EntityPlayer getEntityInSight(EntityPlayer player, World world, double range) {
        // Get eye position and look vector
        net.minecraft.util.math.Vec3d eyePos = player.func_174824_e(1.0F);
        net.minecraft.util.math.Vec3d lookVec = player.func_70676_i(1.0F);
        net.minecraft.util.math.Vec3d endVec = eyePos.func_178787_e(lookVec.func_186678_a(range));

        Entity pointedEntity = null;
        double closestDistSq = range * range;

        // Find entities in a box around the player
        java.util.List<Entity> list = world.func_72839_b(player, player.func_174813_aQ()
.func_72321_a(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range)
.func_72314_b(1.0D, 1.0D, 1.0D));

        for (Entity entityCheck : list) {
            // Check if the entity is collidable, is a player, and is not the player itself
            if (entityCheck.func_70067_L() && entityCheck instanceof EntityPlayer && entityCheck != player) {
                // Get entity bounding box and expand it slightly by its collision border size
                
                AxisAlignedBB entityBox = entityCheck.func_174813_aQ().func_186662_g(entityCheck.func_70111_Y());

                // Check for ray intersection with the expanded entity box
                RayTraceResult intercept = entityBox.func_72327_a(eyePos, endVec);

                // Check if player is already inside the entity's expanded box
                if (entityBox.func_72318_a(eyePos)) {
                    if (0.0D < closestDistSq) {
                        pointedEntity = entityCheck;
                        closestDistSq = 0.0D;
                    }
                }
                // If not inside, check if the ray hit the entity
                else if (intercept != null) {
                    double distSq = eyePos.func_72436_e(intercept.field_72307_f);
                    // If this entity is closer than any previous hit, update the target
                    if (distSq < closestDistSq) {
                        pointedEntity = entityCheck;
                        closestDistSq = distSq;
                    }
                }
            }
        }
        
        // Return the closest player found within range, or null if none was hit
        return (EntityPlayer) pointedEntity; // Return the entity found
    }
}
