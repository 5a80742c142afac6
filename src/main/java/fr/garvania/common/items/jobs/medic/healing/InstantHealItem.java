/*
 * A configurable healing item that heals either the other player the user is looking at when use
 * starts, or the user. On right-click, the server first checks a per-player cooldown capability
 * keyed by the item's registry name. A ray test then picks the nearest other player within 6
 * blocks, and that player's runtime entity ID is stored in the stack's NBT. When the use finishes,
 * the server heals that stored player or, with no ID, the user, then clears the ID, starts a
 * 5-second cooldown and consumes one item outside creative mode. A lost or dead target heals
 * nobody and costs neither the cooldown nor the item.
 */
package fr.garvania.common.items.jobs.medic.healing;

import fr.garvania.GarvaNia;
import fr.garvania.common.capability.mpcooldowns.IGarvaNiaCooldown;
import fr.garvania.common.capability.mpcooldowns.GarvaNiaCooldownStorage;
import fr.garvania.common.items.BaseItem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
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

public class InstantHealItem extends BaseItem {

    /**
     * Health points given to whoever is healed, shown with one decimal in messages and the
     * tooltip.
     */
    private final float healAmount;
    /**
     * Use duration in seconds; func_77626_a converts it to ticks.
     */
    private final int useTime;
    private static final int COOLDOWN = 5; // En secondes
    private static final double TARGET_RANGE = 6.0; // Portée pour *sélectionner* un joueur
    private static final String NBT_TARGET_KEY = "HealTargetID"; // Clé pour stocker l'ID du joueur ciblé

