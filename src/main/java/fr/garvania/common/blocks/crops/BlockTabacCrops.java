package fr.garvania.common.blocks.crops;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModSeeds;
import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;

import net.minecraft.item.Item;

public class BlockTabacCrops extends AbstractCropBlock
{
    public BlockTabacCrops(String name, int jobXpAmount)
    {
        super(name, jobXpAmount, MedicToolItem.class, 3, GarvaNiaJobs.MEDIC);
    }

    @Override
    protected Item func_149866_i()
    {
        return ModSeeds.TABAC_SEED;
    }
    
    @Override
    protected Item func_149865_P()
    {
        return ModItems.TABAC;
    }
    
    @Override
    protected float getAdditionalSeedDropChance()
    {
        return 0.1F;
    }
}
