/*
 * Base for resource clusters that move through stages by replacing themselves in the world. When a
 * stage that has a next stage is added, it gets a ClusterTileEntity and starts a regrowth timer
 * toward that next stage. Harvesting on the server spawns a random-sized stack of the configured
 * drop, gives job XP to blacksmiths, and puts the depleted variant in place. Collision uses a list
 * of sub-boxes, while the block bounds use one box that encloses them all. A depleted stage has
 * hardness -1.
 */
package fr.garvania.common.blocks.clusters;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.IntSupplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Cluster de ressources : épuisé -> petit -> moyen -> grand.
 * Chaque stade (sauf le grand) repousse vers le suivant grâce à un ClusterTileEntity
 * (temps dans ClusterConfigManager). Miné à la pioche, un cluster donne ses ressources
 * (et de l'XP aux forgerons) puis redevient le stade précédent. Un cluster épuisé est incassable en survie.
 */
public abstract class AbstractClusterBlock extends Block {

    /**
     * Only used to choose the pickaxe level in getMiningLevel.
     */
    protected final String oreName;
    /**
     * XP added per harvest, and only for players whose job is blacksmith.
     */
    protected final int jobXpAmount;
    /**
     * When true, func_176195_g returns -1 instead of the normal hardness.
     */
    protected final boolean isDepleted;
    // Bloc posé après la récolte (null = rien)
    protected final String depletedVariantName;
    // Bloc qui remplace celui-ci après la repousse (null = pas de repousse)
    protected final String nextStageName;
    /**
     * Parts in block units (0 to 1), each added separately for collision.
     */
    protected final List<AxisAlignedBB> boundingBoxes;
    /**
     * The smallest box that contains every part, returned as the block's bounds.
     */
    protected final AxisAlignedBB boundingBox;
    // Récolte donnée par setHarvest (grand et moyen clusters) : ressource et bornes lues dans la config
    private static final Random RANDOM = new Random();
    /**
     * Stays null unless setHarvest is called, and then a harvest spawns nothing.
     */
    private Item harvestDrop;
    /**
     * Suppliers rather than plain numbers, so the config is read again at every harvest.
     */
    private IntSupplier minDropCount;
    private IntSupplier maxDropCount;

    public AbstractClusterBlock(Material material, SoundType soundType, String name, String oreName, int jobXpAmount,
                                boolean isDepleted, @Nullable String depletedVariantName, @Nullable String nextStageName,
                                List<AxisAlignedBB> boundingBoxes) {
        super(material);
        this.oreName = oreName;
        this.jobXpAmount = jobXpAmount;
        this.isDepleted = isDepleted;
        this.depletedVariantName = depletedVariantName;
        this.nextStageName = nextStageName;
        this.boundingBoxes = boundingBoxes;

        // Boîte englobante de toutes les parties
        double minX = 1.0D, minY = 1.0D, minZ = 1.0D, maxX = 0.0D, maxY = 0.0D, maxZ = 0.0D;
        // Starts at min 1 and max 0 and widens to fit each part. For BigClusterBlock's four parts
        // this gives 1/16, 0, 2/16 to 15/16, 15/16, 14/16.
        for (AxisAlignedBB part : boundingBoxes) {
            minX = Math.min(minX, part.field_72340_a);
            minY = Math.min(minY, part.field_72338_b);
            minZ = Math.min(minZ, part.field_72339_c);
            maxX = Math.max(maxX, part.field_72336_d);
            maxY = Math.max(maxY, part.field_72337_e);
            maxZ = Math.max(maxZ, part.field_72334_f);
        }
        // With an empty list the loop would leave min above max, so a full cube is used instead.
        this.boundingBox = boundingBoxes.isEmpty() ? new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D) : new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);

        this.func_149663_c(name);
        this.setRegistryName(name);
        this.func_149672_a(soundType);
        this.func_149711_c(3.0F);
        this.func_149752_b(5.0F);
        this.setHarvestLevel("pickaxe", getMiningLevel(oreName));
        this.func_149647_a(GarvaNia.BLOCKS);
    }

    /**
     * Niveau de pioche requis selon le minerai
     */
    protected static int getMiningLevel(String oreName) {
        // Any other name, including null, gives level 0, because equals is called on the literal.
        if ("iron".equals(oreName)) return 1;
        if ("gold".equals(oreName) || "diamond".equals(oreName) || "emerald".equals(oreName)) return 2;
        if ("obsidian".equals(oreName)) return 3;
        return 0;
    }

    /**
     * Fixe la ressource donnée à la récolte et ses bornes (min à max, tirées au hasard)
     */
    protected void setHarvest(Item dropItem, IntSupplier minDropCount, IntSupplier maxDropCount) {
        this.harvestDrop = dropItem;
        this.minDropCount = minDropCount;
        this.maxDropCount = maxDropCount;
    }

    /**
     * Ressource donnée à la récolte (aucune par défaut)
     */
    protected Item getHarvestDrop() {
        return this.harvestDrop;
    }

    /**
     * Nombre de ressources données à la récolte
     */
    protected int getDropCount() {
        // With no harvest set, the count is 0 and no item is spawned.
        if (this.minDropCount == null) {
            return 0;
        }
        int min = this.minDropCount.getAsInt();
        // max is raised to at least min. With min 2 and max 5, the count is 2 + nextInt(4), from 2
        // to 5. With min 3 and max 1, it is always 3.
        int max = Math.max(min, this.maxDropCount.getAsInt());
        return min + RANDOM.nextInt(max - min + 1);
    }

    @Nullable
    public String getNextStageName() {
        return this.nextStageName;
    }

    @Override
    public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
        if (this.isDepleted) {
            return -1.0F; // Cannot be broken
        }
        return super.func_176195_g(blockState, worldIn, pos);
    }

    /**
     * Récolte : ressources, XP de forgeron, puis retour au stade précédent
     */
    @Override
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
        // Drops, XP and the stage change happen only on the server.
        if (worldIn.field_72995_K) {
            return;
        }

        Item dropItem = this.getHarvestDrop();
        int count = this.getDropCount();
        // Spawns nothing when there is no drop item or the count is zero.
        if (dropItem != null && count > 0) {
            worldIn.func_72838_d(new EntityItem(worldIn, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5,
                    new ItemStack(dropItem, count)));
        }

        // The capability can be missing, which is why null is checked before the job test.
        IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // XP goes only to server-side players with the blacksmith job; clientSync then sends the
        // updated data to that player's client.
        if (player instanceof EntityPlayerMP && mpData != null && mpData.getJob() == GarvaNiaJobs.BLACKSMITH) {
            PlayerUtils.addJobXpToPlayer((EntityPlayerMP) player, this.jobXpAmount);
            mpData.clientSync((EntityPlayerMP) player);
        }

        // The variant is looked up by name in the garvania namespace. A null name or a failed
        // lookup places nothing, and the harvested position keeps whatever the break left there.
        if (this.depletedVariantName != null) {
            Block depleted = Block.func_149684_b("garvania:" + this.depletedVariantName);
            if (depleted != null) {
                worldIn.func_175656_a(pos, depleted.func_176223_P());
            }
        }
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Only stages with a next stage carry a tile entity; BigClusterBlock passes null, so it
        // has none.
        return this.nextStageName != null;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        // Returning null here matches hasTileEntity being false.
        if (this.nextStageName != null) {
            return new ClusterTileEntity();
        }
        return null;
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        super.func_176213_c(worldIn, pos, state);

        // On the server, an existing ClusterTileEntity is reused, or a new one is created and set.
        // Each time the block is added, the timer restarts with the time from
        // ClusterTileEntity.getRegrowthTime and the next stage's name.
        if (!worldIn.field_72995_K && this.nextStageName != null) {
            TileEntity existingTE = worldIn.func_175625_s(pos);
            ClusterTileEntity clusterTE;
            if (existingTE instanceof ClusterTileEntity) {
                clusterTE = (ClusterTileEntity) existingTE;
            } else {
                clusterTE = new ClusterTileEntity();
                worldIn.func_175690_a(pos, clusterTE);
            }
            clusterTE.startRegrowth(ClusterTileEntity.getRegrowthTime(this), this.nextStageName);
        }
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        // A single enclosing box serves as the block bounds.
        return this.boundingBox;
    }

    @Override
    public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
        // Each part is tested on its own, so entities collide with the real shape and not with the
        // enclosing box.
        for (AxisAlignedBB box : this.boundingBoxes) {
            func_185492_a(pos, entityBox, collidingBoxes, box);
        }
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public BlockRenderLayer func_180664_k() {
        // Cutout drops fully transparent texels instead of blending them.
        return BlockRenderLayer.CUTOUT;
    }

    /**
     * Crée une liste de boîtes à partir de coordonnées en pixels (x1, y1, z1, x2, y2, z2)
     */
    protected static List<AxisAlignedBB> createBoxes(float[][] boxData) {
        // Pixel values are divided by 16 as floats: {2, 0, 2, 14, 4, 14} becomes 0.125, 0, 0.125
        // to 0.875, 0.25, 0.875.
        List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
        for (float[] data : boxData) {
            boxes.add(new AxisAlignedBB(data[0] / 16, data[1] / 16, data[2] / 16, data[3] / 16, data[4] / 16, data[5] / 16));
        }
        return boxes;
    }
}
