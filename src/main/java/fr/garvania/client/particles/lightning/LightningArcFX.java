/*
 * Arc particle built on LightningFX. The velocity arguments are passed on as the offset to the
 * target point, and the last two constructor values are fixed at 1.0f and 12. animer is overridden
 * so alpha drops linearly with age.
 */
package fr.garvania.client.particles.lightning;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Arc électrique : fin trait brisé entre deux points (vitesse = décalage vers la cible), plus long à s'éteindre que LightningFX.
 */
public class LightningArcFX extends LightningFX {

    public LightningArcFX(World worldIn, double posXIn, double posYIn, double posZIn, double targetOffsetX, double targetOffsetY, double targetOffsetZ) {
        // The three offset arguments fill the slots a velocity would otherwise take in the
        // superclass call.
        super(worldIn, posXIn, posYIn, posZIn, targetOffsetX, targetOffsetY, targetOffsetZ, 1.0f, 12);
    }

    // S'éteint peu à peu
    @Override
    protected void animer() {
        // Linear fade with age, e.g. age 6 of a lifetime of 12 gives alpha 0.5.
        this.field_82339_as = 1.0f - (float) this.field_70546_d / this.field_70547_e;
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory
    {
        public Particle func_178902_a(final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... p_178902_15_)
        {
            // The factory's speed arguments become the offset to the target, not a motion.
            return new LightningArcFX(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        }
    }
}
