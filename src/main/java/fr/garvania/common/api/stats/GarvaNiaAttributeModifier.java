/*
 * Defines a fixed set of race attribute modifiers, each entry pairing a UUID, a ready-built
 * AttributeModifier and the attribute it targets, exposed through three getters. Each modifier is
 * created once when the enum initializes and is then shared by every caller. The last
 * AttributeModifier constructor argument picks the operation: 0 adds the amount, 1 adds amount
 * times the base value, and 2 multiplies the running total by one plus the amount.
 */
package fr.garvania.common.api.stats;

import com.artemis.artemislib.util.attributes.ArtemisLibAttributes;

import fr.garvania.common.init.ModConfiguration;

import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Every entry uses a distinct UUID. A Minecraft attribute instance rejects a second modifier with
 * a UUID it already holds, so two entries on one attribute can be active at the same time.
 */
public enum GarvaNiaAttributeModifier {

    //--------------------------------
    // GIANT RACE
    //--------------------------------
    GIANT_SPEED(
            UUID.fromString("e306677c-2aa4-11ee-be56-0242ac120002"),
            new AttributeModifier(UUID.fromString("e306677c-2aa4-11ee-be56-0242ac120002"), "Giant speed boost", -0.01F,
                            0)
                    .func_111168_a(false),
            SharedMonsterAttributes.field_111263_d),

    /**
     * Operation 2 with -0.25 scales the final value by 0.75, e.g. a total of 1.0 becomes 0.75.
     */
    GIANT_MINING(
            UUID.fromString("04c54cba-2aa6-11ee-be56-0242ac120002"),
            new AttributeModifier(UUID.fromString("04c54cba-2aa6-11ee-be56-0242ac120002"), "Giant mining speed boost",
                    -0.25F, 2)
                    .func_111168_a(false),
            SharedMonsterAttributes.field_188790_f),

    /**
     * 0.5 with operation 2 multiplies the total width by 1.5; GIANT_HEIGHT below does the same for
     * height.
     */
    GIANT_WIDTH(
            UUID.fromString("11ad1a4e-3257-11ee-be56-0242ac120002"),
            new AttributeModifier(UUID.fromString("11ad1a4e-3257-11ee-be56-0242ac120002"), "Giant width", 0.5F,2)
                    .func_111168_a(false),
            ArtemisLibAttributes.ENTITY_WIDTH),

    GIANT_HEIGHT(
            UUID.fromString("9ffdd748-3257-11ee-be56-0242ac120002"),
            new AttributeModifier(UUID.fromString("9ffdd748-3257-11ee-be56-0242ac120002"), "Giant height", 0.5F,2)
                    .func_111168_a(false),
            ArtemisLibAttributes.ENTITY_HEIGHT),

    /**
     * Operation 2 with 0.5 raises reach by half, e.g. 4.0 becomes 6.0.
     */
    GIANT_REACH(
            UUID.fromString("4ac7b6a6-325f-11ee-be56-0242ac120002"),
            new AttributeModifier(UUID.fromString("4ac7b6a6-325f-11ee-be56-0242ac120002"), "Giant reach", 0.5F, 2)
                    .func_111168_a(false),
            EntityPlayer.REACH_DISTANCE),

    //--------------------------------
    // HUMAN RACE
    //--------------------------------
    HUMAN_HEALTH(
            UUID.fromString("3a442878-2cab-11ee-be56-0242ac120002"),
            new AttributeModifier(UUID.fromString("3a442878-2cab-11ee-be56-0242ac120002"), "Human health boost",
                    ModConfiguration.human_health_boost_passive, 0)
                    .func_111168_a(false),
            SharedMonsterAttributes.field_111267_a),
    /**
     * Like HUMAN_HEALTH, its amount is read from ModConfiguration only once, when this enum
     * initializes, so later changes to that setting do not reach the stored modifier.
     */
    HUMAN_HEALTH_UP(
            UUID.fromString("33e5ee02-3074-4a38-800b-ae0b326f4c74"),
            new AttributeModifier(UUID.fromString("33e5ee02-3074-4a38-800b-ae0b326f4c74"),
                    "Human health boost upgraded", ModConfiguration.human_health_powerup, 0)
                    .func_111168_a(false),
            SharedMonsterAttributes.field_111267_a),

