/*
 * Runs a server-side countdown that, on reaching zero, replaces its own block with the block
 * registered as "garvania:" followed by the stored stage name. The timer and the stage name are
 * saved to and read from NBT. A tile entity that starts with both unset (-1 and an empty name)
 * seeds itself from its block's next stage and from the regrowth time for that block's type. After
 * that it counts down one step per update.
 */
package fr.garvania.common.blocks.clusters;

import fr.garvania.common.utils.ClusterConfigManager;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

/**
 * Minuteur de repousse d'un cluster : à la fin, le bloc est remplacé par le stade suivant.
 */
public class ClusterTileEntity extends TileEntity implements ITickable {
    /**
     * -1 means no countdown is running; reaching 0 triggers the replacement on the same update.
     */
    private int regrowthTimer = -1;
    private String nextStageName = "";

    /**
     * Temps de repousse (ticks) du stade donné, selon ClusterConfigManager ; -1 si le stade ne repousse pas
     */
    public static int getRegrowthTime(Block block) {
        if (block instanceof DepletedClusterBlock) {
            return ClusterConfigManager.getDepletedRegrowthTime();
        }
        if (block instanceof SmallClusterBlock) {
            return ClusterConfigManager.getSmallRegrowthTime();
        }
        if (block instanceof MediumClusterBlock) {
            return ClusterConfigManager.getMediumRegrowthTime();
        }
        return -1;
    }

    public void startRegrowth(int ticks, String nextStageName) {
        this.regrowthTimer = ticks;
        // Null is stored as an empty name, so the isEmpty checks in the update never see null.
        this.nextStageName = nextStageName == null ? "" : nextStageName;
        // Flags the tile entity as changed so the new timer is saved.
        this.func_70296_d();
    }

    @Override
    public void func_73660_a() {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K) {
            return;
        }

        // Minuteur jamais lancé (tile entity recréée sans données) : on le lance depuis le bloc
        if (this.regrowthTimer < 0 && this.nextStageName.isEmpty()) {
            // getRegrowthTime returns -1 for any other block type, which stores a name with an
            // idle timer, so this seeding branch is not entered again.
            Block block = this.func_145838_q();
            if (block instanceof AbstractClusterBlock && ((AbstractClusterBlock) block).getNextStageName() != null) {
                this.startRegrowth(getRegrowthTime(block), ((AbstractClusterBlock) block).getNextStageName());
            }
            // Returns after seeding, so the first decrement happens on the next update.
            return;
        }

        // Example: started with 3, the timer reads 2, 1, then 0 over three updates, and the block
        // is swapped on the third.
        if (this.regrowthTimer > 0) {
            this.regrowthTimer--;
            this.func_70296_d();
        }

        if (this.regrowthTimer == 0 && !this.nextStageName.isEmpty()) {
            Block nextBlock = Block.func_149684_b("garvania:" + this.nextStageName);
            // Reset before the lookup result is used, so an unknown name leaves the timer idle
            // instead of retrying every update.
            this.regrowthTimer = -1;
            if (nextBlock != null) {
                this.field_145850_b.func_175656_a(this.field_174879_c, nextBlock.func_176223_P());
            }
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("RegrowthTimer", this.regrowthTimer);
        compound.func_74778_a("NextStage", this.nextStageName);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // A tag without these keys gives 0 and an empty name, which neither seeds nor swaps.
        this.regrowthTimer = compound.func_74762_e("RegrowthTimer");
        this.nextStageName = compound.func_74779_i("NextStage");
    }
}
