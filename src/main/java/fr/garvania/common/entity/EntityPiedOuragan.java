/*
 * A non-fiery CustomFireBall projectile with a looping GeckoLib animation and cloud particles,
 * which damages and pushes entities it hits on behalf of the player who shot it. Like the other
 * projectiles here, it stores its launch heading and restores it after each base update. It calls
 * func_70106_y once field_70173_aa passes 60 and when it hits a block. A successful entity hit
 * runs the overridden func_174815_a, which pushes living targets along that heading. The
 * projectile does not stop on such a hit, so it can pass through and hit several entities in turn.
 */
package fr.garvania.common.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EntityPiedOuragan extends CustomFireBall implements IAnimatable
{
    protected static final AnimationBuilder FLY_ANIM = new AnimationBuilder().addAnimation("animation.model.piedouragan", true);
    private AnimationFactory factory = new AnimationFactory(this);
    /**
     * A fixed damage value, not one read from configuration.
     */
    protected float damage = 6.0F;

    private double originalYaw, originalPitch;

    public EntityPiedOuragan(World worldIn)
    {
        super(worldIn);
    }

    /**
     * Example: a shooter field_70177_z of 45 and an outGoingYaw of -15 give a starting yaw and
     * originalYaw of 60.
     */
    public EntityPiedOuragan(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ, double outGoingYaw)
    {
        super(worldIn, shooter, accelX, accelY, accelZ);
        func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, (float) (shooter.field_70177_z - outGoingYaw), shooter.field_70125_A);
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        originalPitch = shooter.field_70125_A;
        originalYaw = shooter.field_70177_z - outGoingYaw;
        func_70105_a(10.0f, 2.0f);
    }

    public EntityPiedOuragan(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ)
    {
        super(worldIn, x, y, z, accelX, accelY, accelZ);
        func_70105_a(10.0f, 2.0f);
    }

    @Override
    public void func_70071_h_() {
        // On tick 1 the current angles are captured, which gives a heading to the two constructors
        // that never set them.
        if (field_70173_aa == 1) {
            originalPitch = field_70125_A;
            originalYaw = field_70177_z;
        }
        if (field_70173_aa > 60) {
            func_70106_y();
        }
        super.func_70071_h_();
        field_70177_z = (float) originalYaw;
        field_70125_A = (float) originalPitch;
        // This runs every tick after the update, so from the first tick the 4.0 and 0.5 values
        // replace the 10.0 and 2.0 set by the constructors.
        func_70105_a(4.0f, 0.5f);
    }

    @Override
    protected ParticleFunction getParticleFunction() {
        return ParticleFunction.LEFT_MIDDLE_RIGHT;
    }

    /**
     * Runs after a successful hit: the base behaviour comes first, then a living target gets
     * func_70653_a.
     */
    @Override
    protected void func_174815_a(EntityLivingBase entityLivingBaseIn, Entity entityIn)
    {
        super.func_174815_a(entityLivingBaseIn, entityIn);

        // The constant 0.017453292 is pi/180, so the yaw in degrees becomes radians. For example,
        // a yaw of 90 passes 1.5708 to func_76126_a and func_76134_b, and the second result is
        // negated. Because field_70177_z is pinned to originalYaw, the push follows the launch
        // heading, with strength 1.0.
        if (entityIn instanceof EntityLivingBase) {
            ((EntityLivingBase) entityIn).func_70653_a(this, 1.0F, (double) MathHelper.func_76126_a(this.field_70177_z * 0.017453292F), (double) (-MathHelper.func_76134_b(this.field_70177_z * 0.017453292F)));
        }
    }

    @Override
    protected boolean isFireballFiery() {
        return false;
    }

    @Override
    protected float getMotionFactor() {
        return 0.85F;
    }

    @Override
    protected EnumParticleTypes getParticleType() {
        return EnumParticleTypes.CLOUD;
    }

    @Override
    protected void onImpact(RayTraceResult result)
    {
        if (!this.field_70170_p.field_72995_K)
        {
            if (result.field_72308_g != null)
            {
                // Hits on another EntityPiedOuragan are ignored and leave both alive.
                if (result.field_72308_g instanceof EntityPiedOuragan) return;

                // Casting to EntityPlayer requires a player shooter, so any other shooter, null
                // included, removes the projectile without damage.
                if (!(this.shootingEntity instanceof EntityPlayer)) { func_70106_y(); return; }
                boolean successfulHit = result.field_72308_g.func_70097_a(DamageSource.func_76365_a((EntityPlayer) this.shootingEntity), this.damage);

                // func_70106_y is not called here, so the projectile keeps flying after a hit
                // until a block hit or the tick limit ends it.
                if(successfulHit)
                {
                    func_174815_a(shootingEntity, result.field_72308_g);
                }
            }
            else if (result.field_72313_a == RayTraceResult.Type.BLOCK)
            {
                func_70106_y();
            }
        }
    }


    private <E extends IAnimatable> PlayState flyAnimController(final AnimationEvent<E> event) {
        event.getController().setAnimation(FLY_ANIM);
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named "controller" with a transition length of 1, whose predicate always
        // keeps FLY_ANIM playing.
        data.addAnimationController(new AnimationController(this, "controller", 1, this::flyAnimController));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
