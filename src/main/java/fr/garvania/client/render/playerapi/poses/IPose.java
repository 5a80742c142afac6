/*
 * Defines a pose as rotation values for each body part, plus a mode that says how each value
 * combines with the rotation already on a ModelBiped. apply first hands the whole model to
 * customApplication; if that returns true, nothing else happens. Otherwise it goes through head,
 * left arm, right arm, left leg, right leg and body in that order. For each part it reads a
 * RotationType and three floats and writes them into that part's field_78795_f, field_78796_g and
 * field_78808_h. Every getter defaults to ADDITIVE with zero, so an implementation overrides only
 * the parts it changes.
 */
package fr.garvania.client.render.playerapi.poses;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;

public interface IPose {
    /**
     * Sets how a pose value meets the value already on the part: ADDITIVE adds, MULTIPLICATIVE
     * multiplies and HARD_SET replaces. Example with a current value of 0.5 and a pose value of
     * 0.2: ADDITIVE gives 0.7, MULTIPLICATIVE gives 0.1 and HARD_SET gives 0.2.
     */
    enum RotationType {
        ADDITIVE,
        MULTIPLICATIVE,
        HARD_SET
    }

    /**
     * The cast only widens the reference, so a ModelPlayer takes the same ModelBiped path with no
     * extra handling.
     */
    default void apply(ModelPlayer playerModel) {
        apply((ModelBiped) playerModel);
    }

    /**
     * Each part is read and written on its own, so the order of the switches does not change the
     * result. With MULTIPLICATIVE, a pose value of 1 keeps that axis and 0 zeroes it.
     */
    default void apply(ModelBiped playerModel) {
        // A true result ends the method here, so the overriding pose owns every change and all the
        // getters below are ignored for it.
        if (customApplication(playerModel)) return;
        // If an override returns null for a RotationType, this switch throws NullPointerException,
        // because switching on an enum reads its ordinal.
        switch (getHeadRotationType()) {
            case ADDITIVE:
                playerModel.field_78116_c.field_78795_f += getHeadRotationX();
                playerModel.field_78116_c.field_78796_g += getHeadRotationY();
                playerModel.field_78116_c.field_78808_h += getHeadRotationZ();
                break;
            case MULTIPLICATIVE:
                playerModel.field_78116_c.field_78795_f *= getHeadRotationX();
                playerModel.field_78116_c.field_78796_g *= getHeadRotationY();
                playerModel.field_78116_c.field_78808_h *= getHeadRotationZ();
                break;
            case HARD_SET:
                // HARD_SET discards whatever these three fields held before, so the prior
                // animation of this part has no effect.
                playerModel.field_78116_c.field_78795_f = getHeadRotationX();
                playerModel.field_78116_c.field_78796_g = getHeadRotationY();
                playerModel.field_78116_c.field_78808_h = getHeadRotationZ();
                break;
        }

        switch (getLeftArmRotationType()) {
            case ADDITIVE:
                playerModel.field_178724_i.field_78795_f += getLeftArmRotationX();
                playerModel.field_178724_i.field_78796_g += getLeftArmRotationY();
                playerModel.field_178724_i.field_78808_h += getLeftArmRotationZ();
                break;
            case MULTIPLICATIVE:
                playerModel.field_178724_i.field_78795_f *= getLeftArmRotationX();
                playerModel.field_178724_i.field_78796_g *= getLeftArmRotationY();
                playerModel.field_178724_i.field_78808_h *= getLeftArmRotationZ();
                break;
            case HARD_SET:
                playerModel.field_178724_i.field_78795_f = getLeftArmRotationX();
                playerModel.field_178724_i.field_78796_g = getLeftArmRotationY();
                playerModel.field_178724_i.field_78808_h = getLeftArmRotationZ();
                break;
        }

        switch (getRightArmRotationType()) {
            case ADDITIVE:
                playerModel.field_178723_h.field_78795_f += getRightArmRotationX();
                playerModel.field_178723_h.field_78796_g += getRightArmRotationY();
                playerModel.field_178723_h.field_78808_h += getRightArmRotationZ();
                break;
            case MULTIPLICATIVE:
                playerModel.field_178723_h.field_78795_f *= getRightArmRotationX();
                playerModel.field_178723_h.field_78796_g *= getRightArmRotationY();
                playerModel.field_178723_h.field_78808_h *= getRightArmRotationZ();
                break;
            case HARD_SET:
                playerModel.field_178723_h.field_78795_f = getRightArmRotationX();
                playerModel.field_178723_h.field_78796_g = getRightArmRotationY();
                playerModel.field_178723_h.field_78808_h = getRightArmRotationZ();
                break;
        }

        switch (getLeftLegRotationType()) {
            case ADDITIVE:
                playerModel.field_178722_k.field_78795_f += getLeftLegRotationX();
                playerModel.field_178722_k.field_78796_g += getLeftLegRotationY();
                playerModel.field_178722_k.field_78808_h += getLeftLegRotationZ();
                break;
            case MULTIPLICATIVE:
                playerModel.field_178722_k.field_78795_f *= getLeftLegRotationX();
                playerModel.field_178722_k.field_78796_g *= getLeftLegRotationY();
                playerModel.field_178722_k.field_78808_h *= getLeftLegRotationZ();
                break;
            case HARD_SET:
                playerModel.field_178722_k.field_78795_f = getLeftLegRotationX();
                playerModel.field_178722_k.field_78796_g = getLeftLegRotationY();
                playerModel.field_178722_k.field_78808_h = getLeftLegRotationZ();
                break;
        }

        switch (getRightLegRotationType()) {
            case ADDITIVE:
                playerModel.field_178721_j.field_78795_f += getRightLegRotationX();
                playerModel.field_178721_j.field_78796_g += getRightLegRotationY();
                playerModel.field_178721_j.field_78808_h += getRightLegRotationZ();
                break;
            case MULTIPLICATIVE:
                playerModel.field_178721_j.field_78795_f *= getRightLegRotationX();
                playerModel.field_178721_j.field_78796_g *= getRightLegRotationY();
                playerModel.field_178721_j.field_78808_h *= getRightLegRotationZ();
                break;
            case HARD_SET:
                playerModel.field_178721_j.field_78795_f = getRightLegRotationX();
                playerModel.field_178721_j.field_78796_g = getRightLegRotationY();
                playerModel.field_178721_j.field_78808_h = getRightLegRotationZ();
                break;
        }

        // The body part is field_78115_e and is handled last, after the four limbs.
        switch (getBodyRotationType()) {
            case ADDITIVE:
                playerModel.field_78115_e.field_78795_f += getBodyRotationX();
                playerModel.field_78115_e.field_78796_g += getBodyRotationY();
                playerModel.field_78115_e.field_78808_h += getBodyRotationZ();
                break;
            case MULTIPLICATIVE:
                playerModel.field_78115_e.field_78795_f *= getBodyRotationX();
                playerModel.field_78115_e.field_78796_g *= getBodyRotationY();
                playerModel.field_78115_e.field_78808_h *= getBodyRotationZ();
                break;
            case HARD_SET:
                playerModel.field_78115_e.field_78795_f = getBodyRotationX();
                playerModel.field_78115_e.field_78796_g = getBodyRotationY();
                playerModel.field_78115_e.field_78808_h = getBodyRotationZ();
                break;
        }
    }

