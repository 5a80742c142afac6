// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.DataSerializers.
package net.minecraft.network.datasync;

/**
 * These serializers encode nothing, unlike the game's.
 */
public class DataSerializers {

	/** VARINT */
	public static final DataSerializer<Integer> field_187192_b = new DataSerializer<Integer>() {
	};
	/** FLOAT */
	public static final DataSerializer<Float> field_187193_c = new DataSerializer<Float>() {
	};
	/** BOOLEAN */
	public static final DataSerializer<Boolean> field_187198_h = new DataSerializer<Boolean>() {
	};
}
