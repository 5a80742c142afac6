package fr.garvania.client.particles;

import java.util.List;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Fumée de la bombe fumigène : grosse bouffée qui monte lentement, grossit et s'estompe,
 * animée sur les 12 images de ModParticles.smokebombTextures. La couleur est donnée par l'appelant (func_70538_b).
 */
public class ParticleSmoke extends Particle {

    public ParticleSmoke(World worldIn, double posXIn, double posYIn, double posZIn, double motionX, double motionY, double motionZ) {
        super(worldIn, posXIn, posYIn, posZIn, motionX, motionY, motionZ);
        this.field_187129_i = motionX;
        this.field_187130_j = motionY;
        this.field_187131_k = motionZ;
        this.field_70544_f = 20 + this.field_187136_p.nextFloat() * 10;
        this.field_70547_e = 200 + this.field_187136_p.nextInt(100);
        this.field_82339_as = 0.9f;
        this.updateFrame();
    }

    @Override
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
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
        this.updateFrame();
    }

    // Image de l'animation selon l'âge de la particule
    private void updateFrame() {
        List<TextureAtlasSprite> frames = ModParticles.smokebombTextures;
        if (!frames.isEmpty()) {
            int frame = Math.min(frames.size() - 1, this.field_70546_d * frames.size() / Math.max(this.field_70547_e, 1));
            this.field_187119_C = frames.get(frame);
        }
    }

    // La fumée reste visible dans le noir
    @Override
    public int func_189214_a(float partialTick) {
        return 240 << 16 | 240;
    }

    @Override
    public int func_70537_b() {
        return 1;
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        TextureAtlasSprite sprite = this.field_187119_C;
        final double u1 = sprite == null ? 0.0 : sprite.func_94209_e();
        final double u2 = sprite == null ? 1.0 : sprite.func_94212_f();
        final double v1 = sprite == null ? 0.0 : sprite.func_94206_g();
        final double v2 = sprite == null ? 1.0 : sprite.func_94210_h();

        double x = this.field_187123_c + (this.field_187126_f - this.field_187123_c) * (double) partialTicks - field_70556_an;
        double y = this.field_187124_d + (this.field_187127_g - this.field_187124_d) * (double) partialTicks - field_70554_ao;
        double z = this.field_187125_e + (this.field_187128_h - this.field_187125_e) * (double) partialTicks - field_70555_ap;

        final double size = 0.1 * this.field_70544_f;
        double e1x = rotationXY * size;
        double e1y = rotationZ * size;
        double e1z = rotationXZ * size;
        double e2x = rotationX * size;
        double e2z = rotationYZ * size;

        int brightness = func_189214_a(partialTicks);
        int skyLight = brightness >> 16 & 65535;
        int blockLight = brightness & 65535;

        buffer.func_181662_b(x - e2x - e1x, y - e1y, z - e2z - e1z).func_187315_a(u2, v2).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
        buffer.func_181662_b(x - e2x + e1x, y + e1y, z - e2z + e1z).func_187315_a(u2, v1).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
        buffer.func_181662_b(x + e2x + e1x, y + e1y, z + e2z + e1z).func_187315_a(u1, v1).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
        buffer.func_181662_b(x + e2x - e1x, y - e1y, z + e2z - e1z).func_187315_a(u1, v2).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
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
