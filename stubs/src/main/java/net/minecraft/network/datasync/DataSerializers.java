// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.DataSerializers.
package net.minecraft.network.datasync;

/** No client runs here, so the serializers only create keys and copy (immutable) values. */
public class DataSerializers {

	/** VARINT */
	public static final DataSerializer<Integer> field_187192_b = new Simple<Integer>();
	/** FLOAT */
	public static final DataSerializer<Float> field_187193_c = new Simple<Float>();
	/** BOOLEAN */
	public static final DataSerializer<Boolean> field_187198_h = new Simple<Boolean>();

	private static class Simple<T> implements DataSerializer<T> {

		@Override
		public DataParameter<T> func_187161_a(int id) {
			return new DataParameter<T>(id, this);
		}

		@Override
		public T func_192717_a(T value) {
			return value;
		}
	}
}
