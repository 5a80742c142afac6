package fr.garvania.common.items.weapons;

import fr.garvania.GarvaNia;
import fr.garvania.common.entity.EntityDynamite;
import fr.garvania.common.utils.CooldownUtils;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/**
 * Dynamite : la métadonnée est la puissance (variante) de l'EntityDynamite lancée.
 */
public class ItemDynamite extends Item {

    // Une variante par puissance d'explosion d'EntityDynamite
    public static final String[] VARIANTS = { "1", "2", "3", "4", "5", "6", "7", "8" };

    private static final String COOLDOWN_ID = "item.dynamite";
    private static final long COOLDOWN_DURATION = 5000L;

    public ItemDynamite() {
        this.setRegistryName("dynamite");
        this.func_77655_b("dynamite");

        this.func_77637_a(GarvaNia.WEAPONS);
        this.func_77625_d(16);
        this.func_77627_a(true);
        this.func_77656_e(0);
    }

    public static int getVariant(ItemStack stack) {
        int meta = stack.func_77960_j();
        return (meta < 0 || meta >= VARIANTS.length) ? 0 : meta;
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (this.func_194125_a(tab)) {
            for (int i = 0; i < VARIANTS.length; i++) {
                items.add(new ItemStack(this, 1, i));
            }
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return super.func_77658_a() + "." + VARIANTS[getVariant(stack)];
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);

        if (!CooldownUtils.cooldownPassed(playerIn, COOLDOWN_ID)) {
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }

        CooldownUtils.setCooldown(playerIn, COOLDOWN_ID, this, COOLDOWN_DURATION);

        int variant = getVariant(itemstack);

        if (!playerIn.field_71075_bZ.field_75098_d) {
            itemstack.func_190918_g(1);
        }

        worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187827_fP, SoundCategory.PLAYERS, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        if (!worldIn.field_72995_K) {
            EntityDynamite dynamite = new EntityDynamite(worldIn, playerIn, variant);
            dynamite.func_184538_a(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, -20.0F, 0.8F, 1.0F);
            worldIn.func_72838_d(dynamite);
        }

        playerIn.func_71029_a(StatList.func_188057_b(this));
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }
}
