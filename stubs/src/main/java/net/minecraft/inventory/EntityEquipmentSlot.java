// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.EntityEquipmentSlot.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
	MAINHAND(Type.HAND, 0, 0, "mainhand"),
	OFFHAND(Type.HAND, 1, 5, "offhand"),
	FEET(Type.ARMOR, 0, 1, "feet"),
	LEGS(Type.ARMOR, 1, 2, "legs"),
	CHEST(Type.ARMOR, 2, 3, "chest"),
	HEAD(Type.ARMOR, 3, 4, "head");

	private final Type slotType;
	private final int index;
	private final int slotIndex;
	private final String name;

	private EntityEquipmentSlot(Type slotType, int index, int slotIndex, String name) {
		this.slotType = slotType;
		this.index = index;
		this.slotIndex = slotIndex;
		this.name = name;
	}

	/** getSlotType */
	public Type func_188453_a() {
		return this.slotType;
	}

	/** getIndex: within its type (armor 0 feet .. 3 head) */
	public int func_188454_b() {
		return this.index;
	}

	/** getSlotIndex */
	public int func_188452_c() {
		return this.slotIndex;
	}

	/** getName */
	public String func_188450_d() {
		return this.name;
	}

	/** fromString */
	public static EntityEquipmentSlot func_188451_a(String targetName) {
		for (EntityEquipmentSlot slot : values()) {
			if (slot.func_188450_d().equals(targetName)) return slot;
		}
		throw new IllegalArgumentException("Invalid slot '" + targetName + "'");
	}

	public static enum Type {
		HAND, ARMOR;
	}
}
