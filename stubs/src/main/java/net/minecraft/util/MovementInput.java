// Stand-in for Minecraft 1.12.2's net.minecraft.util.MovementInput.
package net.minecraft.util;

/** What the player's movement keys say this tick. */
public class MovementInput {
	/** moveStrafe */
	public float field_78902_a;
	/** moveForward */
	public float field_192832_b;
	/** jump */
	public boolean field_78901_c;
}
