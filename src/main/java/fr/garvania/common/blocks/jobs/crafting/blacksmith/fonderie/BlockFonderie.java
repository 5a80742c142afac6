/*
 * Defines a rotatable foundry block whose state carries a facing and a melting flag, both packed
 * into metadata. A right-click on the server checks the player's job data (job, level and daily
 * craft limit) and only then opens GUI 310 at the block's position. The static setState switches
 * between melting and idle states while keeping the facing, and re-attaches the existing
 * TileEntityFonderie. The block creates that tile entity and drops its inventory when the block is
 * broken.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockRotatable;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.tileentity.TileEntityFonderie;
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
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public class BlockFonderie extends BlockRotatable implements ITileEntityProvider {

    /**
     * Melting flag, stored in metadata bit 0x8 and flipped by setState.
     */
    public static final PropertyBool MELTING = PropertyBool.func_177716_a("melting");

    /**
     * Minimum job level for this instance; activation compares the player's level with it and
     * passes it into the too-low message.
     */
    private final int requiredLevel;

    public BlockFonderie(Material material, String name, int requiredLevel)
    {
        super(material, name);
        this.func_149672_a(SoundType.field_185852_e);
        this.requiredLevel = requiredLevel;
        // The default state faces north and is not melting; FACING comes from BlockRotatable, and
        // MELTING is registered in the state container below.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(MELTING, Boolean.valueOf(false)));
        this.func_149647_a(GarvaNia.JOBS);
    }

    /**
     * Drops the ModBlocks.FONDERIE item whatever the state and whichever instance this is.
     */
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        return Item.func_150898_a(ModBlocks.FONDERIE);
    }

    /**
     * Pick-block also yields a plain ModBlocks.FONDERIE stack, so the facing and melting values
     * are not carried over.
     */
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
    {
        return new ItemStack(ModBlocks.FONDERIE);
    }

    /**
     * Blocks access to the GUI on the server. Missing player data, a job other than BLACKSMITH or
     * MEDIC, a level below requiredLevel, or a daily craft limit of zero or less each return
     * false, and all but the first also send a chat message.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        // The client skips every check and returns true, so only the server's result decides
        // whether the GUI opens.
        if (!worldIn.field_72995_K)
        {
            Capability<IGarvaNiaData> capability = GarvaNiaDataStorage.MP_DATA_CAPABILITY;
            IGarvaNiaData mpData = playerIn.getCapability(capability, null);

            if (mpData == null) return false;

            // Vérification des métiers autorisés
            if (mpData.getJob() != GarvaNiaJobs.BLACKSMITH && mpData.getJob() != GarvaNiaJobs.MEDIC)
            {
                playerIn.func_145747_a(new TextComponentTranslation("message.fonderie.wrong_job"));
                return false;
            }

            // Vérification du niveau requis
            if (mpData.getJobLevel() < requiredLevel)
            {
                playerIn.func_145747_a(new TextComponentTranslation("message.fonderie.level_too_low", requiredLevel));
                return false;
            }

            // Vérification de la limite quotidienne de crafts
            if (mpData.getDailyCraftLimit() <= 0)
            {
                playerIn.func_145747_a(new TextComponentTranslation("message.fonderie.daily_limit"));
                return false;
            }

            // Ouvrir la GUI de la fonderie
            playerIn.openGui(GarvaNia.INSTANCE, 310, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    /**
     * Switches the block at pos between melting and idle and copies the facing from the old state.
     * For example, an EAST-facing idle foundry becomes an EAST-facing melting one. The state and
     * the tile entity are read before the change so that the same tile entity object can be put
     * back afterwards.
     */
    public static void setState(boolean active, World worldIn, BlockPos pos) {
        IBlockState state = worldIn.func_180495_p(pos);
        TileEntity tileentity = worldIn.func_175625_s(pos);

        if (active) {
            // Flag 3 updates neighbours and sends the change to clients.
            worldIn.func_180501_a(pos, ModBlocks.FONDERIE.func_176223_P()
                    .func_177226_a(FACING, state.func_177229_b(FACING))
                    .func_177226_a(MELTING, Boolean.valueOf(true)), 3);
        } else {
            worldIn.func_180501_a(pos, ModBlocks.FONDERIE.func_176223_P()
                    .func_177226_a(FACING, state.func_177229_b(FACING))
                    .func_177226_a(MELTING, Boolean.valueOf(false)), 3);
        }

        // If no tile entity existed before the change, none is restored.
        if (tileentity != null) {
            // The tile entity is validated again and then reinserted, so its contents stay at this
            // position.
            tileentity.func_145829_t();
            worldIn.func_175690_a(pos, tileentity);
        }
    }

    @Nullable
    public TileEntity func_149915_a(World worldIn, int meta)
    {
        // Each placement gets a fresh TileEntityFonderie, whatever the metadata.
        return new TileEntityFonderie();
    }

    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        // The contents are dropped before super is called, while the tile entity is still readable
        // at pos.
        TileEntityFonderie tileentity = (TileEntityFonderie)worldIn.func_175625_s(pos);
        InventoryHelper.func_180175_a(worldIn, pos, tileentity);
        super.func_180663_b(worldIn, pos, state);
    }

    public EnumBlockRenderType func_149645_b(IBlockState state)
    {
        return EnumBlockRenderType.MODEL;
    }

    protected BlockStateContainer func_180661_e() {
        // Both properties must be listed here for getStateFromMeta and setState to use them.
        return new BlockStateContainer(this, new IProperty[] { MELTING, FACING });
    }

    /**
     * Decodes metadata: the low three bits give the facing index and bit 0x8 gives the melting
     * flag. For example, meta 13 gives 13 & 7 = 5 (EAST) and 13 & 8 = 8, so melting is true.
     * Vertical facings fall back to NORTH.
     */
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta & 0x7);

        if (facing.func_176740_k() == EnumFacing.Axis.Y)
            facing = EnumFacing.NORTH;

        return func_176223_P()
                .func_177226_a(FACING, facing)
                .func_177226_a(MELTING, Boolean.valueOf(((meta & 0x8) > 0)));
    }

    /**
     * Reverses getStateFromMeta by putting the facing index in the low bits and adding 0x8 when
     * melting; EAST and melting encode as 5 | 8 = 13.
     */
    public int func_176201_c(IBlockState state) {
        int i = 0;
        i |= ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
        if (((Boolean)state.func_177229_b(MELTING)).booleanValue())
        {
            i |= 0x8;
        }
        return i;
    }

    /**
     * Marks the block as not a full cube.
     */
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
