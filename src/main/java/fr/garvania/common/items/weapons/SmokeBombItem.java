package fr.garvania.common.items.weapons;

import fr.garvania.GarvaNia;
import fr.garvania.common.entity.EntitySmokeBomb;
import fr.garvania.common.utils.CooldownUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

/**
 * Bombe fumigène : lance une EntitySmokeBomb qui libère un nuage de fumée à l'impact.
 */
public class SmokeBombItem extends Item {

    private static final String COOLDOWN_ID = "item.smoke_bomb";
    private static final long COOLDOWN_DURATION = 5000L;

    public SmokeBombItem() {
        this.setRegistryName("smoke_bomb");
        this.func_77655_b("smoke_bomb");

        this.func_77637_a(GarvaNia.WEAPONS);
        this.func_77625_d(16);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);

        if (!CooldownUtils.cooldownPassed(playerIn, COOLDOWN_ID)) {
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }

        CooldownUtils.setCooldown(playerIn, COOLDOWN_ID, this, COOLDOWN_DURATION);

        if (!playerIn.field_71075_bZ.field_75098_d) {
            itemstack.func_190918_g(1);
        }

        worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187827_fP, SoundCategory.PLAYERS, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        if (!worldIn.field_72995_K) {
            EntitySmokeBomb smokeBomb = new EntitySmokeBomb(worldIn, playerIn);
            smokeBomb.func_184538_a(playerIn, playerIn.field_70125_A, playerIn.field_70177_z, -20.0F, 0.8F, 1.0F);
            worldIn.func_72838_d(smokeBomb);
        }

        playerIn.func_71029_a(StatList.func_188057_b(this));
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }
}
