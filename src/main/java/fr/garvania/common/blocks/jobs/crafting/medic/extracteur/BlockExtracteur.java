package fr.garvania.common.blocks.jobs.crafting.medic.extracteur;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockRotatable;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.tileentity.TileEntityExtracteur;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModBlocks;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Extracteur du médecin : extrait un ingrédient avec une fiole vide comme combustible.
 */
public class BlockExtracteur extends BlockRotatable implements ITileEntityProvider
{
    public static AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0D, 0D, 0D, 1D, 1D, 1D);
    public static final PropertyBool EXTRACTING = PropertyBool.func_177716_a("extracting");
    private final int requiredLevel;

    public BlockExtracteur(Material material, String name, int requiredLevel) {
        super(material, name);
        this.func_149672_a(SoundType.field_185851_d);
        this.requiredLevel = requiredLevel;
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(EXTRACTING, false));
        this.func_149647_a(GarvaNia.JOBS);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return Item.func_150898_a(ModBlocks.EXTRACTEUR);
    }

    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
    {
        return new ItemStack(ModBlocks.EXTRACTEUR);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!worldIn.field_72995_K) {
            Capability<IGarvaNiaData> capability = GarvaNiaDataStorage.MP_DATA_CAPABILITY;
            IGarvaNiaData mpData = playerIn.getCapability(capability, null);

            if (mpData == null) {
                return false;
            }

            if (mpData.getJob() != GarvaNiaJobs.MEDIC) {
                playerIn.func_145747_a(new TextComponentTranslation("message.extracteur.wrong_job"));
                return false;
            }

            if (mpData.getJobLevel() < this.requiredLevel) {
                playerIn.func_145747_a(new TextComponentTranslation("message.extracteur.level_too_low", this.requiredLevel));
                return false;
            }

            if (mpData.getDailyCraftLimit() <= 0) {
                playerIn.func_145747_a(new TextComponentTranslation("message.extracteur.daily_limit"));
                return false;
            }

            // Ouverture normale du GUI
            playerIn.openGui(GarvaNia.INSTANCE, 202, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    public static void setState(boolean active, World worldIn, BlockPos pos)
    {
        IBlockState state = worldIn.func_180495_p(pos);
        TileEntity tileentity = worldIn.func_175625_s(pos);

        if (active)
        {
            worldIn.func_180501_a(pos, ModBlocks.EXTRACTEUR.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)).func_177226_a(EXTRACTING, true),3);
        }
        else
        {
            worldIn.func_180501_a(pos, ModBlocks.EXTRACTEUR.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)).func_177226_a(EXTRACTING, false), 3);
        }

        if (tileentity != null)
        {
            tileentity.func_145829_t();
            worldIn.func_175690_a(pos, tileentity);
        }
    }
    
    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TileEntityExtracteur();
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntityExtracteur tileentity = (TileEntityExtracteur)worldIn.func_175625_s(pos);
        InventoryHelper.func_180175_a(worldIn, pos, tileentity);
        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] {EXTRACTING, FACING});
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        EnumFacing facing = EnumFacing.func_82600_a(meta & 7);
        if (facing.func_176740_k() == EnumFacing.Axis.Y) {
            facing = EnumFacing.NORTH;
        }
        return this.func_176223_P().func_177226_a(FACING, facing).func_177226_a(EXTRACTING, (meta & 8) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        int i = 0;
        i = i | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();

        if (((Boolean)state.func_177229_b(EXTRACTING)).booleanValue())
        {
            i |= 8;
        }
        return i;
    }
    
    /**
     * @return the render layer for this block
     */
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOUNDING_BOX;
    }
    
}
