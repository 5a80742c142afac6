package fr.garvania.common.utils.helpers;

import fr.garvania.common.network.packets.races.CyborgWavePacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

public class AABBHelper {
    /**
     * Segments run from start toward end for the given length, so end only sets the direction.
     * With numSegments of zero or less the loop never runs and the list is empty.
     */
    public static List<AxisAlignedBB> getSegmentBoundingBoxes(Vec3d start, Vec3d end, double length, double beamRadius, int numSegments) {
        List<AxisAlignedBB> segmentBoundingBoxes = new ArrayList<>();

        // Calculate the normalized direction vector of the segment
        Vec3d direction = end.func_178788_d(start).func_72432_b();

        // Calculate the right vector (perpendicular to the direction)
        Vec3d right = new Vec3d(-direction.field_72449_c, 0, direction.field_72450_a).func_72432_b().func_186678_a(beamRadius);

        // Calculate the up vector
        Vec3d up = direction.func_72431_c(right).func_72432_b().func_186678_a(beamRadius);

        // Calculate the length of each segment
        double segmentLength = length / numSegments;

        // Each step covers length / numSegments. For example, length 10 with 5 segments gives 2
        // per step, so segment 2 spans 4 to 6 along the beam.
        for (int i = 0; i < numSegments; i++) {
            // Calculate the start and end points of the segment
            Vec3d segmentStart = start.func_178787_e(direction.func_186678_a(segmentLength * i));
            Vec3d segmentEnd = start.func_178787_e(direction.func_186678_a(segmentLength * (i + 1)));

            // Calculate the bounding box for the segment
            Vec3d minPoint = segmentStart.func_178788_d(right).func_178788_d(up);
            // Opposite corners are pushed out by both right and up, so the box spans the segment
            // plus the beam radius sideways and vertically.
            Vec3d maxPoint = segmentEnd.func_178787_e(right).func_178787_e(up);
            segmentBoundingBoxes.add(new AxisAlignedBB(minPoint.field_72450_a, minPoint.field_72448_b, minPoint.field_72449_c,
                    maxPoint.field_72450_a, maxPoint.field_72448_b, maxPoint.field_72449_c));
        }

        return segmentBoundingBoxes;
    }

    public static boolean doesEntityIntersectWithBoundingBoxes(Entity entity, Iterable<AxisAlignedBB> boundingBoxes) {
        // Get the entity's bounding box
        AxisAlignedBB entityBoundingBox = entity.func_174813_aQ();

        // Check if the entity's bounding box intersects with any of the provided bounding boxes
        for (AxisAlignedBB boundingBox : boundingBoxes) {
            // Stops at the first overlap, and an empty iterable yields false.
            if (entityBoundingBox.func_72326_a(boundingBox)) {
                return true; // If an intersection is found, return true
            }
        }

        // If no intersection is found, return false
        return false;
    }
    public static AxisAlignedBB createBoundingBox(Vec3d pos1, Vec3d pos2) {
        // Calculate the minimum and maximum coordinates along each axis from the given vectors
        double x1 = Math.min(pos1.field_72450_a, pos2.field_72450_a);
        double y1 = Math.min(pos1.field_72448_b, pos2.field_72448_b);
        double z1 = Math.min(pos1.field_72449_c, pos2.field_72449_c);
        double x2 = Math.max(pos1.field_72450_a, pos2.field_72450_a);
        double y2 = Math.max(pos1.field_72448_b, pos2.field_72448_b);
        double z2 = Math.max(pos1.field_72449_c, pos2.field_72449_c);

        // Create the AxisAlignedBB with the calculated minimum and maximum coordinates
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    public static List<AxisAlignedBB> createBoundingBoxes(List<Vec3d> points) {
        List<AxisAlignedBB> boundingBoxes = new ArrayList<>();
        int size = points.size();

        // Points are taken in pairs (0,1), (2,3) and so on. An odd last point pairs with the one
        // before it, so 5 points give 3 boxes and a single point gives one zero-size box before
        // growing.
        for (int i = 0; i < size; i += 2) {
            Vec3d point1 = points.get(i);
            Vec3d point2;

            if (i + 1 < size) {
                point2 = points.get(i + 1);
            } else {
                point2 = i > 0 ? points.get(i - 1) : point1;
            }

            AxisAlignedBB boundingBox = createBoundingBox(point1, point2);
            // Increase the size of each bounding box by 0.5 in each direction
            boundingBox = boundingBox.func_186662_g(0.5);
            boundingBoxes.add(boundingBox);
        }

        return boundingBoxes;
    }

    public static List<AxisAlignedBB> generateSphereBoundingBoxes(Vec3d center, double radius, int numSegments) {
        List<AxisAlignedBB> boundingBoxes = new ArrayList<>();

        for (int i = 0; i < numSegments; i++) {
            // Columns sit evenly on a horizontal circle, so 4 segments put them at 0, 90, 180 and
            // 270 degrees. Each column spans the center height plus and minus radius.
            double angle = 2 * Math.PI * i / numSegments;
            double x = center.field_72450_a + radius * Math.cos(angle);
            double z = center.field_72449_c + radius * Math.sin(angle);

            Vec3d point1 = new Vec3d(x, center.field_72448_b - radius, z);
            Vec3d point2 = new Vec3d(x, center.field_72448_b + radius, z);

            AxisAlignedBB boundingBox = createBoundingBox(point1, point2);
            // Increase the size of each bounding box by 0.5 in each direction
            boundingBox = boundingBox.func_186662_g(0.5);
            boundingBoxes.add(boundingBox);
        }

        return boundingBoxes;
    }

    public static List<AxisAlignedBB> generateSphereBoundingBoxes(CyborgWavePacket packet, double radius, int numSegments) {
        return generateSphereBoundingBoxes(packet.getCenter(), radius, numSegments);
    }
}
