package fr.garvania.common.entity;

import fr.garvania.common.init.ModConfiguration;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Water projectile that keeps its starting heading, discards rotation set by the parent update,
 * and only hurts entities when a player shot it.
 */
public class EntityNewWaterDrop extends CustomFireBall implements IAnimatable {

    private int ticksInAir;
    private double originalYaw;
    private double originalPitch;

    protected static final AnimationBuilder FLY_ANIM = new AnimationBuilder().addAnimation("animation.model.action", true);
    private AnimationFactory factory = new AnimationFactory(this);

    protected float damage = ModConfiguration.fishman_waterdrop_damage;

    /**
     * yaw is in degrees and pitch is never read. Example: yaw 0, precedendYaw 1 and center minus
     * spawn of x 2, z 0 give x (2+1)*3+0.5 = 9.5, z 0.5 and y -precedentPitch.
     */
    public static Vec3d getMotionVector(double yaw, double pitch, double precedendYaw, double precedentPitch, Vec3d centerPos, Vec3d spawnPos) {
        float movFactor = 3;
        double f1 = Math.cos(yaw * 0.017453292F);
        double f2 = Math.sin(yaw * 0.017453292F);
        double x = (centerPos.field_72450_a - spawnPos.field_72450_a + (precedendYaw * f1)) * movFactor;
        double y = -(precedentPitch );
        double z = (centerPos.field_72449_c - spawnPos.field_72449_c + (precedendYaw * f2)) * movFactor;
        // The 0.5 is added after scaling by movFactor, so it is not tripled.
        return new Vec3d(x + 0.5, y, z + 0.5);
    }


