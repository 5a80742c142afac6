// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.IContainerListener.
package net.minecraft.inventory;

public interface IContainerListener {

	/** sendWindowProperty */
	void func_71112_a(Container containerIn, int varToUpdate, int newValue);

	/** sendAllWindowProperties */
	void func_175173_a(Container containerIn, IInventory inventory);
}
