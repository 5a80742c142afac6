// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemFood.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Eaten in 32 ticks by a player who can eat; it feeds the heal amount and saturation. */
public class ItemFood extends Item {

	private final int healAmount;
	private final float saturation;

	public ItemFood(int amount, float saturation, boolean isWolfFood) {
		this.healAmount = amount;
		this.saturation = saturation;
	}

	/** onItemUseFinish: one is eaten */
	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
		if (entityLiving instanceof EntityPlayer) {
			((EntityPlayer) entityLiving).func_71024_bL().func_75122_a(this.func_150905_g(stack), this.func_150906_h(stack));
		}
		stack.func_190918_g(1);
		return stack;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	/** onItemRightClick: starts eating when the player can */
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack held = playerIn.func_184586_b(handIn);
		if (playerIn.func_71043_e(false)) {
			playerIn.func_184598_c(handIn);
			return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, held);
		}
		return new ActionResult<ItemStack>(EnumActionResult.FAIL, held);
	}

	/** getHealAmount */
	public int func_150905_g(ItemStack stack) {
		return this.healAmount;
	}

	/** getSaturationModifier */
	public float func_150906_h(ItemStack stack) {
		return this.saturation;
	}
}
