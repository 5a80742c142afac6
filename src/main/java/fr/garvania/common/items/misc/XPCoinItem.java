/*
 * Implements a consumable coin that stores experience in its NBT tag, either as points under "xp"
 * or as levels under "xpLevel". The tooltip lists whichever tags are present. Right-clicking
 * spends one coin, credits the player and syncs the mod's player data capability to that player.
 * Tooltip and use share the same two key strings, so both must change together.
 */
package fr.garvania.common.items.misc;

import fr.garvania.common.api.utils.NBTUtils;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.items.BaseItem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class XPCoinItem extends BaseItem {

    public XPCoinItem() {
        super("xp_coin", CreativeTabs.field_78026_f);
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        NBTTagCompound nbt = NBTUtils.getOrCreateTag(stack);
        String xpNBTID = "xp";
        String xpLevellNBTID = "xpLevel";

        // The tags are checked independently, so a coin carrying both shows two lines even though
        // using it applies only one.
        if (nbt.func_74764_b(xpNBTID)) {
            int xpAmount = nbt.func_74762_e(xpNBTID);
            tooltip.add(new TextComponentTranslation("tooltip.xp_amount", xpAmount).func_150254_d());
        }

        if (nbt.func_74764_b(xpLevellNBTID)) {
            int xpLevelAmount = nbt.func_74762_e(xpLevellNBTID);
            tooltip.add(new TextComponentTranslation("tooltip.xp_level_amount", xpLevelAmount).func_150254_d());
        }
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack itemInHand = playerIn.func_184586_b(handIn);

        // All crediting happens inside this branch, where the player is cast to EntityPlayerMP.
        // Otherwise the method falls through to PASS without touching the stack.
        if (!playerIn.field_70170_p.field_72995_K) {
            EntityPlayerMP playerMP = (EntityPlayerMP) playerIn;
            IGarvaNiaData capability = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

            // Without the capability there is nothing to credit or sync, so the coin is refused
            // and kept.
            if (capability == null) {
                return ActionResult.newResult(EnumActionResult.FAIL, itemInHand);
            }

            NBTTagCompound nbt = NBTUtils.getOrCreateTag(itemInHand);

            String xpNBTID = "xp";
            String xpLevellNBTID = "xpLevel";

            // "xp" takes priority over "xpLevel": a coin with both tags credits only its points,
            // and a coin with neither returns PASS unchanged.
            if (nbt.func_74764_b(xpNBTID)) {
                int xpAmount = nbt.func_74762_e(xpNBTID);

                // Points go through PlayerUtils, while levels go to the capability's addLevel, so
                // the two kinds take different routes.
                PlayerUtils.addXpToPlayer(playerMP, xpAmount);
                // One coin is spent per use, and the returned result carries the shrunken stack.
                itemInHand.func_190918_g(1);
                worldIn.func_184133_a(null, playerIn.func_180425_c(), SoundEvents.field_187604_bf,
                        SoundCategory.PLAYERS, 1f, 1f);
                capability.clientSync(playerMP);

                return ActionResult.newResult(EnumActionResult.SUCCESS, itemInHand);

            } else if (nbt.func_74764_b(xpLevellNBTID)) {
                int xpLevelAmount = nbt.func_74762_e(xpLevellNBTID);

                capability.addLevel(xpLevelAmount);
                itemInHand.func_190918_g(1);
                worldIn.func_184133_a(null, playerIn.func_180425_c(), SoundEvents.field_187604_bf,
                        SoundCategory.PLAYERS, 1f, 1f);
                capability.clientSync(playerMP);

                return ActionResult.newResult(EnumActionResult.SUCCESS, itemInHand);
            }
        }

        return ActionResult.newResult(EnumActionResult.PASS, itemInHand);
    }
}
