// Stand-in for Minecraft 1.12.2's net.minecraft.init.MobEffects.
package net.minecraft.init;

import net.minecraft.potion.Potion;

/**
 * Declares twenty effects; Minecraft's class declares more, such as instant health, fire
 * resistance and levitation, and throws when a name it asks for is not registered.
 */
public class MobEffects {

	/** SPEED */
	public static final Potion field_76424_c = Potion.func_180142_b("speed");
	/** SLOWNESS */
	public static final Potion field_76421_d = Potion.func_180142_b("slowness");
	/** HASTE */
	public static final Potion field_76422_e = Potion.func_180142_b("haste");
	/** MINING_FATIGUE */
	public static final Potion field_76419_f = Potion.func_180142_b("mining_fatigue");
	/** STRENGTH */
	public static final Potion field_76420_g = Potion.func_180142_b("strength");
	/** INSTANT_DAMAGE */
	public static final Potion field_76433_i = Potion.func_180142_b("instant_damage");
	/** JUMP_BOOST */
	public static final Potion field_76430_j = Potion.func_180142_b("jump_boost");
	/** NAUSEA */
	public static final Potion field_76431_k = Potion.func_180142_b("nausea");
	/** REGENERATION */
	public static final Potion field_76428_l = Potion.func_180142_b("regeneration");
	/** RESISTANCE */
	public static final Potion field_76429_m = Potion.func_180142_b("resistance");
	/** WATER_BREATHING */
	public static final Potion field_76427_o = Potion.func_180142_b("water_breathing");
	/** INVISIBILITY */
	public static final Potion field_76441_p = Potion.func_180142_b("invisibility");
	/** BLINDNESS */
	public static final Potion field_76440_q = Potion.func_180142_b("blindness");
	/** NIGHT_VISION */
	public static final Potion field_76439_r = Potion.func_180142_b("night_vision");
	/** HUNGER */
	public static final Potion field_76438_s = Potion.func_180142_b("hunger");
	/** WEAKNESS */
	public static final Potion field_76437_t = Potion.func_180142_b("weakness");
	/** POISON */
	public static final Potion field_76436_u = Potion.func_180142_b("poison");
	/** WITHER */
	public static final Potion field_82731_v = Potion.func_180142_b("wither");
	/** ABSORPTION */
	public static final Potion field_76444_x = Potion.func_180142_b("absorption");
	/** SATURATION */
	public static final Potion field_76443_y = Potion.func_180142_b("saturation");
}
