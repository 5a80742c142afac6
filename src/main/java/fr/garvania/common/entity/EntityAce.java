/*
 * A thrown card that flies straight where the thrower looks. It hurts the first living entity it
 * hits, other than the thrower, and disappears on any impact or once its lifetime runs out.
 */
package fr.garvania.common.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Carte "Ace" lancée par AceItem, droit devant le joueur ; rendue par RenderAce.
 */
public class EntityAce extends EntityThrowable {

    /**
     * Lifetime in ticks. The card is removed once its age exceeds 100, so on its 101st tick, about
     * five seconds at 20 ticks per second.
     */
    private static final int MAX_LIFE = 100;
    private static final float DAMAGE = 4.0F;

    public EntityAce(World worldIn) {
        super(worldIn);
    }

    public EntityAce(World worldIn, EntityPlayer thrower) {
        super(worldIn, thrower);
        // Tirée dans la direction du regard, sans inexactitude
        this.func_184538_a(thrower, thrower.field_70125_A, thrower.field_70177_z, 0.0F, 1.5F, 0.0F);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (this.field_70173_aa > MAX_LIFE) {
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // Blocks, the thrower and non-living entities take no damage, but the card is still
        // removed below.
        if (result.field_72308_g != null && result.field_72308_g != this.func_85052_h()
                && result.field_72308_g instanceof EntityLivingBase) {
            result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), DAMAGE);
        }

        this.func_70106_y();
    }
}