    //--------------------------------
    // TONTATTA RACE
    //--------------------------------
    TONTATTA_WIDTH(
            UUID.fromString("507da4be-34b9-11ee-be56-0242ac120002"),
            new AttributeModifier(UUID.fromString("507da4be-34b9-11ee-be56-0242ac120002"), "Tontatta width", -.25f * 2,2)
                    .func_111168_a(false),
            ArtemisLibAttributes.ENTITY_WIDTH),

    /**
     * -0.25f * 2 evaluates to -0.5, so operation 2 halves the height, e.g. 1.8 becomes 0.9;
     * TONTATTA_WIDTH above halves width the same way.
     */
    TONTATTA_HEIGHT(
            UUID.fromString("507da7de-34b9-11ee-be56-0242ac120002"),
            new AttributeModifier(UUID.fromString("507da7de-34b9-11ee-be56-0242ac120002"), "Tontatta height", -0.25f * 2,2)
                    .func_111168_a(false),
            ArtemisLibAttributes.ENTITY_HEIGHT),

    /**
     * Operation 0 adds -0.2 flat before any operation 1 or 2 modifier acts, e.g. 1.0 becomes 0.8.
     */
    TONTATTA_STRENGHT(
            UUID.fromString("77a6a22c-34bc-11ee-be56-0242ac120002"),
            new AttributeModifier(UUID.fromString("77a6a22c-34bc-11ee-be56-0242ac120002"), "Tontatta strenght", -0.2,
                    0)
                    .func_111168_a(false),
            SharedMonsterAttributes.field_111264_e),

    /**
     * Adds -4 flat, so an attribute at 20 ends at 16 before any multiplying modifiers.
     */
    TONTATTA_HEALTH(
            UUID.fromString("941582fa-35f9-11ee-be56-0242ac120002"),
            new AttributeModifier(UUID.fromString("941582fa-35f9-11ee-be56-0242ac120002"), "Tontatta upgraded health",
                    -4,
                    0)
                    .func_111168_a(false),
            SharedMonsterAttributes.field_111267_a),

    //--------------------------------
    // MINKS RACE
    //--------------------------------
    MINKS_SPEED(
            UUID.fromString("a2f3d272-6ab5-11ee-8c99-0242ac120002"),
            new AttributeModifier(UUID.fromString("a2f3d272-6ab5-11ee-8c99-0242ac120002"), "Minks upgraded speed",
                    0.05, 2),
            SharedMonsterAttributes.field_111263_d),

    /**
     * Operation 2 with 0.05 scales the total by 1.05, e.g. 1.0 becomes 1.05.
     */
    MINKS_STRENGTH(
            UUID.fromString("aee0acf4-6ab5-11ee-8c99-0242ac120002"),
            new AttributeModifier(UUID.fromString("aee0acf4-6ab5-11ee-8c99-0242ac120002"), "Minks upgraded strength",
                    0.05, 2),
            SharedMonsterAttributes.field_111264_e),

    /**
     * The _UP entries double the amount to 0.1, giving a factor of 1.1. Because their UUIDs differ
     * from the base entries, both can be present together, and operation 2 factors then multiply,
     * e.g. 1.05 × 1.1 = 1.155.
     */
    MINKS_SPEED_UP(
            UUID.fromString("c938377c-6ab3-11ee-8c99-0242ac120002"),
            new AttributeModifier(UUID.fromString("c938377c-6ab3-11ee-8c99-0242ac120002"), "Minks upgraded speed up",
                    0.1, 2),
            SharedMonsterAttributes.field_111263_d),

    MINKS_STRENGTH_UP(
            UUID.fromString("26253d4a-6ab4-11ee-8c99-0242ac120002"),
            new AttributeModifier(UUID.fromString("26253d4a-6ab4-11ee-8c99-0242ac120002"), "Minks upgraded strength up",
                    0.1, 2),
            SharedMonsterAttributes.field_111264_e),


