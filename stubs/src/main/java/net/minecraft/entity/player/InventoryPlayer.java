// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.InventoryPlayer.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour (feet to head), 40 off hand; and the stack on the cursor of a screen. */
public class InventoryPlayer implements IInventory {

	public final NonNullList<ItemStack> mainInventory = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	/** armorInventory */
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> offHandInventory = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(this.mainInventory, this.field_70460_b, this.offHandInventory);
	/** currentItem */
	public int field_70461_c;
	/** player */
	public EntityPlayer field_70458_d;
	private ItemStack cursorStack = ItemStack.field_190927_a;

	public InventoryPlayer(EntityPlayer playerIn) {
		this.field_70458_d = playerIn;
	}

	/** The selected hotbar stack. */
	public ItemStack getCurrentItem() {
		return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.mainInventory.get(this.field_70461_c) : ItemStack.field_190927_a;
	}

	/** addItemStackToInventory: onto the same items of the main inventory, then into empty slots; what fits leaves the
	 * given stack. True if any of it went in. */
	public boolean func_70441_a(ItemStack stack) {
		int before = stack.func_190916_E();
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); ++pass) {
			for (int i = 0; i < this.mainInventory.size() && !stack.func_190926_b(); ++i) {
				ItemStack there = this.mainInventory.get(i);
				int limit = Math.min(stack.func_77976_d(), this.func_70297_j_());
				if (pass == 0 && !there.func_190926_b() && there.func_77973_b() == stack.func_77973_b()
						&& there.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(there, stack)) {
					int n = Math.min(stack.func_190916_E(), limit - there.func_190916_E());
					if (n > 0) {
						there.func_190917_f(n);
						stack.func_190918_g(n);
					}
				} else if (pass == 1 && there.func_190926_b()) {
					ItemStack part = stack.func_77946_l();
					part.func_190920_e(Math.min(limit, stack.func_190916_E()));
					stack.func_190918_g(part.func_190916_E());
					this.mainInventory.set(i, part);
				}
			}
		}
		return stack.func_190926_b() || stack.func_190916_E() < before;
	}

	/** placeItemBackInInventory: what does not fit drops at the player's feet. */
	public void func_191975_a(World worldIn, ItemStack stack) {
		this.func_70441_a(stack);
		if (!stack.func_190926_b()) {
			this.field_70458_d.func_71019_a(stack, false);
		}
	}

	/** Each stack of the inventory ticks in it (its item's onUpdate). */
	public void tickItems() {
		for (NonNullList<ItemStack> list : this.allInventories) {
			for (int i = 0; i < list.size(); ++i) {
				ItemStack stack = list.get(i);
				if (!stack.func_190926_b()) {
					stack.func_77973_b().func_77663_a(stack, this.field_70458_d.field_70170_p, this.field_70458_d, i,
							list == this.mainInventory && this.field_70461_c == i);
				}
			}
		}
	}

	/** Every non-empty stack, with its "Slot", into the list. */
	public NBTTagList writeToNBT(NBTTagList list) {
		for (int i = 0; i < this.func_70302_i_(); ++i) {
			ItemStack stack = this.func_70301_a(i);
			if (!stack.func_190926_b()) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.func_74768_a("Slot", i);
				stack.writeToNBT(tag);
				list.appendTag(tag);
			}
		}
		return list;
	}

	/** The stacks that writeToNBT wrote, in their slots; the others left empty. */
	public void readFromNBT(NBTTagList list) {
		this.func_174888_l();
		for (int i = 0; i < list.tagCount(); ++i) {
			NBTTagCompound tag = list.getCompoundTagAt(i);
			this.func_70299_a(tag.func_74762_e("Slot"), new ItemStack(tag));
		}
	}

	/** The stack held by the cursor of an open screen. */
	public ItemStack getCursorStack() {
		return this.cursorStack;
	}

	public void setCursorStack(ItemStack stack) {
		this.cursorStack = stack;
	}

	private NonNullList<ItemStack> listFor(int index) {
		return index < 36 ? this.mainInventory : index < 40 ? this.field_70460_b : this.offHandInventory;
	}

	private static int offsetFor(int index) {
		return index < 36 ? index : index < 40 ? index - 36 : index - 40;
	}

	// IInventory

	/** getSizeInventory */
	public int func_70302_i_() {
		return 41;
	}

	/** isEmpty */
	public boolean func_191420_l() {
		for (int i = 0; i < this.func_70302_i_(); ++i) {
			if (!this.func_70301_a(i).func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	/** getStackInSlot */
	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < this.func_70302_i_() ? this.listFor(index).get(offsetFor(index)) : ItemStack.field_190927_a;
	}

	/** decrStackSize */
	public ItemStack func_70298_a(int index, int count) {
		return index >= 0 && index < this.func_70302_i_() ? ItemStackHelper.func_188382_a(this.listFor(index), offsetFor(index), count)
				: ItemStack.field_190927_a;
	}

	/** removeStackFromSlot */
	public ItemStack func_70304_b(int index) {
		return index >= 0 && index < this.func_70302_i_() ? ItemStackHelper.func_188383_a(this.listFor(index), offsetFor(index))
				: ItemStack.field_190927_a;
	}

	/** setInventorySlotContents */
	public void func_70299_a(int index, ItemStack stack) {
		if (index >= 0 && index < this.func_70302_i_()) {
			this.listFor(index).set(offsetFor(index), stack);
		}
	}

	/** getInventoryStackLimit */
	public int func_70297_j_() {
		return 64;
	}

	/** markDirty */
	public void func_70296_d() {
	}

	/** isUsableByPlayer: the player's own */
	public boolean func_70300_a(EntityPlayer player) {
		return player == this.field_70458_d;
	}

	/** openInventory */
	public void func_174889_b(EntityPlayer player) {
	}

	/** closeInventory */
	public void func_174886_c(EntityPlayer player) {
	}

	/** isItemValidForSlot */
	public boolean func_94041_b(int index, ItemStack stack) {
		return true;
	}

	/** getField */
	public int func_174887_a_(int id) {
		return 0;
	}

	/** setField */
	public void func_174885_b(int id, int value) {
	}

	/** getFieldCount */
	public int func_174890_g() {
		return 0;
	}

	/** clear */
	public void func_174888_l() {
		for (NonNullList<ItemStack> list : this.allInventories) {
			list.clear();
		}
	}

	/** getName */
	public String func_70005_c_() {
		return "Inventory";
	}

	/** hasCustomName */
	public boolean func_145818_k_() {
		return false;
	}

	/** getDisplayName */
	public ITextComponent func_145748_c_() {
		return new TextComponentString(this.func_70005_c_());
	}
}
