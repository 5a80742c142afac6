package fr.garvania.client.particles;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Fumée de la bombe fumigène : grosse bouffée qui monte lentement, grossit et s'estompe,
 * animée sur les 12 images de ModParticles.smokebombTextures. La couleur est donnée par l'appelant (func_70538_b).
 */
public class ParticleSmoke extends ParticleSprite {

    public ParticleSmoke(World worldIn, double posXIn, double posYIn, double posZIn, double motionX, double motionY, double motionZ) {
        super(worldIn, posXIn, posYIn, posZIn, motionX, motionY, motionZ);
        this.field_70544_f = 20 + this.field_187136_p.nextFloat() * 10;
        this.field_70547_e = 200 + this.field_187136_p.nextInt(100);
        this.field_82339_as = 0.9f;
        this.imageSelonAge(ModParticles.smokebombTextures);
    }

    @Override
    public void func_189213_a() {
        if (!this.vieillir()) {
            return;
        }

        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.field_187129_i *= 0.99;
        this.field_187130_j *= 0.99;
        this.field_187131_k *= 0.99;

        // Grossit un peu et s'estompe sur le dernier quart de sa vie
        this.field_70544_f *= 1.002f;
        float fadeStart = this.field_70547_e * 0.75f;
        if (this.field_70546_d > fadeStart) {
            this.field_82339_as = 0.9f * (1.0f - (this.field_70546_d - fadeStart) / (this.field_70547_e - fadeStart));
        }
        this.imageSelonAge(ModParticles.smokebombTextures);
    }

    // La fumée reste visible dans le noir
    @Override
    public int func_189214_a(float partialTick) {
        return 240 << 16 | 240;
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory
    {
        public Particle func_178902_a(final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... p_178902_15_)
        {
            return new ParticleSmoke(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        }
    }
}