    //--------------------------------
    // FISHMAN RACE
    //--------------------------------
    FISHMAN_SPEED_IN_WATER(
            UUID.fromString("7a8c7fc5-0964-4114-9acd-f4e0a034c602"),
            new AttributeModifier(UUID.fromString("7a8c7fc5-0964-4114-9acd-f4e0a034c602"), "Fishman speed in water",
                    0.1, 1),
            SharedMonsterAttributes.field_111263_d),

    /**
     * Operation 1 adds amount times base: a base of 1.0 gains 0.1 in water.
     */
    FISHMAN_STRENGTH_IN_WATER(
            UUID.fromString("137298b0-99fe-4e03-a598-459cd57c3dfa"),
            new AttributeModifier(UUID.fromString("137298b0-99fe-4e03-a598-459cd57c3dfa"), "Fishman strength in water",
                    0.1, 1),
            SharedMonsterAttributes.field_111264_e),

    /**
     * The out-of-water entries subtract base times 0.05, so a base of 1.0 loses 0.05.
     */
    FISHMAN_SPEED_OUT_WATER(
            UUID.fromString("807b361c-f7c6-4d06-b9cc-864003dd3f3a"),
            new AttributeModifier(UUID.fromString("807b361c-f7c6-4d06-b9cc-864003dd3f3a"), "Fishman speed out of water",
                    -0.05, 1),
            SharedMonsterAttributes.field_111263_d),

    FISHMAN_STRENGTH_OUT_WATER(
            UUID.fromString("1c61e225-9101-4ecb-9dd9-f08fec52508d"),
            new AttributeModifier(UUID.fromString("1c61e225-9101-4ecb-9dd9-f08fec52508d"),
                    "Fishman strength out of water",
                    -0.05, 1),
            SharedMonsterAttributes.field_111264_e),

    /**
     * The upgraded water entries double the base-entry amounts, +0.2 in water and -0.1 out of
     * water, still using operation 1.
     */
    FISHMAN_UP_SPEED_IN_WATER(
            UUID.fromString("c3e0c50d-07d9-4761-b30c-b91887c12868"),
            new AttributeModifier(UUID.fromString("c3e0c50d-07d9-4761-b30c-b91887c12868"),
                    "Fishman upgraded speed in water", 0.2, 1),
            SharedMonsterAttributes.field_111263_d),

    FISHMAN_UP_STRENGTH_IN_WATER(
            UUID.fromString("3c02dc58-d1ee-4778-bad7-46fb143ea53d"),
            new AttributeModifier(UUID.fromString("3c02dc58-d1ee-4778-bad7-46fb143ea53d"),
                    "Fishman upgraded strength in water", 0.2, 1),
            SharedMonsterAttributes.field_111264_e),

    FISHMAN_UP_SPEED_OUT_WATER(
            UUID.fromString("313867a7-78ec-450f-aea9-3b079dda63f9"),
            new AttributeModifier(UUID.fromString("313867a7-78ec-450f-aea9-3b079dda63f9"),
                    "Fishman upgraded speed out of water", -0.1, 1),
            SharedMonsterAttributes.field_111263_d),

    FISHMAN_UP_STRENGTH_OUT_WATER(
            UUID.fromString("284db33f-fbcf-4641-b343-f5b899fcaafe"),
            new AttributeModifier(UUID.fromString("284db33f-fbcf-4641-b343-f5b899fcaafe"),
                    "Fishman upgraded strength out of water", -0.1, 1),
            SharedMonsterAttributes.field_111264_e);

    /**
     * Holds the same UUID as attributeModifier, since both come from one literal per entry.
     */
    private final UUID uuid;
    private final AttributeModifier attributeModifier;
    /**
     * Target attribute for this entry; the modifier itself does not record which attribute it
     * belongs to.
     */
    private final IAttribute iAttribute;
    GarvaNiaAttributeModifier(UUID uuid, AttributeModifier attributeModifier, IAttribute iAttribute) {
        this.uuid = uuid;
        this.attributeModifier = attributeModifier;
        this.iAttribute = iAttribute;
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * Returns the single instance built at enum initialization, not a copy, so every caller shares
     * it.
     */
    public AttributeModifier getAttributeModifier() {
        return attributeModifier;
    }

    public IAttribute getiAttribute() {
        return iAttribute;
    }
}
