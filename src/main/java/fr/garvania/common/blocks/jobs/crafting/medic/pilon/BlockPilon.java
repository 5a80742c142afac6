/*
 * Defines the mortar station block for the medic job. It passes its required level and sound to
 * the shared job-station base, creates a new TileEntityPilon for each placed block, and reports a
 * box smaller than a full cube.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.pilon;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.jobs.crafting.BlockStationMetier;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.tileentity.TileEntityPilon;

import javax.annotation.Nullable;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Pilon du médecin : broie un ingrédient (recettes JSON ShapedPilonRecipe).
 */
public class BlockPilon extends BlockStationMetier
{
    /**
     * Spans 0.25 to 0.75 on X and Z and 0 to 0.5 on Y, a centred box half a block wide and half a
     * block high. Every state and position gets this same instance.
     */
    public static AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0.25D, 0D, 0.25D, 0.75D, 0.5D, 0.75D);

    public BlockPilon(Material material, String name, int requiredLevel) {
        super(material, name, requiredLevel, SoundType.field_185851_d, GarvaNiaJobs.MEDIC, "pilon", 201);
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TileEntityPilon();
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOUNDING_BOX;
    }
}
