// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.InventoryPlayer.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/** Slots 0-35 main (0-8 hotbar), 36-39 armour (feet to head), 40 off hand. */
public class InventoryPlayer implements IInventory {

	/** mainInventory */
	public final NonNullList<ItemStack> mainInventory = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
	/** armorInventory */
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	/** offHandInventory */
	public final NonNullList<ItemStack> offHandInventory = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(this.mainInventory, this.field_70460_b, this.offHandInventory);
	/** currentItem */
	public int field_70461_c;
	/** player */
	public EntityPlayer field_70458_d;
	private ItemStack itemStack = ItemStack.field_190927_a;
	private int timesChanged;

	public InventoryPlayer(EntityPlayer playerIn) {
		this.field_70458_d = playerIn;
	}

	/** getCurrentItem */
	public ItemStack getCurrentItem() {
		return this.field_70461_c >= 0 && this.field_70461_c < 9 ? this.mainInventory.get(this.field_70461_c) : ItemStack.field_190927_a;
	}

	/** getFirstEmptyStack */
	public int func_70447_i() {
		for (int i = 0; i < this.mainInventory.size(); ++i) {
			if (this.mainInventory.get(i).func_190926_b()) {
				return i;
			}
		}
		return -1;
	}

	private boolean canMergeStacks(ItemStack stack1, ItemStack stack2) {
		return !stack1.func_190926_b() && stack1.func_77973_b() == stack2.func_77973_b()
				&& (!stack1.getHasSubtypes() || stack1.func_77960_j() == stack2.func_77960_j())
				&& ItemStack.func_77970_a(stack1, stack2) && stack1.isStackable()
				&& stack1.func_190916_E() < stack1.func_77976_d() && stack1.func_190916_E() < this.func_70297_j_();
	}

	/** storeItemStack: first slot holding the same item with room left. */
	public int func_70432_d(ItemStack stack) {
		if (this.canMergeStacks(this.func_70301_a(this.field_70461_c), stack)) {
			return this.field_70461_c;
		}
		if (this.canMergeStacks(this.func_70301_a(40), stack)) {
			return 40;
		}
		for (int i = 0; i < this.mainInventory.size(); ++i) {
			if (this.canMergeStacks(this.mainInventory.get(i), stack)) {
				return i;
			}
		}
		return -1;
	}

	/** addItemStackToInventory: merges into matching stacks then empty slots; what fits leaves the given stack. */
	public boolean func_70441_a(ItemStack stack) {
		return this.func_191971_c(-1, stack);
	}

	/** add */
	public boolean func_191971_c(int slot, ItemStack stack) {
		if (stack.func_190926_b()) {
			return false;
		}
		if (stack.func_77951_h()) {
			if (slot == -1) {
				slot = this.func_70447_i();
			}
			if (slot >= 0) {
				this.mainInventory.set(slot, stack.func_77946_l());
				stack.func_190920_e(0);
				return true;
			}
			if (this.field_70458_d != null && this.field_70458_d.field_71075_bZ.field_75098_d) {
				stack.func_190920_e(0);
				return true;
			}
			return false;
		}
		int before;
		do {
			before = stack.func_190916_E();
			if (slot == -1) {
				stack.func_190920_e(this.storePartialItemStack(stack));
			} else {
				stack.func_190920_e(this.addResource(slot, stack));
			}
		} while (!stack.func_190926_b() && stack.func_190916_E() < before);
		if (stack.func_190916_E() == before && this.field_70458_d != null && this.field_70458_d.field_71075_bZ.field_75098_d) {
			stack.func_190920_e(0);
			return true;
		}
		return stack.func_190916_E() < before;
	}

	private int storePartialItemStack(ItemStack stack) {
		int slot = this.func_70432_d(stack);
		if (slot == -1) {
			slot = this.func_70447_i();
		}
		return slot == -1 ? stack.func_190916_E() : this.addResource(slot, stack);
	}

	private int addResource(int slot, ItemStack stack) {
		int count = stack.func_190916_E();
		ItemStack current = this.func_70301_a(slot);
		if (current.func_190926_b()) {
			current = stack.func_77946_l();
			current.func_190920_e(0);
			this.func_70299_a(slot, current);
		}
		int room = Math.min(current.func_77976_d(), this.func_70297_j_()) - current.func_190916_E();
		int moved = Math.min(count, room);
		if (moved <= 0) {
			return count;
		}
		current.func_190917_f(moved);
		return count - moved;
	}

