/*
 * Defines the depleted cluster stage, with no previous stage and the small cluster name as the
 * stage it regrows into. Its shape is a flat base with a smaller layer on top. On the client, it
 * also registers the item model for its item.
 */
package fr.garvania.common.blocks.clusters;

import fr.garvania.GarvaNia;

import java.util.List;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Cluster épuisé : ne donne rien, repousse en petit cluster.
 */
public class DepletedClusterBlock extends AbstractClusterBlock {
    private static final List<AxisAlignedBB> DEFAULT_BOUNDING_BOXES = createBoxes(new float[][] {
            {4, 0, 4, 12, 1, 12},
            {6, 1, 6, 10, 2, 10}
    });

    public DepletedClusterBlock(Material material, SoundType type, String name, String oreName, int xpAmount, String smallClusterName) {
        // Null fills the previous-stage slot, and smallClusterName is passed as the stage
        // ClusterTileEntity reads to start regrowth.
        super(material, type, name, oreName, xpAmount, true, null, smallClusterName, DEFAULT_BOUNDING_BOXES);
    }

    /**
     * Enregistre le modèle d'objet du cluster épuisé
     */
    @SideOnly(Side.CLIENT)
    public void registerItemModel() {
        // Registers metadata 0 of the block's item with the "inventory" variant.
        GarvaNia.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
    }
}
