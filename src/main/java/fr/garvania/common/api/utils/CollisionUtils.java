/*
 * Rotates a collision box defined in a unit block's local 0 to 1 space about the vertical axis to
 * match a horizontal facing.
 */
package fr.garvania.common.api.utils;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;

public class CollisionUtils {

    public static AxisAlignedBB rotateAABB(AxisAlignedBB originalAABB, EnumFacing facing) {
        double minX = originalAABB.field_72340_a;
        double minY = originalAABB.field_72338_b;
        double minZ = originalAABB.field_72339_c;
        double maxX = originalAABB.field_72336_d;
        double maxY = originalAABB.field_72337_e;
        double maxZ = originalAABB.field_72334_f;

        // EAST maps x to 1-z and z to x, SOUTH mirrors both x and z, WEST maps x to z and z to
        // 1-x, and Y is kept; e.g. EAST turns x 0..0.5, z 0..1 into x 0..1, z 0..0.5.
        switch (facing) {
            case EAST:
                return new AxisAlignedBB(1.0D - maxZ, minY, minX, 1.0D - minZ, maxY, maxX);
            case SOUTH:
                return new AxisAlignedBB(1.0D - maxX, minY, 1.0D - maxZ, 1.0D - minX, maxY, 1.0D - minZ);
            case WEST:
                return new AxisAlignedBB(minZ, minY, 1.0D - maxX, maxZ, maxY, 1.0D - minX);
            // NORTH, UP and DOWN return the same box instance.
            default:
                return originalAABB;
        }
    }

}
