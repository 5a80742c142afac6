/*
 * Cross-shaped flash using the MINKS_ECROSS image at scale 4 for 10 ticks, with alpha drawn again
 * at random each tick. The velocity constructor first runs the fixed setup, which zeroes velocity,
 * then applies the given velocity.
 */
package fr.garvania.client.particles.minks;

import fr.garvania.client.particles.ModParticles;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Croix électrique des Minks : éclair bref qui scintille.
 */
public class ElectricCrossParticle extends ElectricParticle {

    public ElectricCrossParticle(World worldIn, double posXIn, double posYIn, double posZIn) {
        // Passes the image key, scale 4 and lifetime 10 to ElectricParticle, which also sets
        // velocity to zero.
        super(worldIn, posXIn, posYIn, posZIn, ModParticles.MINKS_ECROSS, 4, 10);
    }

    public ElectricCrossParticle(World worldIn, double posXIn, double posYIn,
            double posZIn, double motionX, double motionY, double motionZ) {
        this(worldIn, posXIn, posYIn, posZIn);
        // Must come after this(...): the ElectricParticle constructor zeroes velocity, so a
        // velocity set earlier would be lost.
        this.setVitesse(motionX, motionY, motionZ);
    }

    /**
     * Alpha is uniform in [0.5, 1.0) every tick and ignores age, so the cross flickers without
     * fading out before it expires.
     */
    @Override
    protected void animer() {
        // Scintille
        this.field_82339_as = 0.5f + this.field_187136_p.nextFloat() * 0.5f;
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory
    {
        public Particle func_178902_a(final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... p_178902_15_)
        {
            // The factory always uses the velocity constructor, passing the spawn speeds through.
            return new ElectricCrossParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        }
    }
}
