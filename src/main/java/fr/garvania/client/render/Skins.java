/*
 * Lists base skin textures by species and body type, each pairing a lookup key with its texture
 * location. One overlay location is kept outside the enum values. getSkinFromName turns a stored
 * key back into its constant.
 */
package fr.garvania.client.render;

import net.minecraft.util.ResourceLocation;

public enum Skins {
	// Human
	HUMAN_MALE_FAT("human_male_fat", new ResourceLocation("garvania:textures/skin/base/human/male_fat.png")),
	HUMAN_MALE_NORMAL("human_male_normal", new ResourceLocation("garvania:textures/skin/base/human/male_normal.png")),
	HUMAN_MALE_FIT("human_male_fit", new ResourceLocation("garvania:textures/skin/base/human/male_fit.png")),
	HUMAN_FEMALE_FAT("human_female_fat", new ResourceLocation("garvania:textures/skin/base/human/female_fat.png")),
	HUMAN_FEMALE_NORMAL("human_female_normal", new ResourceLocation("garvania:textures/skin/base/human/female_normal.png")),
	HUMAN_FEMALE_FIT("human_female_fit", new ResourceLocation("garvania:textures/skin/base/human/female_fit.png")),

	// Minks
	MINKS_MALE_FAT("minks_male_fat", new ResourceLocation("garvania:textures/skin/base/minks/male_fat.png")),
	MINKS_MALE_NORMAL("minks_male_normal", new ResourceLocation("garvania:textures/skin/base/minks/male_normal.png")),
	MINKS_MALE_FIT("minks_male_fit", new ResourceLocation("garvania:textures/skin/base/minks/male_fit.png")),
	MINKS_FEMALE_FAT("minks_female_fat", new ResourceLocation("garvania:textures/skin/base/minks/female_fat.png")),
	MINKS_FEMALE_NORMAL("minks_female_normal", new ResourceLocation("garvania:textures/skin/base/minks/female_normal.png")),
	MINKS_FEMALE_FIT("minks_female_fit", new ResourceLocation("garvania:textures/skin/base/minks/female_fit.png"));

	/**
	 * As a static field rather than an enum constant, it is not returned by values() and cannot be
	 * found by getSkinFromName.
	 */
	public static ResourceLocation FISHMAN_OVERLAY = new ResourceLocation("garvania:textures/skin/base/fishman/fishman_overlay.png");

	private final String name;
	private final ResourceLocation location;

	Skins(String name, ResourceLocation location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public ResourceLocation getLocation() {
		return location;
	}

	/**
	 * Scans all twelve constants in order and compares keys with case-sensitive equals. An unknown
	 * or null name returns null, so callers must check the result.
	 */
	public static Skins getSkinFromName(String name) {
		for (Skins skin : Skins.values()) {
			if (skin.getName().equals(name)) {
				return skin;
			}
		}
		return null;
	}
}
