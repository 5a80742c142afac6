/*
 * Flower crop blocks that only a player with the right job and tool can harvest, by right-clicking
 * at least two seconds apart on the server. onBlockActivated checks maturity, tool and the
 * player's job data, then records the first click in the static harvestingPlayers map, which every
 * flower block shares. A later click after HARVEST_TIME calls completeHarvest. A mature block with
 * a cut state is swapped for that cut block and drops an item, and scheduleGrowth gives it a
 * FlowerTileEntity that later turns it into the block named by matureBlockName. Immature blocks
 * cannot be broken and carry that tile entity from the moment they are placed.
 */
package fr.garvania.common.blocks.plantable;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.items.jobs.JobToolItem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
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
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public abstract class AbstractFlowerBlock extends Block {
    protected static final AxisAlignedBB FLOWER_AABB = new AxisAlignedBB(0.3D, 0.0D, 0.3D, 0.7D, 0.6D, 0.7D);
    /**
     * Maps player UUID to block position to the millisecond time of that player's first click.
     * Entries are removed only when a harvest completes, so an abandoned harvest keeps its start
     * time, and the next click there completes at once if two seconds have passed.
     */
    protected static final Map<UUID, Map<BlockPos, Long>> harvestingPlayers = new HashMap<>();
    /**
     * Measured in milliseconds of wall-clock time, not game ticks, between the first click and the
     * completing one.
     */
    protected static final long HARVEST_TIME = 2000;
    /**
     * Ticks a cut flower waits before it regrows; at the standard 20 ticks per second, 12000 ticks
     * is ten minutes.
     */
    protected static final int DEFAULT_GROWTH_TIME = 12000;
    protected static final int TEST_GROWTH_TIME = 200;
    protected final int jobXpAmount;
    protected final GarvaNiaJobs requiredJob;
    /**
     * isMature, cutStateBlock and matureBlockName are fixed by which constructor runs: the first
     * builds an immature block that knows the name it grows into, the second a mature block that
     * knows the block it is cut down to.
     */
    protected final boolean isMature;
    protected final Block cutStateBlock;
    protected final String matureBlockName;

    public AbstractFlowerBlock(String name, Material material, int jobXpAmount, GarvaNiaJobs requiredJob, String matureBlockName) {
        super(material);
        this.jobXpAmount = jobXpAmount;
        this.requiredJob = requiredJob;
        this.isMature = false;
        this.cutStateBlock = null;
        this.matureBlockName = matureBlockName;

        this.func_149663_c(name);
        this.setRegistryName(name);
        this.func_149647_a(GarvaNia.CROPS);
    }

    public AbstractFlowerBlock(String name, Material material, int jobXpAmount, GarvaNiaJobs requiredJob,
                               boolean isMature, Block cutStateBlock, String cutBlockName) {
        super(material);
        this.jobXpAmount = jobXpAmount;
        this.requiredJob = requiredJob;
        this.isMature = isMature;
        this.cutStateBlock = cutStateBlock;
        // A mature block never regrows itself, so it has no target name, and the cutBlockName
        // argument is not stored.
        this.matureBlockName = null;

        this.func_149663_c(name);
        this.setRegistryName(name);
        this.func_149647_a(GarvaNia.CROPS);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return FLOWER_AABB;
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // Returns the library's empty collision box, so entities pass through, while FLOWER_AABB
        // still sets the selectable outline.
        return field_185506_k;
    }

    @Override
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
        // Ne rien faire si un joueur est dessus
    }

    /**
     * Not opaque and not a full cube, so neighbouring faces still render around the small flower
     * box.
     */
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
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public float func_176195_g(IBlockState blockState, World worldIn, BlockPos pos) {
        // Hardness -1 makes immature flowers unbreakable. Mature ones always report 1, whatever
        // hardness the subclass constructor set.
        if (!this.isMature) {
            return -1.0F; // Cannot be broken
        }
        return 1.0F;
    }

    /**
     * Subclasses decide which held items count as harvest tools. Any item this accepts must be a
     * JobToolItem, because onBlockActivated casts to that type right after the check.
     */
    protected abstract boolean isValidTool(Item tool);

    /**
     * Item dropped on harvest; null makes completeHarvest drop the block's own item form instead.
     */
    protected Item getHarvestDrop() {
        return null;
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state,
                              EntityPlayer playerIn, EnumHand hand, EnumFacing facing,
                              float hitX, float hitY, float hitZ) {
        // On the client the click is only reported as handled; timing, rewards and block changes
        // run on the server.
        if (worldIn.field_72995_K) {
            return true;
        }

        // Immature blocks leave the click unhandled and start no timer.
        if (!this.isMature) {
            return false;
        }

        ItemStack heldItem = playerIn.func_184586_b(hand);
        Item tool = heldItem.func_77973_b();

        if (!isValidTool(tool)) {
            return false;
        }

        JobToolItem jobTool = (JobToolItem)tool;
        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        // All three must hold: job data is present, the job equals requiredJob, and the tool
        // allows the player's current job level. Otherwise the click is unhandled and nothing is
        // recorded.
        if (mpData != null && mpData.getJob() == requiredJob && jobTool.isUsableAtLevel(mpData.getJobLevel())) {
            UUID playerUUID = playerIn.func_110124_au();

            if (isPlayerHarvesting(playerUUID, pos)) {
                long startTime = getHarvestStartTime(playerUUID, pos);
                long currentTime = System.currentTimeMillis();

                // Example: a first click at t=10000 ms; a click at 11500 gives 1500 and does
                // nothing but still returns true, while a click at 12100 gives 2100 and completes.
                // The entry is then removed, so the next click starts a new timer.
                if (currentTime - startTime >= HARVEST_TIME) {
                    completeHarvest(worldIn, pos, state, playerIn, jobTool, mpData);
                    removeHarvestEntry(playerUUID, pos);
                }
            } else {
                startHarvest(playerUUID, pos);
                playerIn.func_145747_a(new TextComponentString("§aRécolte en cours..."));
            }

            return true;
        }

        return false;
    }

    /**
     * Gives the reward, damages the tool and messages the player, then changes the block according
     * to its stage.
     */
    protected void completeHarvest(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
                                JobToolItem jobTool, IGarvaNiaData mpData) {
        if (playerIn instanceof EntityPlayerMP) {
            // XP is the block's base amount plus the tool's bonus, for example 10 + 5 = 15, and is
            // followed by a sync of the job data to that player's client.
            PlayerUtils.addJobXpToPlayer((EntityPlayerMP)playerIn, this.jobXpAmount + jobTool.getXpBonus());
            mpData.clientSync((EntityPlayerMP)playerIn);
        }

        // Damage always goes to the main-hand stack, whichever hand clicked.
        playerIn.func_184614_ca().func_77972_a(1, playerIn);
        playerIn.func_145747_a(new TextComponentString("§aRécolte terminée!"));

        Item dropItem = getHarvestDrop();

        // Three outcomes: a mature block with a cut stage is replaced by that stage and regrows;
        // an immature block is removed with no drop; a mature block without a cut stage drops its
        // item and is removed.
        if (this.isMature && this.cutStateBlock != null) {
            // The cut block is placed before scheduleGrowth, so the tile entity is attached to the
            // new block at this position.
            worldIn.func_175656_a(pos, cutStateBlock.func_176223_P());

            if (dropItem != null) {
                ItemStack itemStack = new ItemStack(dropItem);
                // The drop spawns at the block's centre.
                worldIn.func_72838_d(new EntityItem(
                        worldIn,
                        pos.func_177958_n() + 0.5,
                        pos.func_177956_o() + 0.5,
                        pos.func_177952_p() + 0.5,
                        itemStack
                ));
            } else {
                ItemStack blockStack = new ItemStack(Item.func_150898_a(this));
                worldIn.func_72838_d(new EntityItem(
                        worldIn,
                        pos.func_177958_n() + 0.5,
                        pos.func_177956_o() + 0.5,
                        pos.func_177952_p() + 0.5,
                        blockStack
                ));
            }

            // Passes cutStateBlock, not this, so the growth target comes from the cut block's
            // matureBlockName.
            scheduleGrowth(worldIn, pos, cutStateBlock);
        } else if (!this.isMature) {
            worldIn.func_175698_g(pos);
        } else {
            if (dropItem != null) {
                ItemStack itemStack = new ItemStack(dropItem);
                worldIn.func_72838_d(new EntityItem(
                        worldIn,
                        pos.func_177958_n() + 0.5,
                        pos.func_177956_o() + 0.5,
                        pos.func_177952_p() + 0.5,
                        itemStack
                ));
            } else {
                ItemStack blockStack = new ItemStack(Item.func_150898_a(this));
                worldIn.func_72838_d(new EntityItem(
                        worldIn,
                        pos.func_177958_n() + 0.5,
                        pos.func_177956_o() + 0.5,
                        pos.func_177952_p() + 0.5,
                        blockStack
                ));
            }

            worldIn.func_175698_g(pos);
        }
    }

    /**
     * Acts only when currentBlock is an immature flower. It then ensures a FlowerTileEntity at
     * pos, reusing one already there such as the one created on placement, and restarts its
     * countdown at DEFAULT_GROWTH_TIME.
     */
    protected void scheduleGrowth(World world, BlockPos pos, Block currentBlock) {
        if (currentBlock instanceof AbstractFlowerBlock) {
            AbstractFlowerBlock flowerBlock = (AbstractFlowerBlock)currentBlock;

            if (!flowerBlock.isMature) {
                TileEntity existingTE = world.func_175625_s(pos);
                // Any other kind of tile entity at the position is removed so a FlowerTileEntity
                // can take its place.
                if (existingTE != null && !(existingTE instanceof FlowerTileEntity)) {
                    world.func_175713_t(pos);
                    existingTE = null;
                }

                FlowerTileEntity flowerTE;
                if (existingTE instanceof FlowerTileEntity) {
                    flowerTE = (FlowerTileEntity)existingTE;
                } else {
                    flowerTE = new FlowerTileEntity();
                    world.func_175690_a(pos, flowerTE);
                }

                int growthTime = DEFAULT_GROWTH_TIME;
                flowerTE.setGrowthTime(growthTime);
                String matureBlockName = flowerBlock.matureBlockName;

                // Without a name the timer still runs, but reaching zero changes nothing.
                if (matureBlockName != null && !matureBlockName.isEmpty()) {
                    flowerTE.setNextGrowthBlock(matureBlockName);
                }

                // Flag 3 notifies neighbours and sends the change to clients, and the chunk is
                // marked changed so the timer is saved.
                world.func_184138_a(pos, world.func_180495_p(pos), world.func_180495_p(pos), 3);
                world.func_175646_b(pos, flowerTE);
            }
        }
    }

    /**
     * Adds the garvania namespace, so name must be a bare registry path.
     */
    public static Block getBlockFromName(String name) {
        return Block.func_149684_b("garvania:" + name);
    }

    void startHarvest(UUID playerUUID, BlockPos pos) {
        // Overwrites any earlier start time for this player and position.
        harvestingPlayers.computeIfAbsent(playerUUID, k -> new HashMap<>())
                .put(pos, System.currentTimeMillis());
    }

    boolean isPlayerHarvesting(UUID playerUUID, BlockPos pos) {
        Map<BlockPos, Long> playerHarvests = harvestingPlayers.get(playerUUID);
        return playerHarvests != null && playerHarvests.containsKey(pos);
    }

    long getHarvestStartTime(UUID playerUUID, BlockPos pos) {
        Map<BlockPos, Long> playerHarvests = harvestingPlayers.get(playerUUID);
        // Returns 0 when there is no entry; onBlockActivated checks isPlayerHarvesting first, so
        // it never relies on this default.
        return playerHarvests != null ? playerHarvests.getOrDefault(pos, 0L) : 0;
    }

    void removeHarvestEntry(UUID playerUUID, BlockPos pos) {
        Map<BlockPos, Long> playerHarvests = harvestingPlayers.get(playerUUID);
        if (playerHarvests != null) {
            playerHarvests.remove(pos);
            // Drops the player's inner map once it is empty, so players with nothing in progress
            // leave no entry behind.
            if (playerHarvests.isEmpty()) {
                harvestingPlayers.remove(playerUUID);
            }
        }
    }

    /**
     * Empty override: breaking the block spawns nothing and skips the default harvest handling, so
     * drops come only from completeHarvest.
     */
    @Override
    public void func_180657_a(World worldIn, EntityPlayer player, BlockPos pos,
                              IBlockState state, @Nullable TileEntity te, ItemStack stack) {
    }

    @Override
    public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
        // Breaking counts as a proper harvest only for a mature block with a valid tool in the
        // main hand.
        if (!this.isMature) {
            return false;
        }

        ItemStack heldItem = player.func_184614_ca();
        return isValidTool(heldItem.func_77973_b());
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Only immature blocks carry a FlowerTileEntity, matching createTileEntity below.
        return !this.isMature;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        if (!this.isMature) {
            return new FlowerTileEntity();
        }
        return null;
    }

    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        super.func_176213_c(worldIn, pos, state);

        // Runs on server placement, so an immature block starts its growth timer at once even if
        // it was never harvested.
        if (!worldIn.field_72995_K && !this.isMature) {
            scheduleGrowth(worldIn, pos, this);
        }
    }
}
