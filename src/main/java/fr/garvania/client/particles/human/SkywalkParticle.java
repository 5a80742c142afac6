/*
 * Short puff that moves at its spawn velocity, fades linearly and steps through the frames of
 * ModParticles.skywalkTextures over a 12-tick life. The constructor sets scale 15, lifetime and a
 * white tint. Each tick ages the particle, then moves it, updates alpha and picks the frame.
 */
package fr.garvania.client.particles.human;

import fr.garvania.client.particles.ModParticles;
import fr.garvania.client.particles.ParticleSprite;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Marche céleste des humains : petit nuage d'air sous les pieds, animé sur les 6 images de ModParticles.skywalkTextures.
 */
public class SkywalkParticle extends ParticleSprite {

    public SkywalkParticle(World worldIn, double posXIn, double posYIn, double posZIn, double motionX, double motionY, double motionZ) {
        super(worldIn, posXIn, posYIn, posZIn, motionX, motionY, motionZ);
        this.field_70544_f = 15;
        this.field_70547_e = 12;
        this.field_70552_h = 1.0f;
        this.field_70553_i = 1.0f;
        this.field_70551_j = 1.0f;
        // Picks a frame at once so a sprite is set before the first tick; at age 0 this is index
        // 0.
        this.imageSelonAge(ModParticles.skywalkTextures);
    }

    @Override
    public void func_189213_a() {
        // Returns once vieillir has called func_187112_i on the expired particle, so no move, fade
        // or frame update runs after that.
        if (!this.vieillir()) {
            return;
        }

        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        // vieillir has already added one to the age: after the fifth tick age is 5 and alpha is 1
        // - 5/12 ≈ 0.58.
        this.field_82339_as = 1.0f - (float) this.field_70546_d / this.field_70547_e;
        this.imageSelonAge(ModParticles.skywalkTextures);
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory
    {
        public Particle func_178902_a(final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... p_178902_15_)
        {
            return new SkywalkParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        }
    }
}
