package fr.garvania.common.blocks.jobs.crafting.medic.pilon;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockRotatable;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.tileentity.TileEntityPilon;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModBlocks;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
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
 * Pilon du médecin : broie un ingrédient (recettes JSON ShapedPilonRecipe).
 */
public class BlockPilon extends BlockRotatable implements ITileEntityProvider
{
    public static AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0.25D, 0D, 0.25D, 0.75D, 0.5D, 0.75D);
    private final int requiredLevel;

    public BlockPilon(Material material, String name, int requiredLevel) {
        super(material, name);
        this.func_149672_a(SoundType.field_185851_d);
        this.requiredLevel = requiredLevel;
        this.func_149647_a(GarvaNia.JOBS);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return Item.func_150898_a(ModBlocks.PILON);
    }

    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
    {
        return new ItemStack(ModBlocks.PILON);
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
                playerIn.func_145747_a(new TextComponentTranslation("message.pilon.wrong_job"));
                return false;
            }

            if (mpData.getJobLevel() < this.requiredLevel) {
                playerIn.func_145747_a(new TextComponentTranslation("message.pilon.level_too_low", this.requiredLevel));
                return false;
            }

            if (mpData.getDailyCraftLimit() <= 0) {
                playerIn.func_145747_a(new TextComponentTranslation("message.pilon.daily_limit"));
                return false;
            }

            // Ouverture normale du GUI
            playerIn.openGui(GarvaNia.INSTANCE, 201, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TileEntityPilon();
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        if (tileentity instanceof TileEntityPilon) {
            InventoryHelper.func_180175_a(worldIn, pos, (TileEntityPilon) tileentity);
        }
        super.func_180663_b(worldIn, pos, state);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOUNDING_BOX;
    }
}
