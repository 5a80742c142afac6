package fr.garvania.common.blocks.crops;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModSeeds;
import fr.garvania.common.items.jobs.cook.CookToolItem;

import net.minecraft.item.Item;

public class BlockPoireauCrops extends AbstractCropBlock
{
    public BlockPoireauCrops(String name, int jobXpAmount)
    {
        super(name, jobXpAmount, CookToolItem.class, 3, GarvaNiaJobs.COOK);
    }
    
    @Override
    protected Item func_149866_i()
    {
        return ModSeeds.POIREAU_SEED;
    }
    
    @Override
    protected Item func_149865_P()
    {
        return ModFoods.POIREAU;
    }

    @Override
    protected float getAdditionalSeedDropChance()
    {
        return 0.1F;
    }
}
