/*
 * Base for job crafting stations: a rotatable block with a tile entity whose GUI opens only for a
 * player with the right job, a high enough level and some daily craft limit left. Otherwise the
 * player gets a message giving the reason. A subclass that returns a boolean property from
 * enMarche gets a two-property state, with FACING in the low three bits of the meta and that flag
 * in bit 8. For such a station, setState flips the flag while keeping the orientation and the tile
 * entity. Breaking the block drops any inventory held by the tile entity, and the block drops
 * itself.
 */
package fr.garvania.common.blocks.jobs.crafting;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockRotatable;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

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
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Base des stations de métier (planche à découper, extracteur, pilon) : réservée à un métier à partir
 * d'un niveau, bornée par la limite de fabrication du jour ; ouvre son GUI et lâche son inventaire à la casse.
 * Une station peut porter une propriété « en marche » (bit 8 du meta) à côté de FACING.
 */
public abstract class BlockStationMetier extends BlockRotatable implements ITileEntityProvider
{
    private final int requiredLevel;
    private final GarvaNiaJobs job;
    /**
     * Prefix of the translation keys: with "x", the keys are "message.x.wrong_job",
     * "message.x.level_too_low" and "message.x.daily_limit".
     */
    private final String messages;
    /**
     * Id passed to openGui with the block position.
     */
    private final int guiId;

    protected BlockStationMetier(Material material, String name, int requiredLevel, SoundType sound, GarvaNiaJobs job, String messages, int guiId) {
        super(material, name);
        this.func_149672_a(sound);
        this.requiredLevel = requiredLevel;
        this.job = job;
        this.messages = messages;
        this.guiId = guiId;
        // The constructor calls enMarche before any subclass constructor body runs, and the state
        // container is built even earlier in the Block constructor. An override must therefore
        // return a value that needs no subclass field set in a constructor, such as a static
        // constant.
        if (this.enMarche() != null) {
            this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH).func_177226_a(this.enMarche(), false));
        }
        this.func_149647_a(GarvaNia.JOBS);
    }

    // Propriété « en marche » de la station, ou null si elle n'en a pas
    @Nullable
    protected PropertyBool enMarche() {
        // Null keeps the inherited state container, meta mapping and default state.
        return null;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune)
    {
        // Drops its own item whatever the state or fortune.
        return Item.func_150898_a(this);
    }

    @Override
    public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state)
    {
        // Pick-block gives one plain stack of the station.
        return new ItemStack(this);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The client returns true without checking; only the server runs the checks and opens the
        // GUI.
        if (!worldIn.field_72995_K) {
            Capability<IGarvaNiaData> capability = GarvaNiaDataStorage.MP_DATA_CAPABILITY;
            IGarvaNiaData mpData = playerIn.getCapability(capability, null);

            // Without the capability the click fails silently, with no message.
            if (mpData == null) {
                return false;
            }

            if (mpData.getJob() != this.job) {
                playerIn.func_145747_a(new TextComponentTranslation("message." + this.messages + ".wrong_job"));
                return false;
            }

            if (mpData.getJobLevel() < this.requiredLevel) {
                playerIn.func_145747_a(new TextComponentTranslation("message." + this.messages + ".level_too_low", this.requiredLevel));
                return false;
            }

            // A limit of zero or less blocks opening; the limit is not decreased here.
            if (mpData.getDailyCraftLimit() <= 0) {
                playerIn.func_145747_a(new TextComponentTranslation("message." + this.messages + ".daily_limit"));
                return false;
            }

            // Ouverture normale du GUI
            playerIn.openGui(GarvaNia.INSTANCE, this.guiId, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return true;
    }

    // Met la station en marche ou à l'arrêt en gardant son orientation et sa tile entity
    protected static void setState(BlockStationMetier block, boolean active, World worldIn, BlockPos pos)
    {
        // State and tile entity are read before the replacement, because changing the block at
        // this position can remove the tile entity.
        IBlockState state = worldIn.func_180495_p(pos);
        TileEntity tileentity = worldIn.func_175625_s(pos);

        // Requires a station whose enMarche is non-null. Flag 3 both notifies neighbours and sends
        // the change to clients.
        worldIn.func_180501_a(pos, block.func_176223_P().func_177226_a(FACING, state.func_177229_b(FACING)).func_177226_a(block.enMarche(), active), 3);

        if (tileentity != null)
        {
            // Marks the earlier tile entity valid again and puts it back, so its contents survive
            // the state swap.
            tileentity.func_145829_t();
            worldIn.func_175690_a(pos, tileentity);
        }
    }

    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
    {
        TileEntity tileentity = worldIn.func_175625_s(pos);
        // Contents are dropped before super runs, while the tile entity is still present at this
        // position.
        if (tileentity instanceof IInventory) {
            InventoryHelper.func_180175_a(worldIn, pos, (IInventory) tileentity);
        }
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
        if (this.enMarche() == null) {
            return super.func_180661_e();
        }
        return new BlockStateContainer(this, new IProperty[] {this.enMarche(), FACING});
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        if (this.enMarche() == null) {
            return super.func_176203_a(meta);
        }
        // Example: meta 11 is 8 + 3, so the facing is index 3 (SOUTH) and the station is running.
        EnumFacing facing = EnumFacing.func_82600_a(meta & 7);
        // Vertical faces have no meaning for a station, so they fall back to NORTH.
        if (facing.func_176740_k() == EnumFacing.Axis.Y) {
            facing = EnumFacing.NORTH;
        }
        return this.func_176223_P().func_177226_a(FACING, facing).func_177226_a(this.enMarche(), (meta & 8) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        if (this.enMarche() == null) {
            return super.func_176201_c(state);
        }
        int i = 0;
        // Horizontal indices run from 2 to 5 and fit below bit 8. Example: EAST (5) while running
        // gives 5 | 8 = 13.
        i = i | ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();

        if (((Boolean)state.func_177229_b(this.enMarche())).booleanValue())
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
        // CUTOUT draws fully transparent texels as holes without blending.
        return BlockRenderLayer.CUTOUT;
    }
}