    public EntityNewWaterDrop(World worldIn, EntityLivingBase shooter, double x, double y, double z, double yaw) {
        super(worldIn, shooter, x, y, z);

        // Initialize the waterball at yaw - water_drop_yaw degree offset the original cast axis
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, (float) (shooter.field_70177_z - yaw), shooter.field_70125_A);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);

        this.originalPitch = shooter.field_70125_A;
        this.originalYaw = shooter.field_70177_z - yaw;
    }

    public EntityNewWaterDrop(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(worldIn, x, y, z, accelX, accelY, accelZ);
    }

    public EntityNewWaterDrop(World worldIn) {
        super(worldIn);
    }

    @Override
    protected boolean isFireballFiery() {
        return false;
    }

    @Override
    public void func_70071_h_() {
        // Re-reads the rotation once, so drops built without the shooter constructor also get a
        // fixed heading to restore.
        if (this.field_70173_aa == 1) {
            this.originalPitch = this.field_70125_A;
            this.originalYaw = this.field_70177_z;
        }

        // Removal is requested, yet the parent update below still runs this once.
        if (this.field_70173_aa > 100) {
            this.func_70106_y();
        }

        super.func_70071_h_();

        // Restored after the parent update so any rotation it sets is dropped. The yaw read in
        // func_174815_a stays the starting one.
        this.field_70177_z = (float) originalYaw;
        this.field_70125_A = (float) originalPitch;
    }

    @Override
    protected void onImpact(RayTraceResult movingObjectPosition) {
        // Impacts are only handled on the server
        if (!this.field_70170_p.field_72995_K) {
            if (movingObjectPosition.field_72308_g != null) {
                // If the entity is a water drop, then... nothing ? the two water drops will just pass through each other
                if (movingObjectPosition.field_72308_g instanceof EntityWaterDrop) {
                    return;
                }

                // The hit entity is not immune to fire
                if (!movingObjectPosition.field_72308_g.func_70045_F()) {
                    if (this.shootingEntity instanceof EntityPlayer) {
                        boolean flag = movingObjectPosition.field_72308_g.func_70097_a(DamageSource.func_76365_a((EntityPlayer) this.shootingEntity), this.damage);
                        if (flag) {
                            this.func_174815_a(shootingEntity, movingObjectPosition.field_72308_g);
                        }
                    } else {
                        // Water drops only deal damage when shot by players
                    }
                }
            }

            // Every other server-side impact removes the drop, whether it hit a block or a
            // fire-immune entity, or came from a non-player.
            this.func_70106_y();
        }

    }

    @Override
    protected EnumParticleTypes getParticleType() {
        return EnumParticleTypes.WATER_DROP;
    }

    @Override
    protected float getMotionFactor() {
        return 0.85f;
    }

    @Override
    public boolean func_70067_L() {
        return false;
    }

    @Override
    protected ParticleFunction getParticleFunction() {
        return ParticleFunction.MIDDLE;
    }

    @Override
    protected void func_174815_a(EntityLivingBase entityLivingBaseIn, Entity entityIn) {
        super.func_174815_a(entityLivingBaseIn, entityIn);
        // Uses the fixed yaw in radians. The sine and negative cosine give the horizontal
        // direction of that heading.
        if (entityIn instanceof EntityLivingBase) {
            ((EntityLivingBase) entityIn).func_70653_a(this, 1.0F, MathHelper.func_76126_a(this.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(this.field_70177_z * 0.017453292F));
        }
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController<>(this, "Flying", 5F, this::flyAnimController));
    }

    protected <E extends EntityNewWaterDrop> PlayState flyAnimController(final AnimationEvent<E> event) {
            event.getController().setAnimation(FLY_ANIM);

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    /**
     * Convert motion in x and z value coordinates in Yaw aim.
     * The center of reference of the axis is (0,0)
     */
    public static float calculateYawFromMotion(double motionX, double motionZ) {
        // Yaw with +Z as 0 degrees: motion (0, 1) gives 0 and (-1, 0) gives 90.
        return (float) Math.toDegrees(Math.atan2(-motionX, motionZ));
    }

    /**
     * Convert motion in x and z value coordinates in Yaw aim.
     * The center of reference of the axis is the vectorPosition
     */
    public static float calculateYawFromMotion(double motionX, double motionZ, Vec3d vectorPosition) {
        // The position's X is added to -motionX, not subtracted. Example: motion (1, 0) at
        // position (1, 1) gives atan2(0, 1) = 0.
        return (float) Math.toDegrees(Math.atan2(-motionX + vectorPosition.field_72450_a, motionZ + vectorPosition.field_72449_c));
    }

    /**
     * Calculates the angle between the direction going from the target position
     * (starting point + motion) back to the starting point, and the player's
     * look direction.
     *
     * @param motionX          Displacement along X axis from starting point
     * @param motionZ          Displacement along Z axis from starting point
     * @param startPos         Player/entity initial position
     * @param playerLookVector Look direction of the player
     * @return Angle in degrees relative to player's orientation
     */
    public static float calculateYawFromMotion(double motionX, double motionZ,
                                               Vec3d startPos,
                                               Vec3d playerLookVector) {
        // Calculate the target position (start + motion)
        double targetX = startPos.field_72450_a + motionX;
        double targetZ = startPos.field_72449_c + motionZ;

        // Vector from target position to start position
        double targetDirX = startPos.field_72450_a - targetX;
        // startPos cancels out, so this is just (-motionX, -motionZ). The result is signed between
        // -180 and 180 and needs no normalized look vector. Example: motion (0, -1) with look (1,
        // 0, 0) gives dot 0 and cross -1, so -90.
        double targetDirZ = startPos.field_72449_c - targetZ;

        // Dot product of the two vectors (only X and Z components matter)
        double dotProduct = targetDirX * playerLookVector.field_72450_a + targetDirZ * playerLookVector.field_72449_c;

        // Cross product (only the Y component)
        double crossProduct = targetDirX * playerLookVector.field_72449_c - targetDirZ * playerLookVector.field_72450_a;

        // Calculate angle in radians
        double angleRad = Math.atan2(crossProduct, dotProduct);

        // Convert to degrees
        return (float) Math.toDegrees(angleRad);
    }
}
