/*
 * Defines a particle that draws one textured quad from the atlas returned by ModParticles, created
 * through the nested Factory with a start position and a velocity. Each call to func_189213_a
 * saves the current coordinates as the previous ones, moves by the stored velocity, counts
 * field_70546_d up to the limit of 500 set in both constructors, and enlarges field_70544_f from 1
 * toward 2. func_180434_a then blends previous and current coordinates by partialTicks, scales the
 * quad by an ease-out curve of that counter, and lights it through func_189214_a, which lifts the
 * sky-light part toward 240 as the counter rises.
 */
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

public class ElectricWingParticle extends Particle {

    public static TextureAtlasSprite texture;

    /**
     * Without a velocity argument, the stored velocity is fixed at (0, 0.1, 0) and the texture
     * cell indices start at 0.
     */
    protected ElectricWingParticle(World worldIn, double posXIn, double posYIn, double posZIn) {
        super(worldIn, posXIn, posYIn, posZIn);

        this.field_187119_C = ModParticles.getTextureAtlas();
        this.field_94055_c = 0;
        this.field_94054_b = 0;

        this.field_187129_i = 0;
        this.field_187130_j = 0.1;
        this.field_187131_k = 0;

        this.field_70544_f = 1;
        this.field_70547_e = 500;
    }

    protected ElectricWingParticle(World worldIn, double posXIn, double posYIn,
                                   double posZIn, double motionX, double motionY, double motionZ) {
        // The motion arguments are written into the stored velocity after super returns, so they
        // are kept exactly as given.
        super(worldIn, posXIn, posYIn, posZIn, motionX, motionY, motionZ);
        func_187117_a(ModParticles.getTextureAtlas());
        this.field_187129_i = motionX;
        this.field_187130_j = motionY;
        this.field_187131_k = motionZ;

        this.field_70544_f = 1;
        this.field_70547_e = 500;
    }

    @Override
    public void func_189213_a() {
        // Saving the old coordinates before moving lets func_180434_a blend between the two
        // positions with partialTicks.
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);

        // The counter stops at field_70547_e, and from then on each call goes to func_187112_i
        // instead.
        if(this.field_70546_d < this.field_70547_e) {
            field_70546_d++;
        } else {
            this.func_187112_i();
        }

        // Grow towards twice the initial size
        if(field_70544_f < 2) {
            // Starting at 1, the size passes 2 on about the fourteenth call (1 + 14 × 0.075 =
            // 2.05), and Math.min caps it at exactly 2.
            field_70544_f += 0.075f;
            field_70544_f = Math.min(field_70544_f, 2);
        }

    }

    @Override
    public int func_70537_b() {
        return 1;
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        // One atlas cell is getParticleTextureRatio() × 88 wide, so the cell index picks the
        // offset from the sprite's starting u. With index 0, u1 is that start.
        final double u1 = this.field_187119_C.func_94209_e() + (field_94054_b + 0) * (ModParticles.getParticleTextureRatio() * 88.0);
        final double u2 = u1 + (ModParticles.getParticleTextureRatio() * 88.0);

        final double v1 = this.field_187119_C.func_94206_g() + (field_94055_c + 0) * (ModParticles.getParticleTextureRatio() * 88.0);
        final double v2 = v1 + (ModParticles.getParticleTextureRatio() * 88.0);

        double x = this.field_187123_c + (this.field_187126_f - this.field_187123_c) * (double) partialTicks - field_70556_an;
        double y = this.field_187124_d + (this.field_187127_g - this.field_187124_d) * (double) partialTicks - field_70554_ao;
        double z = this.field_187125_e + (this.field_187128_h - this.field_187125_e) * (double) partialTicks - field_70555_ap;

        // Ease-out growth over the particle's lifetime
        float scaleCoef = 1 - ((this.field_70546_d + partialTicks) / this.field_70547_e);
        // With t = (counter + partialTicks) / limit, the scale is 1 − (1 − t)², which is 0 at the
        // start, 0.75 at t = 0.5 and 1 at the end.
        scaleCoef = scaleCoef * scaleCoef;
        scaleCoef = 1 - scaleCoef;

        // The vertical and horizontal extents are equal, so the quad stays square. At t = 0.5 and
        // size 2, each half-edge is 1.5.
        final double UD = scaleCoef * field_70544_f;
        final double LR = scaleCoef * field_70544_f;

        double e1x = (rotationXY * UD);
        double e1y = (rotationZ * UD);
        double e1z = (rotationXZ * UD);

        // The e2 edge has no y part, so that pair of corners shifts only horizontally.
        double e2x = (rotationX * LR);
        double e2z = (rotationYZ * LR);

        int brightness = func_189214_a(partialTicks);
        // The packed value carries sky light in the upper 16 bits and block light in the lower 16
        // bits.
        int skyLight = brightness >> 16 & 65535;
        int blockLight = brightness & 65535;
        {
            // The corners are emitted in a loop with u2/v2, u2/v1, u1/v1 and u1/v2. Each vertex
            // gets position, texture coordinates, colour and light before func_181675_d ends it.
            buffer.func_181662_b(x - e2x - e1x, y - e1y, z - e2z - e1z).func_187315_a(u2, v2).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
            buffer.func_181662_b(x - e2x + e1x, y + e1y, z - e2z + e1z).func_187315_a(u2, v1).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
            buffer.func_181662_b(x + e2x + e1x, y + e1y, z + e2z + e1z).func_187315_a(u1, v1).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
            buffer.func_181662_b(x + e2x - e1x, y - e1y, z + e2z - e1z).func_187315_a(u1, v2).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
        }
    }

    // Raises the sky light part towards full brightness as the particle ages
    @Override
    public int func_189214_a(float p_189214_1_) {
        int brightness = super.func_189214_a(p_189214_1_);
        // Cubing the age fraction keeps the boost small early on: at half of the limit it is
        // 0.125, adding 30 to the sky part.
        double coefUp = (float) field_70546_d / this.field_70547_e;
        coefUp = Math.pow(coefUp, 3.0);
        int lowerBits = brightness & 255;
        int upperBits = brightness >> 16 & 255;
        // Only the low 8 bits of each half are kept. For example, a sky value of 60 at half of the
        // limit becomes 90, and the result never goes past 240.
        upperBits = (int) Math.min(upperBits + 240 * coefUp, 240);
        return lowerBits | upperBits << 16;
    }

    @SideOnly(Side.CLIENT)
    public static class Factory implements IParticleFactory
    {
        /**
         * The particle ID and the extra int arguments are ignored. Every particle comes from the
         * velocity constructor.
         */
        public Particle func_178902_a(final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... p_178902_15_)
        {
            return new ElectricWingParticle(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
        }
    }
}
