// Stand-in for Minecraft 1.12.2's net.minecraft.client.settings.GameSettings.
package net.minecraft.client.settings;

/** The client options the mod reads, at their 1.12 defaults. */
public class GameSettings {
	/** keyBindAttack (left mouse button, -100) */
	public KeyBinding field_74312_F = new KeyBinding("attack", -100, "game");
	/** keyBindsHotbar (keys 1..9) */
	public KeyBinding[] field_151456_ac = new KeyBinding[9];
	/** thirdPersonView */
	public int field_74320_O;
	/** debugCamEnable */
	public boolean field_74325_U;
	/** renderDistanceChunks */
	public int field_151451_c = 12;
	/** mouseSensitivity */
	public float field_74341_c = 0.5F;

	public GameSettings() {
		for (int i = 0; i < 9; ++i) {
			this.field_151456_ac[i] = new KeyBinding("hotbar " + (i + 1), 2 + i, "game");
		}
	}
}
