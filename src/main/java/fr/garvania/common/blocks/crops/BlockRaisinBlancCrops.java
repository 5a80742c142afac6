/*
 * Cook-job crop harvested with a CookToolItem, giving 1 to 3 ModFoods.RAISIN_BLANC per harvest and
 * a 10% chance of an extra ModSeeds.RAISIN_BLANC_SEED.
 */
package fr.garvania.common.blocks.crops;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModSeeds;
import fr.garvania.common.items.jobs.cook.CookToolItem;

public class BlockRaisinBlancCrops extends AbstractCropBlock
{
    public BlockRaisinBlancCrops(String name, int jobXpAmount)
    {
        super(name, jobXpAmount, CookToolItem.class, 3, GarvaNiaJobs.COOK, () -> ModSeeds.RAISIN_BLANC_SEED, () -> ModFoods.RAISIN_BLANC, 0.1F);
    }
}
