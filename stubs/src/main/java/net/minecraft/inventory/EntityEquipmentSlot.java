// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.EntityEquipmentSlot.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
	MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

	/** Index within its kind: hands 0 main, 1 off; armour 0 feet .. 3 head. */
	public int getIndex() {
		return this.ordinal() < 2 ? this.ordinal() : this.ordinal() - 2;
	}
}
