/*
 * An effect entity that grows by one scale unit per tick up to a maximum, turns two units per tick
 * and stays at its first horizontal position. It removes itself after 500 ticks. While growing,
 * the scale sets its collision width. Rotation is only stored and exposed through getters. All
 * five values are saved to and restored from NBT as doubles.
 */
package fr.garvania.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityMinksRing extends Entity {
    private double scale;
    private double maxScale;
    private double rotation;

    private double initialX;
    private double initialZ;

    public EntityMinksRing(World worldIn) {
        super(worldIn);
        // The base constructor has already run the init override, so scale is 1.2 here, not the 2
        // set next.
        this.func_70105_a((float)this.scale, 1f);
        this.scale = 2;
        this.maxScale = 10;
        this.rotation = 0.0;

        // Captures whatever position the base constructor left. The tick method recaptures it if
        // both coordinates are still zero.
        initialX = this.field_70165_t;
        initialZ = this.field_70161_v;
    }
    public EntityMinksRing(World worldIn, double maxScale) {
        super(worldIn);
        this.func_70105_a((float)this.scale, 1f);
        this.scale = 2;
        this.maxScale = maxScale;
        this.rotation = 0.0;

        initialX = this.field_70165_t;
        initialZ = this.field_70161_v;
    }

    @Override
    protected void func_70088_a() {
        // Runs from the base constructor, before the constructors assign their own starting scale.
        this.scale = 1.2000000476837158D;
        this.rotation = 0.0;
    }

    @Override
    public void func_70071_h_() {
        // Lifetime cap: 500 ticks, or 25 seconds at 20 ticks per second.
        if(this.field_70173_aa > 500) {
            this.func_70106_y();
            return;
        }

        // Both zero means no position was captured yet, so the first tick after the spawner places
        // the entity records the real spot.
        if((this.initialX == 0) && (this.initialZ == 0)) {
            this.initialX = this.field_70165_t;
            this.initialZ = this.field_70161_v;
        }

        // From 2 with maxScale 10, scale goes 3, 4, … 10 and reaches the cap after eight ticks.
        this.scale = Math.min(getScale() + 1, maxScale);
        this.rotation = this.rotation + 2.0;

        if(this.scale < this.maxScale){
            this.func_70105_a((float)this.getScale(), 0.2f);
        }

        // X and Z are reset every tick while Y is left as is, so the ring cannot drift sideways.
        this.func_70107_b(initialX, this.field_70163_u, initialZ);

        super.func_70071_h_();
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // Type 6 is the NBT double tag. A missing key, or one of another type, leaves the
        // constructor's value.
        if (compound.func_150297_b("scale", 6)) {
            this.setScale(compound.func_74769_h("scale"));
        }
        if (compound.func_150297_b("maxScale", 6)) {
            this.setMaxScale(compound.func_74769_h("maxScale"));
        }
        if (compound.func_150297_b("rotation", 6)) {
            this.setRotation(compound.func_74769_h("rotation"));
        }
        if (compound.func_150297_b("initialX", 6)) {
            this.setInitialX(compound.func_74769_h("initialX"));
        }
        if (compound.func_150297_b("initialZ", 6)) {
            this.setInitialZ(compound.func_74769_h("initialZ"));
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74780_a("scale", this.getScale());
        compound.func_74780_a("maxScale", this.getMaxScale());
        compound.func_74780_a("rotation", this.getRotation());
        compound.func_74780_a("initialX", this.getInitialX());
        compound.func_74780_a("initialZ", this.getInitialZ());
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double newScale) {
        this.scale = newScale;
    }

    public double getRotation() {
        return rotation;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public double getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(double maxScale) {
        this.maxScale = maxScale;
    }

    public double getInitialX() { return initialX; }
    public void setInitialX(double initialX) { this.initialX = initialX; }

    public double getInitialZ() { return initialZ; }
    public void setInitialZ(double initialZ) { this.initialZ = initialZ; }
}
