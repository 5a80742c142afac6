// Stand-in for Minecraft 1.12.2's net.minecraft.profiler.Profiler.
package net.minecraft.profiler;

/** Measures nothing here: the sections the client code opens and closes have no effect. */
public class Profiler {

	/** startSection */
	public void func_76320_a(String name) {
	}

	/** endSection */
	public void func_76319_b() {
	}

	/** endStartSection */
	public void func_76318_c(String name) {
	}
}
