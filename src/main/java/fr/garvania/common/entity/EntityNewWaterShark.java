/*
 * A non-fiery CustomFireBall projectile with a looping GeckoLib animation, which damages an entity
 * it hits on behalf of the player who shot it. The shooter constructor places it at the shooter
 * with a yaw offset by outGoingYaw and stores that heading. Each func_70071_h_ tick runs the base
 * update and then pins the angles back to the stored heading. The tick also calls func_70106_y
 * once field_70173_aa passes 60. onImpact runs only while field_70170_p.field_72995_K is false.
 */
package fr.garvania.common.entity;

import fr.garvania.common.init.ModConfiguration;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EntityNewWaterShark extends CustomFireBall implements IAnimatable
{
    /**
     * A single shared looping animation named "Attaque"; flyAnimController requests it on every
     * animation event.
     */
    protected static final AnimationBuilder FLY_ANIM = new AnimationBuilder().addAnimation("Attaque", true);

    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * The heading that each tick restores after the base update, so that update cannot leave the
     * angles changed.
     */
    private double originalYaw, originalPitch;

    /**
     * Read from ModConfiguration when each instance is built, so a config change affects only
     * projectiles created afterwards.
     */
    protected float damage = ModConfiguration.fishman_watershark_damage;

    public EntityNewWaterShark(World worldIn)
    {
        super(worldIn);
        func_70105_a(4.0f, 2.0f);
    }

    /**
     * Example: a shooter field_70177_z of 90 and an outGoingYaw of 30 give a starting yaw and
     * originalYaw of 60.
     */
    public EntityNewWaterShark(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ, double outGoingYaw)
    {
        super(worldIn, shooter, accelX, accelY, accelZ);
        func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, (float) (shooter.field_70177_z - outGoingYaw), shooter.field_70125_A);
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        originalPitch = shooter.field_70125_A;
        originalYaw = shooter.field_70177_z - outGoingYaw;
        func_70105_a(3.25f, 2.0f);
    }

    public EntityNewWaterShark(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ)
    {
        super(worldIn, x, y, z, accelX, accelY, accelZ);
        func_70105_a(4.0f, 2.0f);
    }

    @Override
    public void func_70071_h_() {
        // On tick 1 the current angles replace the stored ones, which also gives a heading to the
        // two constructors that never set originalYaw or originalPitch.
        if (field_70173_aa == 1) {
            originalPitch = field_70125_A;
            originalYaw = field_70177_z;
        }
        // After func_70106_y the base update still runs for the rest of this tick.
        if (field_70173_aa > 60) {
            func_70106_y();
        }
        super.func_70071_h_();
        field_70177_z = (float) originalYaw;
        field_70125_A = (float) originalPitch;
    }

    @Override
    protected void onImpact(RayTraceResult result)
    {
        if (!field_70170_p.field_72995_K)
        {
            if (result.field_72308_g != null)
            {
                // Hits on an EntityWaterDrop are ignored and the projectile stays alive.
                if (result.field_72308_g instanceof EntityWaterDrop) return;

                // The damage source needs an EntityPlayer, so any other shooter, null included,
                // removes the projectile without dealing damage.
                if (!(this.shootingEntity instanceof EntityPlayer))
                {
                    func_70106_y();
                    return;
                }
                boolean successfulHit = result.field_72308_g.func_70097_a(DamageSource.func_76365_a((EntityPlayer) this.shootingEntity), this.damage);

                // A hit that func_70097_a refuses leaves the projectile alive.
                if(successfulHit)
                {
                    func_174815_a(shootingEntity, result.field_72308_g);
                    func_70106_y();
                }
            }
            else if (result.field_72313_a == RayTraceResult.Type.BLOCK)
            {
                func_70106_y();
            }
        }
    }

    @Override
    protected boolean isFireballFiery() {
        return false;
    }

    @Override
    protected EnumParticleTypes getParticleType() {
        return EnumParticleTypes.WATER_DROP;
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }

    @Override
    protected CustomFireBall.ParticleFunction getParticleFunction() {
        return ParticleFunction.MIDDLE;
    }

    @Override
    protected float getMotionFactor() {
        return 0.85F;
    }

    private <E extends IAnimatable> PlayState flyAnimController(final AnimationEvent<E> event) {
        event.getController().setAnimation(FLY_ANIM);
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named "controller" with a transition length of 1 that always keeps
        // FLY_ANIM playing.
        data.addAnimationController(new AnimationController(this, "controller", 1, this::flyAnimController));
    }
}
