// Stand-in for Minecraft 1.12.2's net.minecraft.profiler.Profiler.
package net.minecraft.profiler;

import java.util.ArrayDeque;
import java.util.Deque;

/** Suit la pile des sections ouvertes ; ne mesure rien. */
public class Profiler {
	private final Deque<String> sections = new ArrayDeque<String>();

	public void func_76320_a(String name) {
		sections.push(name);
	}

	public void func_76319_b() {
		if (!sections.isEmpty()) {
			sections.pop();
		}
	}

	public void func_76318_c(String name) {
		func_76319_b();
		func_76320_a(name);
	}
}
