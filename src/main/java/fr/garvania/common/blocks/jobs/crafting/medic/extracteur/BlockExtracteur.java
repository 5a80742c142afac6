/*
 * Declares the medic job's extractor on the shared station block class. It uses EXTRACTING as the
 * on/off property the parent toggles, creates a TileEntityExtracteur for each placed block, and
 * has a full-cube bounding box.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.extracteur;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.jobs.crafting.BlockStationMetier;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.tileentity.TileEntityExtracteur;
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
 * Extracteur du médecin : extrait un ingrédient avec une fiole vide comme combustible.
 */
public class BlockExtracteur extends BlockStationMetier
{
    /**
     * A full 1x1x1 cube, returned for every state.
     */
    public static AxisAlignedBB BOUNDING_BOX = new AxisAlignedBB(0D, 0D, 0D, 1D, 1D, 1D);
    public static final PropertyBool EXTRACTING = PropertyBool.func_177716_a("extracting");

    /**
     * Passes the medic job, the name strings and a number on to the parent.
     */
    public BlockExtracteur(Material material, String name, int requiredLevel) {
        super(material, name, requiredLevel, SoundType.field_185851_d, GarvaNiaJobs.MEDIC, "extracteur", 202);
    }

    @Override
    protected PropertyBool enMarche() {
        return EXTRACTING;
    }

    /**
     * Static entry point that passes ModBlocks.EXTRACTEUR and the flag on to the parent's
     * setState.
     */
    public static void setState(boolean active, World worldIn, BlockPos pos)
    {
        setState(ModBlocks.EXTRACTEUR, active, worldIn, pos);
    }

    /**
     * meta is ignored, and each placement gets a new TileEntityExtracteur.
     */
    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        return new TileEntityExtracteur();
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BOUNDING_BOX;
    }
}
