package fr.garvania.client.particles.minks;

import fr.garvania.client.particles.ModParticles;

import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Ligne électrique des Minks : trait bref qui scintille en s'effaçant.
 */
public class ElectricLineParticle extends Particle {

    public ElectricLineParticle(World worldIn, double posXIn, double posYIn, double posZIn) {
        super(worldIn, posXIn, posYIn, posZIn);
        this.field_187119_C = ModParticles.getTextureAtlasSpriteMap().get(ModParticles.MINKS_LINE);

        this.field_187129_i = 0;
        this.field_187130_j = 0;
        this.field_187131_k = 0;

        this.field_70544_f = 6;
        this.field_70547_e = 10;
    }

    public ElectricLineParticle(World worldIn, double posXIn, double posYIn,
                                   double posZIn, double motionX, double motionY, double motionZ) {
        this(worldIn, posXIn, posYIn, posZIn);
        this.field_187129_i = motionX;
        this.field_187130_j = motionY;
        this.field_187131_k = motionZ;
    }

    @Override
    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
        }

        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);

        // Scintille en s'effaçant
        this.field_82339_as = (1.0f - (float) this.field_70546_d / this.field_70547_e) * (0.6f + this.field_187136_p.nextFloat() * 0.4f);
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

    // Particule électrique : toujours pleinement éclairée
    @Override
    public int func_189214_a(float partialTick) {
        return 240 << 16 | 240;
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory
    {
        public Particle func_178902_a(final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... p_178902_15_)
        {
            return new ElectricLineParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        }
    }
}
