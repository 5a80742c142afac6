package fr.garvania.common.blocks.canons;

import net.minecraft.util.IStringSerializable;

/**
 * Represents the length of a cannon.
 */
public enum CannonLength implements IStringSerializable {

    SMALL("small", 1.2F),
    LONG("long", 1.8F);

    private final String name;
    private final float rangeModifier; // Multiplier for projectile velocity

    /**
     * Constructor for a CannonLength.
     * @param name The identifier string.
     * @param rangeModifier Overall range multiplier.
     */
    CannonLength(String name, float rangeModifier) {
        this.name = name;
        this.rangeModifier = rangeModifier;
    }

    /**
     * Gets a CannonLength enum constant by its name string (case-sensitive).
     * @param name The identifier string.
     * @return The matching CannonLength, or null if not found.
     */
    public static CannonLength fromName(String name) {
        for (CannonLength type : values()) {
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

    /** Gets the range multiplier for this cannon length. */
    public float getRangeModifier() { return this.rangeModifier; }

    @Override
    public String toString() {
        return this.name;
    }
}
