/*
 * Ring-shaped flash using the MINKS_ERING image. It starts at scale 10, lives 20 ticks, and each
 * tick grows by a fixed factor while fading linearly.
 */
package fr.garvania.client.particles.minks;

import fr.garvania.client.particles.ModParticles;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Anneau électrique des Minks : s'élargit et s'efface pendant sa courte vie.
 */
public class ElectricRingParticle extends ElectricParticle {

    public ElectricRingParticle(World worldIn, double posXIn, double posYIn, double posZIn) {
        // Starting scale 10 and lifetime 20; velocity starts at zero from the parent constructor.
        super(worldIn, posXIn, posYIn, posZIn, ModParticles.MINKS_ERING, 10, 20);
    }

    public ElectricRingParticle(World worldIn, double posXIn, double posYIn,
            double posZIn, double motionX, double motionY, double motionZ) {
        this(worldIn, posXIn, posYIn, posZIn);
        // Applied after this(...) so the parent's zeroed velocity is replaced.
        this.setVitesse(motionX, motionY, motionZ);
    }

    /**
     * Growth compounds: each tick multiplies the scale by 1.08, so after 10 ticks it is about 10 ×
     * 2.16 ≈ 21.6. Alpha is 0.5 at age 10 and 0 at age 20.
     */
    @Override
    protected void animer() {
        // Grandit et s'efface
        this.field_70544_f *= 1.08f;
        this.field_82339_as = 1.0f - (float) this.field_70546_d / this.field_70547_e;
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory
    {
        public Particle func_178902_a(final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... p_178902_15_)
        {
            return new ElectricRingParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        }
    }
}
