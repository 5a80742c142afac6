// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.PlayerCapabilities.
package net.minecraft.entity.player;

/** A player's abilities. */
public class PlayerCapabilities {

	/** The player takes no damage. */
	public boolean disableDamage;
	/** isFlying */
	public boolean field_75100_b;
	/** isCreativeMode */
	public boolean field_75098_d;
}
