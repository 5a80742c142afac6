// Stand-in for Minecraft 1.12.2's net.minecraft.client.settings.KeyBinding.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A key bound to an action: its key code, whether it is held, and how many presses are not yet consumed.
 * Key events come through setKeyDown and press (by key code), as the keyboard would feed them.
 */
public class KeyBinding {
	private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
	private static final Map<Integer, List<KeyBinding>> BY_CODE = new HashMap<Integer, List<KeyBinding>>();
	private int keyCode;
	private boolean pressed;
	private int pressTime;

	/**
	 * Description and category are ignored here; Minecraft keeps both and also indexes bindings by
	 * description.
	 */
	public KeyBinding(String description, int keyCode, String category) {
		this.keyCode = keyCode;
		ALL.add(this);
		byCode(this);
	}

	private static void byCode(KeyBinding kb) {
		List<KeyBinding> list = BY_CODE.get(kb.keyCode);
		if (list == null) {
			list = new ArrayList<KeyBinding>();
			BY_CODE.put(kb.keyCode, list);
		}
		list.add(kb);
	}

	/** A press of the key with this code: one more press for each binding of it. */
	public static void press(int keyCode) {
		List<KeyBinding> list = BY_CODE.get(keyCode);
		if (list != null) {
			for (KeyBinding kb : list) {
				++kb.pressTime;
			}
		}
	}

	/** The key with this code is down or up. */
	public static void setKeyDown(int keyCode, boolean down) {
		List<KeyBinding> list = BY_CODE.get(keyCode);
		if (list != null) {
			for (KeyBinding kb : list) {
				kb.pressed = down;
			}
		}
	}

	/** resetKeyBindingArrayAndHash: re-keys every binding by its current key code. */
	public static void func_74508_b() {
		BY_CODE.clear();
		for (KeyBinding kb : ALL) {
			byCode(kb);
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
}
