/*
 * A water-splash projectile built on the fireball base class. Its damage comes from the fishman
 * waterdrop setting. On the server, an impact hands that damage to the hit entity and then removes
 * the drop. Once field_70173_aa passes 100, the drop is removed before the base tick runs.
 */
package fr.garvania.common.entity;

import fr.garvania.common.init.ModConfiguration;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityWaterDrop extends EntityFireball {
   /**
    * Read as each drop is constructed, so a changed setting only affects drops created afterwards.
    */
   protected float damage = (float) ModConfiguration.fishman_waterdrop_damage;

   public EntityWaterDrop(World worldIn) {
       super(worldIn);

   }

    public EntityWaterDrop(World worldIn, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(worldIn, shooter, accelX, accelY, accelZ);
    }

    public EntityWaterDrop(World worldIn, double x, double y, double z, double accelX, double accelY, double accelZ)
   {
      super(worldIn, x, y, z, accelX, accelY, accelZ);
   }

    protected boolean func_184564_k() {
        return false;
    }

    protected EnumParticleTypes func_184563_j() {
       return EnumParticleTypes.WATER_SPLASH;
    }

   protected void func_70227_a(RayTraceResult result) {
      if (!this.field_70170_p.field_72995_K) {
         if (result.field_72308_g != null) {
            // Hitting another drop returns before the removal below, so this drop keeps flying.
            if (result.field_72308_g instanceof EntityWaterDrop) {
               return;
            }

            // Damage is skipped when func_70045_F is true, but the drop is still removed
            // afterwards.
            if (!result.field_72308_g.func_70045_F()) {
                // A player shooter gets the player-specific source. Any other shooter, null
                // included, goes through func_76356_a with this drop as the direct cause.
                DamageSource source = this.field_70235_a instanceof EntityPlayer ? DamageSource.func_76365_a((EntityPlayer) this.field_70235_a) : DamageSource.func_76356_a(this, this.field_70235_a);
               boolean flag = result.field_72308_g.func_70097_a(source, this.damage);

               // The follow-up in func_174815_a runs only when the damage call reported success.
               if (flag) {
                  this.func_174815_a(this.field_70235_a, result.field_72308_g);
               }
            }
         }

         this.func_70106_y();
      }

   }

    @Override
    protected void func_174815_a(EntityLivingBase entityLivingBaseIn, Entity entityIn)
    {
        // Keeps the base behaviour, then pushes living targets with strength 1.0 along the drop's
        // heading. 0.017453292 turns field_70177_z from degrees into radians, so at 90 the two
        // arguments are -1 and about 0.
        super.func_174815_a(entityLivingBaseIn, entityIn);

        if (entityIn instanceof EntityLivingBase)
        {
            ((EntityLivingBase)entityIn).func_70653_a(this, 1.0F, (double)(-MathHelper.func_76126_a(this.field_70177_z * 0.017453292F)), (double)MathHelper.func_76134_b(this.field_70177_z * 0.017453292F));
        }
    }

    @Override
    public void func_70071_h_() {
        // Checked before the base tick, so an expired drop is marked for removal in that same
        // tick.
        if (this.field_70173_aa > 100) {
            this.func_70106_y();
        }

        super.func_70071_h_();
    }

}
