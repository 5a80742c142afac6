// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemFood.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemFood extends Item {

	/** itemUseDuration */
	public final int field_77855_a;
	private final int healAmount;
	private final float saturation;
	private final boolean field_77856_bY;
	private boolean field_77852_bZ;
	private PotionEffect field_77851_ca;
	private float field_77858_cd;

	public ItemFood(int amount, float saturation, boolean isWolfFood) {
		this.field_77855_a = 32;
		this.healAmount = amount;
		this.field_77856_bY = isWolfFood;
		this.saturation = saturation;
	}

	/** onItemUseFinish: a player eats one (creative players keep it) */
	@Override
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
		if (entityLiving instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) entityLiving;
			player.func_71024_bL().func_75122_a(this.func_150905_g(stack), this.func_150906_h(stack));
			this.func_77849_c(stack, worldIn, player);
			if (!player.field_71075_bZ.field_75098_d) {
				stack.func_190918_g(1);
			}
		} else {
			stack.func_190918_g(1);
		}
		return stack;
	}

	/** onFoodEaten: the food's potion effect, if any, by chance */
	protected void func_77849_c(ItemStack stack, World worldIn, EntityPlayer player) {
		if (this.field_77851_ca != null && player.func_70681_au().nextFloat() < this.field_77858_cd) {
			player.func_70690_d(new PotionEffect(this.field_77851_ca));
		}
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	/** onItemRightClick: starts eating when the player can */
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack held = playerIn.func_184586_b(handIn);
		if (playerIn.func_71043_e(this.field_77852_bZ)) {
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
