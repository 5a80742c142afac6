// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.ContainerPlayer.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

/** The player's own screen: 0 craft result, 1-4 a 2x2 grid, 5-8 armor (head..feet), 9-35 main, 36-44 hotbar, 45 offhand. */
public class ContainerPlayer extends Container {

	private static final EntityEquipmentSlot[] VALID_EQUIPMENT_SLOTS = new EntityEquipmentSlot[] {EntityEquipmentSlot.HEAD,
			EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};

	/** craftMatrix */
	public InventoryCrafting field_75181_e = new InventoryCrafting(this, 2, 2);
	/** craftResult */
	public InventoryCraftResult field_75179_f = new InventoryCraftResult();
	/** isLocalWorld */
	public boolean field_75180_g;
	private final EntityPlayer field_82862_h;

	public ContainerPlayer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer playerIn) {
		this.field_75180_g = localWorld;
		this.field_82862_h = playerIn;
		this.func_75146_a(new SlotCrafting(playerInventory.field_70458_d, this.field_75181_e, this.field_75179_f, 0, 154, 28));

		for (int i = 0; i < 2; ++i) {
			for (int j = 0; j < 2; ++j) {
				this.func_75146_a(new Slot(this.field_75181_e, j + i * 2, 98 + j * 18, 18 + i * 18));
			}
		}

		for (int k = 0; k < 4; ++k) {
			final EntityEquipmentSlot slot = VALID_EQUIPMENT_SLOTS[k];
			this.func_75146_a(new Slot(playerInventory, 36 + (3 - k), 8, 8 + k * 18) {
				@Override
				public int func_75219_a() {
					return 1;
				}

				@Override
				public boolean func_75214_a(ItemStack stack) {
					return stack.func_77973_b() instanceof ItemArmor && ((ItemArmor) stack.func_77973_b()).func_185083_B_() == slot;
				}
			});
		}

		for (int l = 0; l < 3; ++l) {
			for (int j1 = 0; j1 < 9; ++j1) {
				this.func_75146_a(new Slot(playerInventory, j1 + (l + 1) * 9, 8 + j1 * 18, 84 + l * 18));
			}
		}

		for (int i1 = 0; i1 < 9; ++i1) {
			this.func_75146_a(new Slot(playerInventory, i1, 8 + i1 * 18, 142));
		}

		this.func_75146_a(new Slot(playerInventory, 40, 77, 62));
	}

	/** onCraftMatrixChanged: the result of the 2x2 grid */
	@Override
	public void func_75130_a(IInventory inventoryIn) {
		this.field_75179_f.func_70299_a(0, CraftingManager.func_82787_a(this.field_75181_e, this.field_82862_h.field_70170_p));
		this.field_75179_f.func_193056_a(CraftingManager.func_192413_b(this.field_75181_e, this.field_82862_h.field_70170_p));
		super.func_75130_a(inventoryIn);
	}

	/** onContainerClosed: the grid goes back to the player */
	@Override
	public void func_75134_a(EntityPlayer playerIn) {
		super.func_75134_a(playerIn);
		this.field_75179_f.func_174888_l();
		if (!this.field_75180_g) {
			this.func_193327_a(playerIn, playerIn.field_70170_p, this.field_75181_e);
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn) {
		return true;
	}

	/** transferStackInSlot: result and grid to the inventory, armor to its slot, main and hotbar to each other */
	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		ItemStack itemstack = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d()) {
			ItemStack itemstack1 = slot.func_75211_c();
			itemstack = itemstack1.func_77946_l();
			EntityEquipmentSlot armorSlot = itemstack.func_77973_b() instanceof ItemArmor
					? ((ItemArmor) itemstack.func_77973_b()).func_185083_B_() : null;

			if (index == 0) {
				if (!this.func_75135_a(itemstack1, 9, 45, true)) return ItemStack.field_190927_a;
				slot.func_75220_a(itemstack1, itemstack);
			} else if (index >= 1 && index < 5) {
				if (!this.func_75135_a(itemstack1, 9, 45, false)) return ItemStack.field_190927_a;
			} else if (index >= 5 && index < 9) {
				if (!this.func_75135_a(itemstack1, 9, 45, false)) return ItemStack.field_190927_a;
			} else if (armorSlot != null && !this.field_75151_b.get(8 - armorSlot.getIndex()).func_75216_d()) {
				int i = 8 - armorSlot.getIndex();
				if (!this.func_75135_a(itemstack1, i, i + 1, false)) return ItemStack.field_190927_a;
			} else if (index >= 9 && index < 36) {
				if (!this.func_75135_a(itemstack1, 36, 45, false)) return ItemStack.field_190927_a;
			} else if (index >= 36 && index < 45) {
				if (!this.func_75135_a(itemstack1, 9, 36, false)) return ItemStack.field_190927_a;
			} else if (!this.func_75135_a(itemstack1, 9, 45, false)) {
				return ItemStack.field_190927_a;
			}

			if (itemstack1.func_190926_b()) {
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}
			if (itemstack1.func_190916_E() == itemstack.func_190916_E()) {
				return ItemStack.field_190927_a;
			}
			ItemStack taken = slot.func_190901_a(playerIn, itemstack1);
			if (index == 0 && !taken.func_190926_b()) {
				playerIn.func_71019_a(taken, false);
			}
		}
		return itemstack;
	}

	/** canMergeSlot: not into the result */
	@Override
	public boolean func_94530_a(ItemStack stack, Slot slotIn) {
		return slotIn.inventory != this.field_75179_f && super.func_94530_a(stack, slotIn);
	}
}
