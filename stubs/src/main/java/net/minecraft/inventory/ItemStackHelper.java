// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.ItemStackHelper.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {

	/** getAndSplit: takes up to amount off the stack at index, into a new stack */
	public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int amount) {
		if (index < 0 || index >= stacks.size() || stacks.get(index).func_190926_b() || amount <= 0) {
			return ItemStack.field_190927_a;
		}
		ItemStack stack = stacks.get(index);
		ItemStack part = stack.func_77946_l();
		part.func_190920_e(Math.min(amount, stack.func_190916_E()));
		stack.func_190918_g(part.func_190916_E());
		return part;
	}

	/** getAndRemove: the stack at index, leaving it empty */
	public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
		return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
	}

	/** saveAllItems: "Items", a list of the non-empty stacks with their "Slot" */
	public static NBTTagCompound func_191282_a(NBTTagCompound tag, NonNullList<ItemStack> list) {
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < list.size(); ++i) {
			ItemStack stack = list.get(i);
			if (!stack.func_190926_b()) {
				NBTTagCompound slot = new NBTTagCompound();
				slot.func_74768_a("Slot", i);
				stack.writeToNBT(slot);
				items.appendTag(slot);
			}
		}
		tag.func_74782_a("Items", items);
		return tag;
	}

	/** loadAllItems */
	public static void func_191283_b(NBTTagCompound tag, NonNullList<ItemStack> list) {
		NBTTagList items = tag.getTagList("Items", 10);
		for (int i = 0; i < items.tagCount(); ++i) {
			NBTTagCompound slot = items.getCompoundTagAt(i);
			int j = slot.func_74762_e("Slot");
			if (j < list.size()) {
				list.set(j, new ItemStack(slot));
			}
		}
	}
}
