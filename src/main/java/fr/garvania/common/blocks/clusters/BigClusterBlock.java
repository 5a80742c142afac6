/*
 * Largest cluster stage. It is not depleted, it places the medium cluster named by
 * mediumClusterName after harvest, and it has no next stage, so it carries no tile entity and
 * never regrows. Its drop bounds come from ClusterConfigManager's big-cluster values, read again
 * at each harvest.
 */
package fr.garvania.common.blocks.clusters;

import fr.garvania.common.utils.ClusterConfigManager;

import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * Grand cluster : redevient moyen une fois récolté, ne repousse plus.
 */
public class BigClusterBlock extends AbstractClusterBlock {
    /**
     * A low base slab plus three upright parts, in pixels. Their union, 1-15 on x, 0-15 on y and
     * 2-14 on z, becomes the block's bounds.
     */
    private static final List<AxisAlignedBB> DEFAULT_BOUNDING_BOXES = createBoxes(new float[][] {
            {2, 0, 2, 14, 4, 14},
            {4, 3, 4, 12, 15, 12},
            {1, 3, 6, 6, 12, 13},
            {10, 3, 2, 15, 13, 9}
    });

    public BigClusterBlock(Material material, SoundType type, String name, String oreName, int xpAmount, String mediumClusterName, Item dropItem) {
        super(material, type, name, oreName, xpAmount, false, mediumClusterName, null, DEFAULT_BOUNDING_BOXES);
        this.setHarvest(dropItem, ClusterConfigManager::getBigMinDropCount, ClusterConfigManager::getBigMaxDropCount);
    }
}
