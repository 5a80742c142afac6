/*
 * Defines a mushroom plant block for the MEDIC job that awards job XP when harvested, in two
 * forms: a plain one and a mature one built with a reference to its cut form. Harvesting yields
 * whatever item was attached with setItem, and only a MedicToolItem counts as a valid tool.
 * Ordinary block breaking yields no item.
 */
package fr.garvania.common.blocks.plantable;

import fr.garvania.common.api.jobs.GarvaNiaJobs;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;

public class MushroomBlock extends AbstractFlowerBlock {

    /**
     * The box spans 0.2 to 0.8 on X and Z and 0 to 0.4 on Y, giving a centred footprint 0.6 blocks
     * wide and 0.4 tall.
     */
    protected static final net.minecraft.util.math.AxisAlignedBB MUSHROOM_AABB =
        new net.minecraft.util.math.AxisAlignedBB(0.2, 0.0, 0.2, 0.8, 0.4, 0.8);

    /**
     * This stays null until setItem is called, and getHarvestDrop returns it unchanged.
     */
    private Item mushroomItem;

    public MushroomBlock(String name, int jobXpAmount) {
        // The last argument removes "_cut" from the name, so "x_cut" and "x" both give "x".
        super(name, net.minecraft.block.material.Material.field_151585_k, jobXpAmount, GarvaNiaJobs.MEDIC, name.replace("_cut", ""));
        this.func_149711_c(0.8f); // Pas trop dur (champignon)
    }

    /**
     * Constructeur pour la variante mûre, qui devient cutState après récolte
     */
    public MushroomBlock(String name, int jobXpAmount, MushroomBlock cutState) {
        // The cut block must already have a registry name; if getRegistryName() returns null, this
        // line throws.
        super(name, net.minecraft.block.material.Material.field_151585_k, jobXpAmount, GarvaNiaJobs.MEDIC, true,
              cutState, cutState.getRegistryName().func_110623_a());
        this.func_149711_c(1.0f); // Pas trop dur (champignon)
    }

    /**
     * It returns this, so it can be chained right after construction.
     */
    public MushroomBlock setItem(Item item) {
        this.mushroomItem = item;
        return this;
    }

    public Item getMushroomItem() {
        return mushroomItem;
    }

    @Override
    protected Item getHarvestDrop() {
        return mushroomItem;
    }

    @Override
    public net.minecraft.util.math.AxisAlignedBB func_185496_a(IBlockState state, net.minecraft.world.IBlockAccess source, BlockPos pos) {
        return MUSHROOM_AABB;
    }

    @Override
    protected boolean isValidTool(net.minecraft.item.Item tool) {
        return tool instanceof fr.garvania.common.items.jobs.medic.tools.MedicToolItem;
    }

    @Override
    public Item func_180660_a(IBlockState state, java.util.Random rand, int fortune) {
        // Pas de drop direct : le drop est géré à la récolte
        return null;
    }

}
