/*
 * Implements a splint item that only players with the MEDIC job can use. A right-click runs the
 * job, cooldown and aiming checks, and if all pass it starts holding the item. When the hold
 * completes, the target is looked up again and given two potion effects. Both steps use
 * getTargetPlayer for aiming and share the static lastUseTime map: completion writes it and the
 * right-click reads it.
 */
package fr.garvania.common.items.jobs.medic.healing;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class AttelleItem extends Item {

    private static final int APPLY_DURATION = 100;
    private static final int EFFECT_DURATION = 240;
    private static final int COOLDOWN = 400;
    private static final double REACH_DISTANCE = 4.0;
    /**
     * Keyed by player UUID and shared by all instances. A missing entry reads as 0, so a player's
     * first use never hits the cooldown. Entries are only added or overwritten, never removed.
     */
    private static final Map<UUID, Long> lastUseTime = new HashMap<>();

    public AttelleItem() {
        this.setRegistryName("attelle");
        this.func_77655_b("attelle");
        this.func_77637_a(GarvaNia.ITEMS);
        this.func_77625_d(16);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return APPLY_DURATION;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);

        // Vérifier si le joueur a le métier MEDIC
        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (mpData == null || mpData.getJob() != GarvaNiaJobs.MEDIC) {
            if (!worldIn.field_72995_K) {
                playerIn.func_145747_a(new TextComponentString("§cVous devez être médecin pour utiliser cet objet !"));
            }
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }

        UUID playerUUID = playerIn.func_110124_au();
        long currentTime = System.currentTimeMillis();
        long lastUsed = lastUseTime.getOrDefault(playerUUID, 0L);
        if (currentTime - lastUsed < COOLDOWN) {
            if (!worldIn.field_72995_K) {
                long remainingCooldown = (COOLDOWN - (currentTime - lastUsed)) / 1000L;
                playerIn.func_145747_a(new TextComponentString("§cVous devez attendre encore " + remainingCooldown + " secondes !"));
            }
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }

        // This check only refuses early. The player who receives the effects is found again at
        // completion.
        EntityPlayer targetPlayer = getTargetPlayer(playerIn, REACH_DISTANCE);
        if (targetPlayer == null) {
            if (!worldIn.field_72995_K) {
                playerIn.func_145747_a(new TextComponentString("§cVous devez viser un joueur pour appliquer l'attelle !"));
            }
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }

        playerIn.func_184598_c(handIn);
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        if (!(entityLiving instanceof EntityPlayer)) {
            return stack;
        }

        EntityPlayer player = (EntityPlayer) entityLiving;
        if (!worldIn.field_72995_K) {
            // The ray is cast again here, so the effects go to whoever is aimed at when the hold
            // ends, not when it began. If no one is aimed at, nothing is consumed and no cooldown
            // is recorded.
            EntityPlayer targetPlayer = getTargetPlayer(player, REACH_DISTANCE);
            if (targetPlayer != null) {
                // Durations are in ticks, so 240 is 12 seconds at 20 ticks per second. The first
                // effect uses amplifier 1, the second amplifier 0.
                targetPlayer.func_70690_d(new PotionEffect(MobEffects.field_76428_l, EFFECT_DURATION, 1));
                targetPlayer.func_70690_d(new PotionEffect(MobEffects.field_76421_d, EFFECT_DURATION, 0));
                // The cooldown starts only after a successful application. It is stamped in
                // wall-clock milliseconds, the same clock the right-click check reads.
                lastUseTime.put(player.func_110124_au(), System.currentTimeMillis());
                player.func_145747_a(new TextComponentString("§aVous avez appliqué une attelle à " + targetPlayer.func_70005_c_()));
                targetPlayer.func_145747_a(new TextComponentString("§a" + player.func_70005_c_() + " vous a appliqué une attelle."));
                stack.func_190918_g(1);
            } else {
                player.func_145747_a(new TextComponentString("§cAucun joueur ciblé !"));
            }
        }
        return stack;
    }

    /**
     * Returns the first other player in scan order whose box the look ray crosses, not necessarily
     * the nearest one, or null if none.
     */
    private EntityPlayer getTargetPlayer(EntityPlayer player, double reach) {
        Vec3d eyePos = player.func_174824_e(1.0F);
        Vec3d lookVec = player.func_70676_i(1.0F);
        // For reach 4 and a look vector of (0, 0, 1), the segment runs from the eyes to 4 blocks
        // ahead along z.
        Vec3d endVec = eyePos.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
        // Only players inside the caller's box, enlarged by reach on each axis, are candidates for
        // the exact ray test.
        for (EntityPlayer otherPlayer : player.field_70170_p.func_72872_a(EntityPlayer.class, player.func_174813_aQ().func_72314_b(reach, reach, reach))) {
            if (otherPlayer != player) {
                float margin = 0.3F;
                // Each candidate's box is enlarged by 0.3 on each axis before the intercept test,
                // so a ray that narrowly misses still counts as a hit.
                if (otherPlayer.func_174813_aQ().func_72321_a(margin, margin, margin).func_72327_a(eyePos, endVec) != null) {
                    return otherPlayer;
                }
            }
        }
        return null;
    }
}
