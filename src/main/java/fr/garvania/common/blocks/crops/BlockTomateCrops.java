/*
 * Cook-job crop harvested with a CookToolItem, giving 1 to 3 ModFoods.TOMATE per harvest and a 10%
 * chance of an extra ModSeeds.TOMATE_SEED.
 */
package fr.garvania.common.blocks.crops;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.init.ModFoods;
import fr.garvania.common.init.ModSeeds;
import fr.garvania.common.items.jobs.cook.CookToolItem;

public class BlockTomateCrops extends AbstractCropBlock
{
    public BlockTomateCrops(String name, int jobXpAmount)
    {
        super(name, jobXpAmount, CookToolItem.class, 3, GarvaNiaJobs.COOK, () -> ModSeeds.TOMATE_SEED, () -> ModFoods.TOMATE, 0.1F);
    }
}
