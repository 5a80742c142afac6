/*
 * A healing cream: holding use for 60 ticks gives the player 30 seconds of level-one Regeneration,
 * sends a chat confirmation and consumes one item. Its cooldown does not use the vanilla tracker.
 * Instead, a static map stores each player UUID with the wall-clock millisecond of that player's
 * last finished use, and every instance of the class shares it. Right-click reads the map and
 * finishing the use writes it.
 */
package fr.garvania.common.items.jobs.medic.healing;

import fr.garvania.GarvaNia;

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
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class CremeDeSoinItem extends Item {

    private static final int APPLY_DURATION = 60; // Durée d'application
    private static final int EFFECT_DURATION = 600; // Durée de l'effet de régénération (30 secondes)
    private static final int COOLDOWN = 100; // Cooldown après l'utilisation, en millisecondes

    /**
     * Written only on the server in func_77654_b and keyed by UUID, so the cooldown follows the
     * player across stacks and across instances.
     */
    private static final Map<UUID, Long> lastUseTime = new HashMap<>();

    public CremeDeSoinItem() {
        this.setRegistryName("creme_de_soin");
        this.func_77655_b("creme_de_soin");
        this.func_77637_a(GarvaNia.ITEMS);
        this.func_77625_d(16);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return APPLY_DURATION; // Durée d'application
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);

        // Vérifier si le joueur est dans la période de cooldown
        UUID playerUUID = playerIn.func_110124_au();
        long currentTime = System.currentTimeMillis();
        // A player with no entry gets 0, so the elapsed time equals the full epoch time and the
        // check passes.
        long lastUsed = lastUseTime.getOrDefault(playerUUID, 0L);

        // Example: last use at 10 000 ms and now at 10 050 ms gives 50 < 100, so the use is
        // refused.
        if ((currentTime - lastUsed) < COOLDOWN) {
            if (!worldIn.field_72995_K) {
                // Integer division truncates the remaining milliseconds to whole seconds.
                long remainingCooldown = (COOLDOWN - (currentTime - lastUsed)) / 1000; // En secondes
                playerIn.func_145747_a(new TextComponentString("§cVous devez attendre encore " + remainingCooldown + " secondes !"));
            }
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }

        playerIn.func_184598_c(handIn); // Commencer l'application
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        // Only players are healed; any other entity gets the stack back unchanged.
        if (!(entityLiving instanceof EntityPlayer)) {
            return stack;
        }

        EntityPlayer player = (EntityPlayer) entityLiving;
        // Ajouter l'effet de régénération
        if (!worldIn.field_72995_K) {
            // Amplifier 0 is Regeneration I; 600 ticks is 30 seconds at 20 ticks per second.
            player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, EFFECT_DURATION, 0));

            // Appliquer un cooldown
            lastUseTime.put(player.func_110124_au(), System.currentTimeMillis());

            // Message à l'utilisateur
            player.func_145747_a(new TextComponentString("§aVous avez appliqué de la crème de soin. Effet de régénération activé."));

            stack.func_190918_g(1); // Consommer l'item
        }
        return stack;
    }
}
