// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.ItemStackHelper.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {

	/** getAndSplit: takes amount off the stack at index */
	public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int amount) {
		return index >= 0 && index < stacks.size() && !stacks.get(index).func_190926_b() && amount > 0
				? stacks.get(index).splitStack(amount) : ItemStack.field_190927_a;
	}

	/** getAndRemove: the stack at index, leaving it empty */
	public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
		return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
	}

	/** saveAllItems: "Items", a list of stacks with their "Slot" */
	public static NBTTagCompound func_191282_a(NBTTagCompound tag, NonNullList<ItemStack> list) {
		return func_191281_a(tag, list, true);
	}

	/** saveAllItems, the list left out when all empty unless saveEmpty */
	public static NBTTagCompound func_191281_a(NBTTagCompound tag, NonNullList<ItemStack> list, boolean saveEmpty) {
		NBTTagList items = new NBTTagList();
		for (int i = 0; i < list.size(); ++i) {
			ItemStack stack = list.get(i);
			if (!stack.func_190926_b()) {
				NBTTagCompound slot = new NBTTagCompound();
				slot.setByte("Slot", (byte) i);
				stack.writeToNBT(slot);
				items.appendTag(slot);
			}
		}
		if (!items.func_82582_d() || saveEmpty) {
			tag.func_74782_a("Items", items);
		}
		return tag;
	}

	/** loadAllItems */
	public static void func_191283_b(NBTTagCompound tag, NonNullList<ItemStack> list) {
		NBTTagList items = tag.getTagList("Items", 10);
		for (int i = 0; i < items.tagCount(); ++i) {
			NBTTagCompound slot = items.getCompoundTagAt(i);
			int j = slot.getByte("Slot") & 255;
			if (j >= 0 && j < list.size()) {
				list.set(j, new ItemStack(slot));
			}
		}
	}
}
