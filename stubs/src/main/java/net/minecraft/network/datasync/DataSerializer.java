// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.DataSerializer.
package net.minecraft.network.datasync;

public interface DataSerializer<T> {

	/** createKey */
	DataParameter<T> func_187161_a(int id);

	/** copyValue */
	T func_192717_a(T value);
}
