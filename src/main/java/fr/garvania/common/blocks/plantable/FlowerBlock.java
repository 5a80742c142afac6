/*
 * Builds medic-job flower blocks in two stages. The two-argument constructor makes the immature
 * cut stage, whose regrowth target is its own name with "_cut" removed. The three-argument
 * constructor makes the mature stage, linked to that cut block. A harvest drops the item set
 * through setItem, any MedicToolItem passes the tool check, and ordinary drops return no item.
 */
package fr.garvania.common.blocks.plantable;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

public class FlowerBlock extends AbstractFlowerBlock {
    private Item flowerItem;

    public FlowerBlock(String name, int jobXpAmount) {
        // Example: the name "x_cut" targets "x"; a name without "_cut" targets itself.
        super(name, Material.field_151585_k, jobXpAmount, GarvaNiaJobs.MEDIC, name.replace("_cut", ""));
        this.func_149711_c(1.0F);
    }

    public FlowerBlock(String name, int jobXpAmount, FlowerBlock cutState) {
        super(name, Material.field_151585_k, jobXpAmount, GarvaNiaJobs.MEDIC,
                true, cutState, cutState.getRegistryName().func_110623_a());
        this.func_149711_c(1.2F);
    }

    /**
     * Returns this for chaining. Until it is called, getHarvestDrop returns null and a harvest
     * drops the block item instead.
     */
    public FlowerBlock setItem(Item item) {
        this.flowerItem = item;
        return this;
    }

    public Item getFlowerItem() {
        return this.flowerItem;
    }

    @Override
    protected Item getHarvestDrop() {
        return this.flowerItem;
    }

    @Override
    protected boolean isValidTool(Item tool) {
        return tool instanceof MedicToolItem;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return null;
    }
}
