/*
 * Defines a consumable item that a player holds to use and that is refused while it is on the
 * player's cooldown. When use finishes on the server, it applies a 400-tick custom regeneration
 * effect, starts a 1200-tick cooldown and removes one item from the stack. The effect instance
 * counts its own updates and swaps itself for a 40-tick nausea effect at the 400th.
 */
package fr.garvania.common.items.jobs.medic.consumables;

import fr.garvania.GarvaNia;
import fr.garvania.common.init.ModPotions;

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

public class CigaretteItem extends Item {

    private static final int CIGARETTE_COOLDOWN = 1200; // 60 secondes en ticks
    /**
     * Also serves as the regeneration effect's duration, so the nausea switch lands at the end of
     * that effect.
     */
    private static final int NAUSEA_DELAY = 400; // 20 secondes en ticks

    public CigaretteItem() {
        this.setRegistryName("cigarette");
        this.func_77655_b("cigarette");
        this.func_77637_a(GarvaNia.ITEMS);
        this.func_77625_d(16);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BOW;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // The refusal message is sent only when field_72995_K is false, which keeps it to one copy
        // per click.
        if (playerIn.func_184811_cZ().func_185141_a(this)) {
            if (!worldIn.field_72995_K) {
                playerIn.func_145747_a(new TextComponentString("§cVous devez attendre avant de pouvoir utiliser cet objet à nouveau!"));
            }
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }
        playerIn.func_184598_c(handIn);
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        // Non-player users get the stack back untouched, with no effects and nothing consumed.
        if (!(entityLiving instanceof EntityPlayer)) {
            return stack;
        }
        EntityPlayer player = (EntityPlayer) entityLiving;
        // Effects, cooldown and stack shrinking all happen only when field_72995_K is false.
        if (!worldIn.field_72995_K) {
            // Appliquer les effets :
            // 20 secondes de régénération
            // Ensuite, NAUSEA_DELAY ticks (20 sec) après l'application, l'effet de nausée se déclenche.
            player.func_70690_d(new PotionEffect(ModPotions.ENERGY_REGEN_EFFECT, NAUSEA_DELAY, 0) {
                // Each effect instance keeps its own counter, so every use starts counting again
                // from zero.
                private int ticksElapsed = 0;
                @Override
                public boolean func_76455_a(EntityLivingBase entityIn) {
                    ticksElapsed++;
                    if (ticksElapsed == NAUSEA_DELAY) {
                        // Any nausea already running is removed first, so the new 40-tick effect
                        // starts fresh.
                        entityIn.func_184589_d(MobEffects.field_76431_k);
                        entityIn.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 40, 0, false, true));
                        return false;
                    }
                    return super.func_76455_a(entityIn);
                }
            });

            // Appliquer un cooldown de CIGARETTE_COOLDOWN (1 minute)
            player.func_184811_cZ().func_185145_a(this, CIGARETTE_COOLDOWN);
            // Runs after the cooldown is set, so the next click is refused even if items remain.
            stack.func_190918_g(1);
        }
        return stack;
    }
}
