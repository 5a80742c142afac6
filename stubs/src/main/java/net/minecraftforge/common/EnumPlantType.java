// Stand-in for Forge 1.12.2's net.minecraftforge.common.EnumPlantType.
package net.minecraftforge.common;

public enum EnumPlantType {
	/**
	 * Only Crop; Forge also has Plains, Desert, Beach, Cave, Water, Nether.
	 */
	Crop
}
