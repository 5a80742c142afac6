package fr.garvania.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Entité invisible sur laquelle le joueur s'assoit (chaises, sofas). Voir SeatUtils.
 * Disparaît dès qu'elle n'a plus de passager ou que le bloc du siège a disparu.
 */
public class EntitySeat extends Entity {

    // Coordonnées du bloc du siège (comparées par SeatUtils)
    public double blockPosX;
    public double blockPosY;
    public double blockPosZ;

    public EntitySeat(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.0F, 0.0F);
    }

    public EntitySeat(World worldIn, double x, double y, double z, double yOffset) {
        this(worldIn);
        this.blockPosX = x;
        this.blockPosY = y;
        this.blockPosZ = z;
        this.func_70107_b(x + 0.5D, y + yOffset, z + 0.5D);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (!this.field_70170_p.field_72995_K) {
            if (!this.func_184207_aI() || this.field_70170_p.func_175623_d(new BlockPos(this.blockPosX, this.blockPosY, this.blockPosZ))) {
                this.func_70106_y();
            }
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        this.blockPosX = compound.func_74769_h("blockPosX");
        this.blockPosY = compound.func_74769_h("blockPosY");
        this.blockPosZ = compound.func_74769_h("blockPosZ");
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74780_a("blockPosX", this.blockPosX);
        compound.func_74780_a("blockPosY", this.blockPosY);
        compound.func_74780_a("blockPosZ", this.blockPosZ);
    }
}
