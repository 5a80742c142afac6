/*
 * A cannon ball whose damage and blast strength scale with the CannonMaterial and CannonLength
 * given to the full constructor. The other constructors leave both null, which gives a multiplier
 * of 1 for material and 0.75 for length. On a server-side impact, an entity hit deals damage,
 * while a block hit calls func_72876_a. Either way one large explosion particle is shown and the
 * ball is removed. Each tick the client trails smoke, and the server removes balls that drop below
 * -64 or pass 200 in field_70173_aa.
 */
package fr.garvania.common.entity.projectile;

import fr.garvania.common.blocks.canons.CannonLength;
import fr.garvania.common.blocks.canons.CannonMaterial;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityCannonBall extends EntityThrowable {

    private CannonMaterial material;
    private CannonLength length;

    public EntityCannonBall(World worldIn) {
        super(worldIn);
        // All three constructors set the same 0.5 by 0.5 size.
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityCannonBall(World worldIn, EntityLivingBase throwerIn) {
        super(worldIn, throwerIn);
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityCannonBall(CannonMaterial material, CannonLength length, World worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
        this.func_70105_a(0.5F, 0.5F);
        this.material = material;
        this.length = length;
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        if(!field_70170_p.field_72995_K) {
            if(result.field_72308_g != null) {
                // The entity from func_85052_h takes no damage while field_70173_aa is 5 or less,
                // but the ball is still removed below.
                if(result.field_72308_g != this.func_85052_h() || field_70173_aa > 5) {
                    // Only SMALL keeps full damage; any other length, including null, scales it by
                    // 0.75. Example: material modifier 1.5 with a non-SMALL length gives 8 × 1.5 ×
                    // 0.75 = 9.
                    float typeModifier = this.length == CannonLength.SMALL ? 1.0F : 0.75F;
                    float damage = 8.0F * (material != null ? material.getDamageModifier() : 1.0F);
                    result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), damage * typeModifier);
                }
            } else if(result.field_72313_a == RayTraceResult.Type.BLOCK) {
                // With no material set, the strength stays at the base 2.
                float strength = 2.0F * (material != null ? material.getExplosionModifier() : 1.0F);
                field_70170_p.func_72876_a(this, field_70165_t, field_70163_u, field_70161_v, strength, true);
            }

            // The cast only happens on a WorldServer; on other World types the particle is
            // skipped.
            if(this.field_70170_p instanceof WorldServer) {
                ((WorldServer) this.field_70170_p).func_175739_a(EnumParticleTypes.EXPLOSION_LARGE, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                        1, 0.0D, 0.0D, 0.0D, 0.0D);
            }

            this.func_70106_y();
        }
    }

    @Override
    protected float func_70185_h() {
        // Returns a fixed 0.05 in place of the base class value.
        return 0.05F;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Smoke is spawned only client-side and only while field_70128_L is false.
        if(this.field_70170_p.field_72995_K && !this.field_70128_L) {
            this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_NORMAL, field_70165_t, field_70163_u, field_70161_v, 0.0D, 0.0D, 0.0D);
        }

        if(!field_70170_p.field_72995_K) {
            // This cleanup covers balls that never hit anything.
            if (field_70163_u < -64.0 || field_70173_aa > 200) {
                this.func_70106_y();
            }
        }
    }

    /**
     * Lets callers set the shooter on balls built with the position constructor, which takes no
     * thrower.
     */
    public void setThrower(EntityLivingBase thrower) {
        this.field_70192_c = thrower;
    }
}
