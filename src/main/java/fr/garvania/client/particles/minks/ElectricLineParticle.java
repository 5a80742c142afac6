/*
 * Line-shaped flash using the MINKS_LINE image at scale 6 for 10 ticks. Each tick, animer
 * multiplies a linear fade by a random factor, so the line flickers while it dims.
 */
package fr.garvania.client.particles.minks;

import fr.garvania.client.particles.ModParticles;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Ligne électrique des Minks : trait bref qui scintille en s'effaçant.
 */
public class ElectricLineParticle extends ElectricParticle {

    public ElectricLineParticle(World worldIn, double posXIn, double posYIn, double posZIn) {
        // Fixed image key, scale 6 and lifetime 10; the parent constructor leaves velocity at
        // zero.
        super(worldIn, posXIn, posYIn, posZIn, ModParticles.MINKS_LINE, 6, 10);
    }

    public ElectricLineParticle(World worldIn, double posXIn, double posYIn,
            double posZIn, double motionX, double motionY, double motionZ) {
        this(worldIn, posXIn, posYIn, posZIn);
        // Set after this(...) so the zeroing in ElectricParticle does not overwrite it.
        this.setVitesse(motionX, motionY, motionZ);
    }

    /**
     * Alpha is (1 - age/10) times a random factor in [0.6, 1.0). At age 5 it falls between 0.3 and
     * 0.5, and it reaches 0 at age 10.
     */
    @Override
    protected void animer() {
        // Scintille en s'effaçant
        this.field_82339_as = (1.0f - (float) this.field_70546_d / this.field_70547_e) * (0.6f + this.field_187136_p.nextFloat() * 0.4f);
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory
    {
        public Particle func_178902_a(final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... p_178902_15_)
        {
            // The factory passes the spawn speeds as the velocity.
            return new ElectricLineParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        }
    }
}
