// Stand-in for Minecraft 1.12.2's net.minecraft.util.ActionResult.
package net.minecraft.util;

public class ActionResult<T> {

	private final EnumActionResult type;
	private final T result;

	public ActionResult(EnumActionResult type, T result) {
		this.type = type;
		this.result = result;
	}

	/** getType */
	public EnumActionResult getType() {
		return this.type;
	}

	/** getResult */
	public T getResult() {
		return this.result;
	}

	public static <T> ActionResult<T> newResult(EnumActionResult type, T result) {
		return new ActionResult<T>(type, result);
	}
}
