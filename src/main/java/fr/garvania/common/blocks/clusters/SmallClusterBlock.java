/*
 * Defines the small cluster block, which hands its parent class a fixed list of five collision
 * boxes and the name of its medium cluster. It answers the parent's drop hooks with a replaceable
 * item and a count read from the cluster configuration. The box list is built once and shared by
 * every instance.
 */
package fr.garvania.common.blocks.clusters;

import fr.garvania.common.utils.ClusterConfigManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;

public class SmallClusterBlock extends AbstractClusterBlock {
    private static final List<AxisAlignedBB> DEFAULT_BOUNDING_BOXES = createDefaultBoundingBoxes();

    private Item dropItem;

    public SmallClusterBlock(Material material, SoundType type, String name, String oreName, int xpAmount, String mediumClusterName, Item dropItem) {
        // This overload passes null as the depleted variant name.
        super(material, type, name, oreName, xpAmount, false, null, mediumClusterName, DEFAULT_BOUNDING_BOXES);
        this.dropItem = dropItem;
    }

    public SmallClusterBlock(Material material, SoundType type, String name, String oreName, int xpAmount, String depletedVariantName, String mediumClusterName, Item dropItem) {
        super(material, type, name, oreName, xpAmount, false, depletedVariantName, mediumClusterName, DEFAULT_BOUNDING_BOXES);
        this.dropItem = dropItem;
    }

    /**
     * Creates default bounding boxes for small clusters
     */
    private static List<AxisAlignedBB> createDefaultBoundingBoxes() {
        List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();

        // Each row gives minX, minY, minZ, maxX, maxY, maxZ in pixels on a 16-pixel block.
        float[][] boxData = {
                {4, 0, 4, 12, 2, 12},
                {6, 1.5f, 8.25f, 10, 4.5f, 14.25f},
                {6, 3, 4.5f, 10, 10, 7.5f},
                {3.25f, 2.25f, 6.75f, 8.25f, 9.25f, 10.75f},
                {7.40224f, 2.76537f, 5.0f, 12.40224f, 11.76537f, 9.0f}
        };

        for (float[] data : boxData) {
            // Dividing by 16 gives block units, so the row {4,0,4,12,2,12} becomes 0.25,0,0.25 to
            // 0.75,0.125,0.75.
            boxes.add(new AxisAlignedBB(data[0] / 16, data[1] / 16, data[2] / 16, data[3] / 16, data[4] / 16, data[5] / 16));
        }

        return boxes;
    }

    /**
     * Setter for drop item
     */
    public SmallClusterBlock setDropItem(Item item) {
        this.dropItem = item;
        // Returning this lets the call be chained onto a constructor.
        return this;
    }

    @Override
    protected Item getHarvestDrop() {
        return this.dropItem;
    }

    @Override
    protected int getDropCount() {
        // The count is read from the configuration on each call, not stored.
        return ClusterConfigManager.getSmallDropCount();
    }
}