    /**
     * Returning false keeps the getter-driven path. Overriding it to return true lets a pose write
     * any fields directly, including ones the switches never touch.
     */
    default boolean customApplication(ModelBiped playerModel) {
        return false;
    }

    /**
     * ADDITIVE with a zero value leaves a part unchanged, so the defaults are a no-op for every
     * part a pose does not override. An override that switches a part to MULTIPLICATIVE must also
     * override that part's three floats, since the zero defaults would flatten every axis.
     */
    default RotationType getHeadRotationType() {
        return RotationType.ADDITIVE;
    }

    default float getHeadRotationX() {
        return 0.0f;
    }

    default float getHeadRotationY() {
        return 0.0f;
    }

    default float getHeadRotationZ() {
        return 0.0f;
    }

    default RotationType getLeftArmRotationType() {
        return RotationType.ADDITIVE;
    }

    default float getLeftArmRotationX() {
        return 0.0f;
    }

    default float getLeftArmRotationY() {
        return 0.0f;
    }

    default float getLeftArmRotationZ() {
        return 0.0f;
    }

    default RotationType getRightArmRotationType() {
        return RotationType.ADDITIVE;
    }

    default float getRightArmRotationX() {
        return 0.0f;
    }

    default float getRightArmRotationY() {
        return 0.0f;
    }

    default float getRightArmRotationZ() {
        return 0.0f;
    }

    default RotationType getLeftLegRotationType() {
        return RotationType.ADDITIVE;
    }

    default float getLeftLegRotationX() {
        return 0.0f;
    }

    default float getLeftLegRotationY() {
        return 0.0f;
    }

    default float getLeftLegRotationZ() {
        return 0.0f;
    }

    default RotationType getRightLegRotationType() {
        return RotationType.ADDITIVE;
    }

    default float getRightLegRotationX() {
        return 0.0f;
    }

    default float getRightLegRotationY() {
        return 0.0f;
    }

    default float getRightLegRotationZ() {
        return 0.0f;
    }

    default RotationType getBodyRotationType() {
        return RotationType.ADDITIVE;
    }

    default float getBodyRotationX() {
        return 0.0f;
    }

    default float getBodyRotationY() {
        return 0.0f;
    }

    default float getBodyRotationZ() {
        return 0.0f;
    }
}