    public InstantHealItem(String name, float healAmount, int useTime) {
        super(name, GarvaNia.ITEMS);
        this.healAmount = healAmount;
        this.useTime = useTime;
        this.func_77625_d(16);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // Seconds to ticks at 20 ticks per second, so a useTime of 3 gives 60 ticks.
        return this.useTime * 20;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        boolean onCooldown = false;

        // Only the server reads the cooldown capability; on the client this whole block is
        // skipped.
        if (!worldIn.field_72995_K) {
            IGarvaNiaCooldown cooldowns = playerIn.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
            if (cooldowns != null) {
                long currentTime = System.currentTimeMillis();
                // The stored value is an end time in wall-clock milliseconds, written by
                // func_77654_b after a successful heal.
                long cooldownEndTime = cooldowns.getCooldown(getRegistryName().toString());
                if (cooldownEndTime > currentTime) {
                    onCooldown = true;
                    // Adding 999 rounds up: 4 001 ms left gives 5 seconds and 1 ms left gives 1,
                    // so a running cooldown never shows 0.
                    long remaining = (cooldownEndTime - currentTime + 999) / 1000;
                    playerIn.func_146105_b(new TextComponentTranslation("message.instanthealitem.cooldown", remaining), true);
                    return new ActionResult<>(EnumActionResult.FAIL, itemstack);
                }
            }
        }

        // The ray test runs on both sides, but only the server stores its result below.
        Entity target = getEntityInSight(playerIn, worldIn, TARGET_RANGE);
        boolean targetingPlayer = target instanceof EntityPlayer && target != playerIn;

        if (!worldIn.field_72995_K) {
            if (targetingPlayer) {
                NBTTagCompound nbt = itemstack.func_77978_p();
                if (nbt == null) {
                    nbt = new NBTTagCompound();
                    itemstack.func_77982_d(nbt);
                }
                // Stores the runtime entity ID, which func_77654_b resolves through the world's
                // entity lookup when the use ends.
                nbt.func_74768_a(NBT_TARGET_KEY, target.func_145782_y());
            } else {
                // Not aiming at another player clears any earlier target, and an emptied compound
                // is dropped so the stack carries no tag; a missing ID is what makes the finish
                // step heal the user.
                if (itemstack.func_77942_o()) {
                    itemstack.func_77978_p().func_82580_o(NBT_TARGET_KEY);
                    if (itemstack.func_77978_p().func_82582_d()) {
                        itemstack.func_77982_d(null);
                    }
                }
            }
        }

        playerIn.func_184598_c(handIn);
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        if (!(entityLiving instanceof EntityPlayer) || worldIn.field_72995_K) {
            return stack;
        }

        EntityPlayer playerUser = (EntityPlayer) entityLiving;
        EntityPlayer targetPlayer = null;
        boolean healedSomeone = false;
        NBTTagCompound nbt = stack.func_77978_p();
        // -1 marks "no stored target" and selects the self-heal branch.
        int targetId = -1;

        // 99 : n'importe quel tag numérique
        if (nbt != null && nbt.func_150297_b(NBT_TARGET_KEY, 99)) {
            targetId = nbt.func_74762_e(NBT_TARGET_KEY);
        }

        if (targetId != -1) {
            Entity targetEntity = worldIn.func_73045_a(targetId);
            // If the target left or died during the use, the ID resolves to nothing, a non-player
            // or a dead player; then nobody is healed and healedSomeone stays false.
            if (targetEntity instanceof EntityPlayer && targetEntity.func_70089_S()) {
                targetPlayer = (EntityPlayer) targetEntity;
                targetPlayer.func_70691_i(this.healAmount);
                healedSomeone = true;
                // Pitch varies randomly between 1.0 and 1.2; the null player argument plays the
                // sound to all nearby players, the user included.
                worldIn.func_184148_a(null, targetPlayer.field_70165_t, targetPlayer.field_70163_u, targetPlayer.field_70161_v, SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 0.8f, 1.0f + worldIn.field_73012_v.nextFloat() * 0.2f);
                playerUser.func_145747_a(new TextComponentTranslation("message.instanthealitem.heal.target.success", targetPlayer.func_70005_c_(), String.format("%.1f", this.healAmount)));
                targetPlayer.func_145747_a(new TextComponentTranslation("message.instanthealitem.heal.received", playerUser.func_70005_c_(), String.format("%.1f", this.healAmount)));
            } else {
                playerUser.func_145747_a(new TextComponentTranslation("message.instanthealitem.heal.target.lost"));
            }
            // The ID is removed whether or not the heal happened, so the next use starts from a
            // fresh ray test.
            if (nbt != null) {
                nbt.func_82580_o(NBT_TARGET_KEY);
                if (nbt.func_82582_d()) {
                    stack.func_77982_d(null);
                }
            }
        } else {
            targetPlayer = playerUser;
            targetPlayer.func_70691_i(this.healAmount);
            healedSomeone = true;
            worldIn.func_184148_a(null, playerUser.field_70165_t, playerUser.field_70163_u, playerUser.field_70161_v, SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 0.8f, 1.0f + worldIn.field_73012_v.nextFloat() * 0.2f);
            playerUser.func_145747_a(new TextComponentTranslation("message.instanthealitem.heal.self.success", String.format("%.1f", this.healAmount)));
        }

        // The cooldown and consumption only follow a heal; the end time is now plus 5 000 ms.
        if (healedSomeone) {
            IGarvaNiaCooldown cooldowns = playerUser.getCapability(GarvaNiaCooldownStorage.MP_COOLDOWN_CAPABILITY, null);
            if (cooldowns != null) {
                cooldowns.setCooldown(getRegistryName().toString(), System.currentTimeMillis() + (COOLDOWN * 1000L));
            }

            // Players in creative mode keep the item.
            if (!playerUser.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
        }

        return stack;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // Each line fills a translation key with its value; the cooldown is shown in seconds and
        // the use time in seconds as configured.
        tooltip.add(new TextComponentTranslation("tooltip.instantheal.heal", String.format("%.1f", this.healAmount)).func_150254_d());
        tooltip.add(new TextComponentTranslation("tooltip.instantheal.duration", this.useTime).func_150254_d());
        tooltip.add(new TextComponentTranslation("tooltip.instantheal.cooldown", COOLDOWN).func_150254_d());
    }

    /**
     * Returns the nearest collidable other player whose hitbox the view ray crosses within range,
     * or null. With range 6, the ray ends 6 blocks ahead of the eyes, and only hits closer than 36
     * squared blocks can become the pick.
     */
    @Nullable
    private EntityPlayer getEntityInSight(EntityPlayer player, World world, double range) {
        Vec3d eyePos = player.func_174824_e(1.0F);
        Vec3d lookVec = player.func_70676_i(1.0F);
        Vec3d endVec = eyePos.func_178787_e(lookVec.func_186678_a(range));

        Entity pointedEntity = null;
        Vec3d hitVec = null;
        double closestDistSq = range * range;

        // The candidate box is the user's hitbox stretched along the look vector by the range,
        // then grown by one block in each direction so that players beside the ray are still
        // tested.
        AxisAlignedBB searchBox = player.func_174813_aQ()
                .func_72321_a(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range)
                .func_72314_b(1.0D, 1.0D, 1.0D);

        List<Entity> list = world.func_72839_b(player, searchBox);

        for (Entity entityCheck : list) {
            if (entityCheck.func_70067_L() && entityCheck instanceof EntityPlayer && entityCheck != player) {
                // Each candidate's box is enlarged by its collision border size before the ray
                // test.
                AxisAlignedBB entityBox = entityCheck.func_174813_aQ().func_186662_g(entityCheck.func_70111_Y());
                RayTraceResult intercept = entityBox.func_72327_a(eyePos, endVec);
                
                // Eyes inside a candidate's box count as distance 0; the first such player wins,
                // since no later one can beat 0.
                if (entityBox.func_72318_a(eyePos)) {
                    if (0.0D < closestDistSq) {
                        pointedEntity = entityCheck;
                        hitVec = intercept == null ? eyePos : intercept.field_72307_f;
                        closestDistSq = 0.0D;
                    }
                } else if (intercept != null) {
                    // Squared distances avoid a square root; comparing against the starting value
                    // range * range keeps hits beyond the range out.
                    double distSq = eyePos.func_72436_e(intercept.field_72307_f);
                    if (distSq < closestDistSq) {
                        pointedEntity = entityCheck;
                        hitVec = intercept.field_72307_f;
                        closestDistSq = distSq;
                    }
                }
            }
        }
        
        // Only EntityPlayer instances are ever assigned, so the cast holds; the result is null
        // when nothing was hit.
        return (EntityPlayer) pointedEntity;
    }
}
