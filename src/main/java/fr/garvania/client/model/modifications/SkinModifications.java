/*
 * Maps skin overlay identifiers to texture ResourceLocations in the garvania namespace, for gills
 * and cyborg body parts. getResourceByName turns a stored identifier back into its texture by
 * scanning the constants in declaration order.
 */
package fr.garvania.client.model.modifications;

import net.minecraft.util.ResourceLocation;

public enum SkinModifications {
    FISHMAN_GILLS(new ResourceLocation("garvania:textures/skin/modifications/fishman/gills.png"), "fishman_gills"),
    CYBORG_LEFT_ARM(new ResourceLocation("garvania:textures/skin/modifications/cyborg/cyborg-left-arm.png"), "cyborg_left_arm"),
    CYBORG_RIGHT_ARM(new ResourceLocation("garvania:textures/skin/modifications/cyborg/cyborg-right-arm.png"), "cyborg_right_arm"),
    CYBORG_LEFT_LEG(new ResourceLocation("garvania:textures/skin/modifications/cyborg/cyborg-left-leg.png"), "cyborg_left_leg"),
    CYBORG_RIGHT_LEG(new ResourceLocation("garvania:textures/skin/modifications/cyborg/cyborg-right-leg.png"), "cyborg_right_leg"),
    CYBORG_TORSO(new ResourceLocation("garvania:textures/skin/modifications/cyborg/cyborg-torso.png"), "cyborg_torso");

    private final ResourceLocation location;
    private final String name;

    SkinModifications(ResourceLocation location, String name) {
        this.location = location;
        this.name = name;
    }

    public ResourceLocation getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches case-sensitively on getName(), so "cyborg_torso" yields the torso texture, but the
     * constant name "CYBORG_TORSO" yields null. An unknown identifier or a null argument also
     * returns null, since equals(null) is false for every entry.
     */
    public static ResourceLocation getResourceByName(String name) {
        for (SkinModifications playerModification : SkinModifications.values()) {
            if (playerModification.getName().equals(name)) {
                return playerModification.getLocation();
            }
        }

        return null;
    }
}
