/*
 * Defines the medium cluster stage. It sits between the small cluster name (reached when
 * harvested) and the big cluster name (reached by regrowth), and its shape is made of four boxes.
 * Its harvest drops the given item, with minimum and maximum counts taken from
 * ClusterConfigManager.
 */
package fr.garvania.common.blocks.clusters;

import fr.garvania.common.utils.ClusterConfigManager;

import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;

/**
 * Cluster moyen : redevient petit une fois récolté, repousse en grand cluster.
 */
public class MediumClusterBlock extends AbstractClusterBlock {
    private static final List<AxisAlignedBB> DEFAULT_BOUNDING_BOXES = createBoxes(new float[][] {
            {3, 0, 3, 13, 3, 13},
            {5, 2, 5, 11, 11, 11},
            {3, 2, 7, 7, 9, 12},
            {9, 2, 4, 13, 10, 9}
    });

    public MediumClusterBlock(Material material, SoundType type, String name, String oreName, int xpAmount, String smallClusterName, String bigClusterName, Item dropItem) {
        super(material, type, name, oreName, xpAmount, false, smallClusterName, bigClusterName, DEFAULT_BOUNDING_BOXES);
        // The counts are passed as method references, so they are read from ClusterConfigManager
        // when invoked rather than fixed here.
        this.setHarvest(dropItem, ClusterConfigManager::getMediumMinDropCount, ClusterConfigManager::getMediumMaxDropCount);
    }
}
