/*
 * Counts down on an immature flower and regrows it. On the server, growthTimer drops by one each
 * tick, and on reaching zero the entity replaces its block with the registry block
 * garvania:nextGrowthBlockName. scheduleGrowth sets both values, which are written to NBT for
 * saving and to the update tag sent to clients. shouldRefresh keeps this entity while one flower
 * block is swapped for another.
 */
package fr.garvania.common.blocks.plantable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FlowerTileEntity extends TileEntity implements ITickable {
    /**
     * -1 means idle. Only positive values count down, so once the timer reaches 0 the entity does
     * nothing more unless it is reset.
     */
    private int growthTimer = -1;
    /**
     * An empty name means no block change when the timer hits zero.
     */
    private String nextGrowthBlockName = "";
    private int tickCounter = 0;
    private boolean loggedInitialState = false;

    public void setGrowthTime(int ticks) {
        this.growthTimer = ticks;
        // Marking the entity dirty makes the chunk save the new value.
        this.func_70296_d();
    }

    public void setNextGrowthBlock(String blockName) {
        this.nextGrowthBlockName = blockName;
        this.func_70296_d();
    }

    @Override
    public void func_73660_a() {
        // Diagnostic initial (seulement au premier tick côté serveur)
        if (!loggedInitialState && field_145850_b != null && !field_145850_b.field_72995_K) {
            loggedInitialState = true;

            Block blockType = this.func_145838_q();
            String s = blockType != null ? blockType.func_149732_F() : "bloc inconnu";
        }

        this.tickCounter++;
        // Counting happens only on the server; the client copy keeps the value it last received.
        // With 12000, the block changes on the 12000th server tick after scheduling.
        if (this.growthTimer > 0 && this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
            this.growthTimer--;

            if (this.growthTimer <= 0) {
                if (!this.nextGrowthBlockName.isEmpty()) {
                    Block nextBlock = Block.func_149684_b("garvania:" + this.nextGrowthBlockName);
                    // An unknown name leaves the block unchanged.
                    if (nextBlock != null) {
                        this.field_145850_b.func_175656_a(this.field_174879_c, nextBlock.func_176223_P());
                    }
                }
            }
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("GrowthTimer", this.growthTimer);
        compound.func_74778_a("NextGrowthBlock", this.nextGrowthBlockName);
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Missing keys read as 0 and an empty string, which leaves the entity idle.
        this.growthTimer = compound.func_74762_e("GrowthTimer");
        this.nextGrowthBlockName = compound.func_74779_i("NextGrowthBlock");
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // Carries the same fields as the save data, so clients receive the timer and target when
        // the chunk loads.
        NBTTagCompound tag = super.func_189517_E_();
        tag.func_74768_a("GrowthTimer", this.growthTimer);
        tag.func_74778_a("NextGrowthBlock", this.nextGrowthBlockName);
        return tag;
    }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // Returns false to keep this instance across a swap between two flower blocks, such as cut
        // to mature; any other change discards it.
        boolean shouldRefresh = !(oldState.func_177230_c() instanceof AbstractFlowerBlock) ||
                !(newState.func_177230_c() instanceof AbstractFlowerBlock);
        return shouldRefresh;
    }
}
