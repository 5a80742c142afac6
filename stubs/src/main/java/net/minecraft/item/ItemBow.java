// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBow.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Held to draw, released to shoot one of the player's arrows where they look; a full draw (20 ticks) shoots fastest. */
public class ItemBow extends Item {

	public ItemBow() {
		this.func_77625_d(1);
	}

	/** the first stack of arrows in the player's inventory */
	private static ItemStack findArrows(EntityPlayer player) {
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			if (stack.func_77973_b() == Items.ARROW) {
				return stack;
			}
		}
		return ItemStack.field_190927_a;
	}

	/** onPlayerStoppedUsing: shoots when drawn at least 2 ticks */
	@Override
	public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
		if (!(entityLiving instanceof EntityPlayer)) return;
		EntityPlayer player = (EntityPlayer) entityLiving;
		ItemStack arrows = findArrows(player);
		float draw = Math.min(1.0F, (this.func_77626_a(stack) - timeLeft) / 20.0F);
		if (arrows.func_190926_b() || draw < 0.1F) return;

		if (!worldIn.field_72995_K) {
			EntityArrow arrow = this.customizeArrow(new EntityArrow(worldIn, player) {
			});
			float speed = draw * 3.0F;
			double pitch = Math.toRadians(player.field_70125_A);
			double yaw = Math.toRadians(player.field_70177_z);
			arrow.field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * speed;
			arrow.field_70181_x = -Math.sin(pitch) * speed;
			arrow.field_70179_y = Math.cos(yaw) * Math.cos(pitch) * speed;
			stack.func_77972_a(1, player);
			worldIn.func_72838_d(arrow);
		}
		arrows.func_190918_g(1);
	}

	/** getMaxItemUseDuration: an hour, drawn until released */
	@Override
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}

	/** onItemRightClick: starts drawing if the player has arrows */
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack held = playerIn.func_184586_b(handIn);
		if (findArrows(playerIn).func_190926_b()) {
			return new ActionResult<ItemStack>(EnumActionResult.FAIL, held);
		}
		playerIn.func_184598_c(handIn);
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, held);
	}

	/** Forge: a hook to change the arrow before it flies */
	public EntityArrow customizeArrow(EntityArrow arrow) {
		return arrow;
	}
}
