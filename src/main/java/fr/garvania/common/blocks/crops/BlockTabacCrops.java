/*
 * Medic-job crop harvested with a MedicToolItem, giving 1 to 3 ModItems.TABAC per harvest and a
 * 10% chance of an extra ModSeeds.TABAC_SEED.
 */
package fr.garvania.common.blocks.crops;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.init.ModSeeds;
import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;

public class BlockTabacCrops extends AbstractCropBlock
{
    public BlockTabacCrops(String name, int jobXpAmount)
    {
        super(name, jobXpAmount, MedicToolItem.class, 3, GarvaNiaJobs.MEDIC, () -> ModSeeds.TABAC_SEED, () -> ModItems.TABAC, 0.1F);
    }
}