	/** placeItemBackInInventory: what does not fit is dropped at the player's feet. */
	public void func_191975_a(World worldIn, ItemStack stack) {
		if (worldIn != null && worldIn.field_72995_K) {
			return;
		}
		while (!stack.func_190926_b()) {
			int slot = this.func_70432_d(stack);
			if (slot == -1) {
				slot = this.func_70447_i();
			}
			if (slot == -1) {
				if (this.field_70458_d != null) {
					this.field_70458_d.func_71019_a(stack, false);
				}
				break;
			}
			int room = stack.func_77976_d() - this.func_70301_a(slot).func_190916_E();
			if (this.func_191971_c(slot, stack.splitStack(room))) {
				continue;
			}
			if (this.field_70458_d != null) {
				this.field_70458_d.func_71019_a(stack, false);
			}
			break;
		}
	}

	/** decrementAnimations: items in the inventory tick. */
	public void tickItems() {
		for (NonNullList<ItemStack> list : this.allInventories) {
			for (int i = 0; i < list.size(); ++i) {
				ItemStack stack = list.get(i);
				if (!stack.func_190926_b() && this.field_70458_d != null) {
					stack.tickInInventory(this.field_70458_d.field_70170_p, this.field_70458_d, i, this.field_70461_c == i);
				}
			}
		}
	}

	/** writeToNBT */
	public NBTTagList writeToNBT(NBTTagList list) {
		for (int i = 0; i < this.func_70302_i_(); ++i) {
			ItemStack stack = this.func_70301_a(i);
			if (!stack.func_190926_b()) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.setByte("Slot", (byte) i);
				stack.writeToNBT(tag);
				list.appendTag(tag);
			}
		}
		return list;
	}

	/** readFromNBT */
	public void readFromNBT(NBTTagList list) {
		this.func_174888_l();
		for (int i = 0; i < list.tagCount(); ++i) {
			NBTTagCompound tag = list.getCompoundTagAt(i);
			int slot = tag.getByte("Slot") & 255;
			ItemStack stack = new ItemStack(tag);
			if (!stack.func_190926_b() && slot < this.func_70302_i_()) {
				this.func_70299_a(slot, stack);
			}
		}
	}

	/** getItemStack: the stack held by the mouse cursor. */
	public ItemStack getCursorStack() {
		return this.itemStack;
	}

	/** setItemStack */
	public void setCursorStack(ItemStack stack) {
		this.itemStack = stack;
	}

	private NonNullList<ItemStack> listFor(int index) {
		if (index < 36) {
			return this.mainInventory;
		}
		if (index < 40) {
			return this.field_70460_b;
		}
		return this.offHandInventory;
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
		for (NonNullList<ItemStack> list : this.allInventories) {
			for (ItemStack stack : list) {
				if (!stack.func_190926_b()) {
					return false;
				}
			}
		}
		return true;
	}

	/** getStackInSlot */
	public ItemStack func_70301_a(int index) {
		if (index < 0 || index >= this.func_70302_i_()) {
			return ItemStack.field_190927_a;
		}
		return this.listFor(index).get(offsetFor(index));
	}

	/** decrStackSize */
	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = this.func_70301_a(index);
		if (stack.func_190926_b() || count <= 0) {
			return ItemStack.field_190927_a;
		}
		ItemStack split = stack.splitStack(count);
		if (stack.func_190926_b()) {
			this.listFor(index).set(offsetFor(index), ItemStack.field_190927_a);
		}
		this.func_70296_d();
		return split;
	}

	/** deleteStack */
	public void func_184437_d(ItemStack stack) {
		for (NonNullList<ItemStack> list : this.allInventories) {
			for (int i = 0; i < list.size(); ++i) {
				if (list.get(i) == stack) {
					list.set(i, ItemStack.field_190927_a);
					return;
				}
			}
		}
	}

	/** removeStackFromSlot */
	public ItemStack func_70304_b(int index) {
		ItemStack stack = this.func_70301_a(index);
		if (!stack.func_190926_b()) {
			this.listFor(index).set(offsetFor(index), ItemStack.field_190927_a);
		}
		return stack;
	}

	/** setInventorySlotContents */
	public void func_70299_a(int index, ItemStack stack) {
		if (index < 0 || index >= this.func_70302_i_()) {
			return;
		}
		this.listFor(index).set(offsetFor(index), stack == null ? ItemStack.field_190927_a : stack);
		this.func_70296_d();
	}

	/** getInventoryStackLimit */
	public int func_70297_j_() {
		return 64;
	}

	/** markDirty */
	public void func_70296_d() {
		++this.timesChanged;
	}

	/** isUsableByPlayer */
	public boolean func_70300_a(EntityPlayer player) {
		return this.field_70458_d != null && !this.field_70458_d.field_70128_L && player.func_70068_e(this.field_70458_d) <= 64.0D;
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
		return "container.inventory";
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
