package fr.garvania.common.blocks.canons;

import net.minecraft.util.IStringSerializable;

/**
 * Represents the material of a cannon.
 * Each material defines range, damage and explosion multipliers.
 */
public enum CannonMaterial implements IStringSerializable {

    MARINE_GRANITE("marine_granite", 1.5F, 2.5F, 1.9F),
    STEEL("steel", 1.25F, 1.75F, 1.4F),
    STONE("stone", 1.0F, 1.0F, 1.0F);

    private final String name;
    private final float rangeModifier; // Multiplier for projectile velocity/distance
    private final float damageModifier; // Multiplier for projectile damage
    private final float explosionModifier; // Multiplier for explosion power

    /**
     * Constructor for a CannonMaterial.
     * @param name The identifier string.
     * @param rangeModifier Base range/velocity multiplier.
     * @param damageModifier Base damage multiplier.
     * @param explosionModifier Base explosion power multiplier.
     */
    CannonMaterial(String name, float rangeModifier, float damageModifier, float explosionModifier) {
        this.name = name;
        this.rangeModifier = rangeModifier;
        this.damageModifier = damageModifier;
        this.explosionModifier = explosionModifier;
    }

    /**
     * Gets a CannonMaterial enum constant by its name string (case-sensitive).
     * @param name The identifier string.
     * @return The matching CannonMaterial, or null if not found.
     */
    public static CannonMaterial fromName(String name) {
        for (CannonMaterial type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String func_176610_l() { // getName() in 1.12
        return this.name;
    }

    /** Gets the range/velocity multiplier for this cannon material. */
    public float getRangeModifier() { return this.rangeModifier; }

    /** Gets the damage multiplier for this cannon material. */
    public float getDamageModifier() { return this.damageModifier; }

    /** Gets the explosion power multiplier for this cannon material. */
    public float getExplosionModifier() { return this.explosionModifier; }

    @Override
    public String toString() {
        return this.name;
    }
}
