// Stand-in for Minecraft 1.12.2's net.minecraft.client.settings.KeyBinding.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A key bound to an action: its key code, whether it is held, and how many presses are not yet consumed.
 * Key events come through setKeyBindState/onTick (by key code), as the keyboard would feed them.
 */
public class KeyBinding implements Comparable<KeyBinding> {
	private static final List<KeyBinding> KEYBIND_ARRAY = new ArrayList<KeyBinding>();
	private static final Map<Integer, List<KeyBinding>> HASH = new HashMap<Integer, List<KeyBinding>>();
	private final String keyDescription;
	private final String keyCategory;
	private int keyCode;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) {
		this.keyDescription = description;
		this.keyCode = keyCode;
		this.keyCategory = category;
		KEYBIND_ARRAY.add(this);
		hash(this);
	}

	private static void hash(KeyBinding kb) {
		List<KeyBinding> list = HASH.get(kb.keyCode);
		if (list == null) {
			list = new ArrayList<KeyBinding>();
			HASH.put(kb.keyCode, list);
		}
		list.add(kb);
	}

	/** onTick: a press of the key with this code. */
	public static void press(int keyCode) {
		if (keyCode != 0) {
			List<KeyBinding> list = HASH.get(keyCode);
			if (list != null) {
				for (KeyBinding kb : list) {
					++kb.pressTime;
				}
			}
		}
	}

	/** setKeyBindState: the key with this code is down or up. */
	public static void setKeyDown(int keyCode, boolean pressed) {
		if (keyCode != 0) {
			List<KeyBinding> list = HASH.get(keyCode);
			if (list != null) {
				for (KeyBinding kb : list) {
					kb.pressed = pressed;
				}
			}
		}
	}

	/** resetKeyBindingArrayAndHash: re-keys every binding by its current key code. */
	public static void func_74508_b() {
		HASH.clear();
		for (KeyBinding kb : KEYBIND_ARRAY) {
			hash(kb);
		}
	}

	/** isKeyDown */
	public boolean func_151470_d() {
		return this.pressed;
	}

	/** isPressed: consumes one press. */
	public boolean func_151468_f() {
		if (this.pressTime == 0) {
			return false;
		}
		--this.pressTime;
		return true;
	}

	/** getKeyCode */
	public int func_151463_i() {
		return this.keyCode;
	}

	/** setKeyCode */
	public void func_151462_b(int keyCode) {
		this.keyCode = keyCode;
	}

	@Override
	public int compareTo(KeyBinding other) {
		int c = this.keyCategory.compareTo(other.keyCategory);
		return c != 0 ? c : this.keyDescription.compareTo(other.keyDescription);
	}
}
