/*
 * Declares the cook job's cutting board on top of the shared station block class. It passes the
 * parent its job, sound, name strings and a number. It supplies CUTTING as the on/off property the
 * parent toggles, creates a TileEntityPlancheADecouper for each placed block, and gives the block
 * a box a quarter of a block high.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.jobs.crafting.BlockStationMetier;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.tileentity.TileEntityPlancheADecouper;
import fr.garvania.common.init.ModBlocks;

import javax.annotation.Nullable;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Planche à découper du cuisinier : découpe un ingrédient avec un outil de cuisine.
 */
public class BlockPlancheADecouper extends BlockStationMetier
{
    /**
     * Covers the full block footprint from y 0 to 0.25 and is returned for every state.
     */
    public static AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0D, 0D, 0D, 1D, 0.25D, 1D);
    public static final PropertyBool CUTTING = PropertyBool.func_177716_a("cutting");

    public BlockPlancheADecouper(Material material, String name, int requiredLevel) {
        super(material, name, requiredLevel, SoundType.field_185848_a, GarvaNiaJobs.COOK, "planche_a_decouper", 305);
    }

    /**
     * The parent reads this property as the block's working state.
     */
    @Override
    protected PropertyBool enMarche() {
        return CUTTING;
    }

    /**
     * Static entry point that passes ModBlocks.PLANCHE_A_DECOUPER and the flag on to the parent's
     * setState.
     */
    public static void setState(boolean active, World worldIn, BlockPos pos)
    {
        setState(ModBlocks.PLANCHE_A_DECOUPER, active, worldIn, pos);
    }

    /**
     * A new tile entity for each placement; meta is not used.
     */
    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TileEntityPlancheADecouper();
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOUNDING_BOX;
    }
}
