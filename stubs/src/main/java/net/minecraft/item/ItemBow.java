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

/** Held to draw (72000 ticks max), released to shoot an arrow from the player's ammo; the draw sets the speed. */
public class ItemBow extends Item {

	public ItemBow() {
		this.maxStackSize = 1;
		this.func_77656_e(384);
		this.func_77637_a(net.minecraft.creativetab.CreativeTabs.field_78037_j);
	}

	/** findAmmo: offhand, main hand, then the inventory */
	private ItemStack func_185060_a(EntityPlayer player) {
		if (this.func_185058_h_(player.func_184586_b(EnumHand.OFF_HAND))) {
			return player.func_184586_b(EnumHand.OFF_HAND);
		}
		if (this.func_185058_h_(player.func_184586_b(EnumHand.MAIN_HAND))) {
			return player.func_184586_b(EnumHand.MAIN_HAND);
		}
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
			ItemStack stack = player.field_71071_by.func_70301_a(i);
			if (this.func_185058_h_(stack)) {
				return stack;
			}
		}
		return ItemStack.field_190927_a;
	}

	/** isArrow */
	protected boolean func_185058_h_(ItemStack stack) {
		return stack.func_77973_b() instanceof ItemArrow || stack.func_77973_b() == Items.ARROW;
	}

	/** onPlayerStoppedUsing: shoots when drawn enough */
	@Override
	public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
		if (!(entityLiving instanceof EntityPlayer)) return;
		EntityPlayer player = (EntityPlayer) entityLiving;
		boolean creative = player.field_71075_bZ.field_75098_d;
		ItemStack ammo = this.func_185060_a(player);
		if (ammo.func_190926_b() && !creative) return;
		if (ammo.func_190926_b()) {
			ammo = new ItemStack(Items.ARROW);
		}
		float velocity = func_185059_b(this.func_77626_a(stack) - timeLeft);
		if ((double) velocity < 0.1D) return;

		if (!worldIn.field_72995_K) {
			ItemArrow itemarrow = ammo.func_77973_b() instanceof ItemArrow ? (ItemArrow) ammo.func_77973_b() : new ItemArrow();
			EntityArrow arrow = itemarrow.func_185052_a(worldIn, ammo, player);
			arrow = this.customizeArrow(arrow);
			float speed = velocity * 3.0F;
			double pitch = Math.toRadians(player.field_70125_A);
			double yaw = Math.toRadians(player.field_70177_z);
			arrow.field_70159_w = -Math.sin(yaw) * Math.cos(pitch) * speed;
			arrow.field_70181_x = -Math.sin(pitch) * speed;
			arrow.field_70179_y = Math.cos(yaw) * Math.cos(pitch) * speed;
			arrow.field_70159_w += player.field_70159_w;
			arrow.field_70179_y += player.field_70179_y;
			if (!player.field_70122_E) {
				arrow.field_70181_x += player.field_70181_x;
			}
			stack.func_77972_a(1, player);
			worldIn.func_72838_d(arrow);
		}
		if (!creative) {
			ammo.func_190918_g(1);
			if (ammo.func_190926_b()) {
				player.field_71071_by.func_184437_d(ammo);
			}
		}
	}

	/** getArrowVelocity: 0..1 from the ticks drawn */
	public static float func_185059_b(int charge) {
		float f = (float) charge / 20.0F;
		f = (f * f + f * 2.0F) / 3.0F;
		return f > 1.0F ? 1.0F : f;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}

	/** onItemRightClick: starts drawing if there is ammo (or in creative) */
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
		ItemStack held = playerIn.func_184586_b(handIn);
		boolean hasAmmo = !this.func_185060_a(playerIn).func_190926_b();
		if (!playerIn.field_71075_bZ.field_75098_d && !hasAmmo) {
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
