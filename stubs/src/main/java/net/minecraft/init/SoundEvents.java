// Stand-in for Minecraft 1.12.2's net.minecraft.init.SoundEvents.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

/**
 * Declares only these twenty-three sounds by their vanilla names; Minecraft's class holds several
 * hundred, one per game sound, and throws when its fields are read before the game's bootstrap has
 * run.
 */
public class SoundEvents {

	/** ENTITY_GENERIC_EXPLODE */
	public static final SoundEvent field_187539_bB = SoundEvent.registerVanilla("entity.generic.explode");
	/** ENTITY_EXPERIENCE_ORB_PICKUP */
	public static final SoundEvent field_187604_bf = SoundEvent.registerVanilla("entity.experience_orb.pickup");
	/** ENTITY_BLAZE_SHOOT */
	public static final SoundEvent field_187606_E = SoundEvent.registerVanilla("entity.blaze.shoot");
	/** ENTITY_FIREWORK_SHOOT */
	public static final SoundEvent field_187634_bp = SoundEvent.registerVanilla("entity.firework.shoot");
	/** BLOCK_FIRE_EXTINGUISH */
	public static final SoundEvent field_187646_bt = SoundEvent.registerVanilla("block.fire.extinguish");
	/** ITEM_FLINTANDSTEEL_USE */
	public static final SoundEvent field_187649_bu = SoundEvent.registerVanilla("item.flintandsteel.use");
	/** BLOCK_ANVIL_HIT */
	public static final SoundEvent field_187686_e = SoundEvent.registerVanilla("block.anvil.hit");
	/** BLOCK_ANVIL_USE */
	public static final SoundEvent field_187698_i = SoundEvent.registerVanilla("block.anvil.use");
	/** ITEM_ARMOR_EQUIP_CHAIN */
	public static final SoundEvent field_187713_n = SoundEvent.registerVanilla("item.armor.equip_chain");
	/** ITEM_ARMOR_EQUIP_DIAMOND */
	public static final SoundEvent field_187716_o = SoundEvent.registerVanilla("item.armor.equip_diamond");
	/** ENTITY_PLAYER_ATTACK_KNOCKBACK */
	public static final SoundEvent field_187721_dT = SoundEvent.registerVanilla("entity.player.attack.knockback");
	/** ITEM_ARMOR_EQUIP_IRON */
	public static final SoundEvent field_187725_r = SoundEvent.registerVanilla("item.armor.equip_iron");
	/** ENTITY_PLAYER_ATTACK_SWEEP */
	public static final SoundEvent field_187730_dW = SoundEvent.registerVanilla("entity.player.attack.sweep");
	/** ENTITY_PLAYER_BURP */
	public static final SoundEvent field_187739_dZ = SoundEvent.registerVanilla("entity.player.burp");
	/** ENTITY_LEASHKNOT_BREAK */
	public static final SoundEvent field_187746_da = SoundEvent.registerVanilla("entity.leashknot.break");
	/** ENTITY_LEASHKNOT_PLACE */
	public static final SoundEvent field_187748_db = SoundEvent.registerVanilla("entity.leashknot.place");
	/** ITEM_SHIELD_BREAK */
	public static final SoundEvent field_187769_eM = SoundEvent.registerVanilla("item.shield.break");
	/** ENTITY_PLAYER_LEVELUP */
	public static final SoundEvent field_187802_ec = SoundEvent.registerVanilla("entity.player.levelup");
	/** ENTITY_SPLASH_POTION_BREAK */
	public static final SoundEvent field_187825_fO = SoundEvent.registerVanilla("entity.splash_potion.break");
	/** ENTITY_SPLASH_POTION_THROW */
	public static final SoundEvent field_187827_fP = SoundEvent.registerVanilla("entity.splash_potion.throw");
	/** UI_BUTTON_CLICK */
	public static final SoundEvent field_187909_gi = SoundEvent.registerVanilla("ui.button.click");
	/** ENTITY_WITHER_BREAK_BLOCK */
	public static final SoundEvent field_187926_gz = SoundEvent.registerVanilla("entity.wither.break_block");
	/** ITEM_TOTEM_USE */
	public static final SoundEvent field_191263_gW = SoundEvent.registerVanilla("item.totem.use");
}
