/*
 * Defines a long horizontal block that opens a crafting GUI only for players who pass three
 * checks, plus a nested interaction object that builds the matching container. The activation
 * method reads the player's IGarvaNiaData capability and checks, in order, the job, the job level
 * against requiredLevel, and the daily craft limit. The first failing check sends a translated
 * message and returns false. When all pass, it opens GUI id 308 at the block's coordinates. The
 * nested class keeps a world and position and hands both to ContainerTableDeDressage.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.tablededressage;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockLongHorizontal;
import fr.garvania.common.blocks.jobs.crafting.cook.tablededressage.container.ContainerTableDeDressage;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IInteractionObject;
import net.minecraft.world.World;

/**
 * Block table de dressage - version longue
 * 
 * ⚠️ Accessible uniquement avec :
 * - Job Cook
 * - Niveau requis (paramétrable)
 * - Craft journalier disponible
 */
public class BlockTableDeDressageLong extends BlockLongHorizontal
{
    /**
     * Set once per block instance. The check uses <, so a player exactly at this level passes:
     * with requiredLevel 5, level 4 is refused and level 5 is accepted.
     */
    private final int requiredLevel;
    
    public BlockTableDeDressageLong(Material material, String name, int requiredLevel)
    {
        super(material, name);

        this.requiredLevel = requiredLevel;

        // The default state starts with FACING set to NORTH.
        this.func_180632_j((IBlockState)this.field_176227_L.func_177621_b()
            .func_177226_a(FACING, EnumFacing.NORTH));

        this.func_149711_c(3.0F);
        this.func_149752_b(5.0F);
        this.func_149713_g(0);

        this.func_149647_a(GarvaNia.JOBS);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // When field_72995_K is set, it returns true before any player data is read, so the checks
        // and the GUI call only run on the other side.
        if (worldIn.field_72995_K)
        {
            return true;
        }

        // Vérifier les conditions d'accès
        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        if (mpData == null)
        {
            // A player without the capability is refused silently, with no message.
            return false;
        }

        // Vérifier le job Cook
        if (mpData.getJob() != GarvaNiaJobs.COOK)
        {
            playerIn.func_145747_a(new TextComponentTranslation("message.tablededressage.wrong_job"));
            return false;
        }

        // Vérifier le niveau
        if (mpData.getJobLevel() < requiredLevel)
        {
            // The required level is passed as the translation argument, so the message can show
            // it.
            playerIn.func_145747_a(new TextComponentTranslation("message.tablededressage.level_too_low", requiredLevel));
            return false;
        }

        // Vérifier le craft journalier
        if (mpData.getDailyCraftLimit() <= 0)
        {
            // A remaining limit of zero or below blocks access, while 1 still opens. This method
            // only reads the limit and never lowers it.
            playerIn.func_145747_a(new TextComponentTranslation("message.tablededressage.daily_limit"));
            return false;
        }

        // Ouvrir l'interface
        playerIn.openGui(GarvaNia.INSTANCE, 308, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        
        return true;
    }

    @Override
    public boolean func_149662_c(IBlockState state)
    {
        // False for every state, whatever its facing.
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state)
    {
        // False for every state, like the method above.
        return false;
    }

    /**
     * Stores the world and position it is given and uses them only when creating the container.
     */
    public static class InterfaceTableDeDressage implements IInteractionObject
    {
        private final World world;
        private final BlockPos position;

        public InterfaceTableDeDressage(World worldIn, BlockPos pos)
        {
            this.world = worldIn;
            this.position = pos;
        }

        @Override
        public String func_70005_c_()
        {
            return "table_de_dressage";
        }

        @Override
        public boolean func_145818_k_()
        {
            return false;
        }

        @Override
        public ITextComponent func_145748_c_()
        {
            return new TextComponentTranslation("container.table_de_dressage");
        }

        @Override
        public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn)
        {
            // Each call builds a new container from the stored world and position.
            return new ContainerTableDeDressage(playerInventory, this.world, this.position);
        }

        @Override
        public String func_174875_k()
        {
            return "garvania:table_de_dressage";
        }
    }
}
