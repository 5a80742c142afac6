package fr.garvania.common.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Base des projectiles façon boule de feu (goutte d'eau, requin d'eau, pied ouragan).
 * Le vol est celui d'EntityFireball ; ses hooks sont renvoyés vers des méthodes aux noms lisibles
 * que les sous-classes redéfinissent, et la traînée de particules suit une ParticleFunction.
 */
public abstract class CustomFireBall extends EntityFireball {

    /**
     * Où la traînée de particules est émise : au centre, ou au centre et sur les deux côtés.
     */
    public enum ParticleFunction {
        MIDDLE,
        LEFT_MIDDLE_RIGHT
    }

    public EntityLivingBase shootingEntity;

    public CustomFireBall(World worldIn) {
        super(worldIn);
    }

    public CustomFireBall(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(worldIn, shooter, accelX, accelY, accelZ);
        this.shootingEntity = shooter;
    }

    public CustomFireBall(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(worldIn, x, y, z, accelX, accelY, accelZ);
    }

    // ==== Hooks lisibles, redéfinis par les sous-classes ====

    protected boolean isFireballFiery() {
        return true;
    }

    protected EnumParticleTypes getParticleType() {
        return EnumParticleTypes.SMOKE_NORMAL;
    }

    protected float getMotionFactor() {
        return 0.95F;
    }

    protected ParticleFunction getParticleFunction() {
        return ParticleFunction.MIDDLE;
    }

    protected abstract void onImpact(RayTraceResult result);

    // ==== Hooks d'EntityFireball ====

    @Override
    protected boolean func_184564_k() {
        return this.isFireballFiery();
    }

    @Override
    protected EnumParticleTypes func_184563_j() {
        return this.getParticleType();
    }

    @Override
    protected float func_82341_c() {
        return this.getMotionFactor();
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        this.onImpact(result);
    }

    @Override
    public void func_70071_h_() {
        if (this.shootingEntity == null) {
            this.shootingEntity = this.field_70235_a;
        }

        super.func_70071_h_();

        // Traînée de particules (côté client) : au centre, et sur les deux côtés pour LEFT_MIDDLE_RIGHT
        if (this.field_70170_p.field_72995_K && !this.field_70128_L) {
            double y = this.field_70163_u + 0.5D;
            this.field_70170_p.func_175688_a(this.getParticleType(), this.field_70165_t, y, this.field_70161_v, 0.0D, 0.0D, 0.0D);

            if (this.getParticleFunction() == ParticleFunction.LEFT_MIDDLE_RIGHT) {
                float halfWidth = this.field_70130_N / 2.0F;
                double sideX = MathHelper.func_76134_b(this.field_70177_z * 0.017453292F) * halfWidth;
                double sideZ = MathHelper.func_76126_a(this.field_70177_z * 0.017453292F) * halfWidth;

                this.field_70170_p.func_175688_a(this.getParticleType(), this.field_70165_t - sideX, y, this.field_70161_v - sideZ, 0.0D, 0.0D, 0.0D);
                this.field_70170_p.func_175688_a(this.getParticleType(), this.field_70165_t + sideX, y, this.field_70161_v + sideZ, 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
