package fr.garvania.common.blocks.crops;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.items.jobs.JobToolItem;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Culture récoltable par un métier : une fois mûre, clic droit avec l'outil du métier
 * (du bon niveau) pour récolter le produit, gagner de l'XP de métier et replanter.
 * Cassée à la main, elle ne rend que sa graine.
 */
public abstract class AbstractCropBlock extends BlockCrops
{
    protected final int jobXpAmount;
    protected final Class<?> toolClass;
    protected final int maxDropCount;
    protected final GarvaNiaJobs requiredJob;
    // Graine et produit donnés par le constructeur complet (null = ceux de la sous-classe)
    private final Supplier<Item> seed;
    private final Supplier<Item> crop;
    private final float additionalSeedDropChance;

    /**
     * @param name nom du bloc (registre et non localisé)
     * @param jobXpAmount XP de métier gagnée par récolte
     * @param toolClass classe de l'outil de récolte (CookToolItem, MedicToolItem...)
     * @param maxDropCount nombre maximal de produits par récolte (1 à maxDropCount)
     * @param requiredJob métier requis pour récolter
     */
    public AbstractCropBlock(String name, int jobXpAmount, Class<?> toolClass, int maxDropCount, GarvaNiaJobs requiredJob)
    {
        this(name, jobXpAmount, toolClass, maxDropCount, requiredJob, null, null, 0.0F);
    }

    /**
     * @param seed graine de la culture (lue à l'usage, les items étant créés après les blocs)
     * @param crop produit de la récolte
     * @param additionalSeedDropChance chance de rendre une graine en plus lors d'une récolte
     */
    public AbstractCropBlock(String name, int jobXpAmount, Class<?> toolClass, int maxDropCount, GarvaNiaJobs requiredJob,
                             Supplier<Item> seed, Supplier<Item> crop, float additionalSeedDropChance)
    {
        super();
        this.jobXpAmount = jobXpAmount;
        this.toolClass = toolClass;
        this.maxDropCount = maxDropCount;
        this.requiredJob = requiredJob;
        this.seed = seed;
        this.crop = crop;
        this.additionalSeedDropChance = additionalSeedDropChance;

        this.func_149663_c(name);
        this.setRegistryName(name);
    }

    @Override
    protected Item func_149866_i()
    {
        return this.seed != null ? this.seed.get() : super.func_149866_i();
    }

    @Override
    protected Item func_149865_P()
    {
        return this.crop != null ? this.crop.get() : super.func_149865_P();
    }

    /**
     * Chance de rendre une graine en plus lors d'une récolte
     */
    protected float getAdditionalSeedDropChance()
    {
        return this.additionalSeedDropChance;
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        if (worldIn.field_72995_K)
        {
            return true;
        }

        if (!this.func_185525_y(state))
        {
            return false;
        }

        ItemStack heldItem = playerIn.func_184586_b(hand);
        Item tool = heldItem.func_77973_b();

        if (!this.toolClass.isInstance(tool) || !(tool instanceof JobToolItem))
        {
            return false;
        }

        JobToolItem jobTool = (JobToolItem) tool;
        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        if (mpData == null || mpData.getJob() != this.requiredJob || !jobTool.isUsableAtLevel(mpData.getJobLevel()))
        {
            return false;
        }

        if (playerIn instanceof EntityPlayerMP)
        {
            PlayerUtils.addJobXpToPlayer((EntityPlayerMP) playerIn, this.jobXpAmount + jobTool.getXpBonus());
            mpData.clientSync((EntityPlayerMP) playerIn);
        }

        heldItem.func_77972_a(1, playerIn);

        Random rand = worldIn.field_73012_v;
        int count = 1 + rand.nextInt(Math.max(1, this.maxDropCount));
        this.dropItem(worldIn, pos, new ItemStack(this.func_149865_P(), count));

        if (rand.nextFloat() < this.getAdditionalSeedDropChance())
        {
            this.dropItem(worldIn, pos, new ItemStack(this.func_149866_i()));
        }

        // Replante au premier stade
        worldIn.func_175656_a(pos, this.func_185528_e(0));
        return true;
    }

    private void dropItem(World worldIn, BlockPos pos, ItemStack stack)
    {
        worldIn.func_72838_d(new EntityItem(worldIn, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
    }

    /**
     * Cassée sans outil, la culture ne rend que sa graine
     */
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return this.func_149866_i();
    }
}
