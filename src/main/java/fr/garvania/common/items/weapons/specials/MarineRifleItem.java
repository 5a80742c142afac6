/*
 * Right-click handler that always reports FAIL: it returns the off-hand stack for off-hand use and
 * the main-hand stack otherwise.
 */
package fr.garvania.common.items.weapons.specials;

import fr.garvania.common.items.weapons.BaseItemSword;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class MarineRifleItem extends BaseItemSword {

    public MarineRifleItem(String name, ToolMaterial mat, float attackDamage, int durability) {
        super(name, mat, attackDamage, durability);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        // Off-hand use is rejected at once.
        if(handIn == EnumHand.OFF_HAND) {
            return ActionResult.newResult(EnumActionResult.FAIL, playerIn.func_184592_cb());
        }

        // Only main-hand use reaches here, so the main-hand stack is read directly.
        ItemStack stack = playerIn.func_184614_ca();

        if(!worldIn.field_72995_K) {

        }

        return ActionResult.newResult(EnumActionResult.FAIL, stack);
    }
}
