/*
 * Shared base for flat sprite particles. Subclasses set velocity through setVitesse and call
 * vieillir at the start of each tick. They can pick an animation frame with imageSelonAge. Age
 * field_70546_d and lifetime field_70547_e drive both the frame choice and the fading done in
 * subclasses. Rendering builds one quad from the interpolated position, sized by field_70544_f,
 * using the whole of field_187119_C or the whole texture when it is null.
 */
package fr.garvania.client.particles;

import java.util.List;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * Base des particules plates dessinées face à la caméra avec l'image entière de field_187119_C
 * (toute la texture s'il n'y en a pas), sur la couche 1 de l'atlas des particules.
 */
public abstract class ParticleSprite extends Particle {

    protected ParticleSprite(World worldIn, double posXIn, double posYIn, double posZIn) {
        super(worldIn, posXIn, posYIn, posZIn);
    }

    protected ParticleSprite(World worldIn, double posXIn, double posYIn, double posZIn, double motionX, double motionY, double motionZ) {
        super(worldIn, posXIn, posYIn, posZIn, motionX, motionY, motionZ);
        // Writes the given velocity again after the superclass constructor, so the three fields
        // hold exactly these arguments whatever that constructor stored.
        this.setVitesse(motionX, motionY, motionZ);
    }

    protected void setVitesse(double motionX, double motionY, double motionZ) {
        this.field_187129_i = motionX;
        this.field_187130_j = motionY;
        this.field_187131_k = motionZ;
    }

    // Recopie la position précédente et vieillit la particule ; faux si elle vient d'expirer
    protected boolean vieillir() {
        // Copies the current coordinates into the previous ones before any move, so render
        // interpolation by partialTicks starts from this tick's position.
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;

        // The post-increment compares the age before adding one. With field_70547_e = 12, ages 0
        // to 11 return true. The tick that finds age 12 calls func_187112_i and returns false,
        // leaving age at 13.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
            return false;
        }
        return true;
    }

    // Image de l'animation selon l'âge de la particule
    protected void imageSelonAge(List<TextureAtlasSprite> frames) {
        if (!frames.isEmpty()) {
            // Maps age proportionally onto the frame list; Math.max guards a zero lifetime and
            // Math.min keeps the index in range. With 6 frames and lifetime 12, age 5 gives 5*6/12
            // = 2, and age 12 gives 6, clamped to 5.
            int frame = Math.min(frames.size() - 1, this.field_70546_d * frames.size() / Math.max(this.field_70547_e, 1));
            this.field_187119_C = frames.get(frame);
        }
    }

    @Override
    public int func_70537_b() {
        return 1;
    }

    @Override
    public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        TextureAtlasSprite sprite = this.field_187119_C;
        // A null sprite falls back to UVs 0..1, so the whole bound texture is drawn.
        final double u1 = sprite == null ? 0.0 : sprite.func_94209_e();
        final double u2 = sprite == null ? 1.0 : sprite.func_94212_f();
        final double v1 = sprite == null ? 0.0 : sprite.func_94206_g();
        final double v2 = sprite == null ? 1.0 : sprite.func_94210_h();

        // Interpolates between the previous and current coordinates by partialTicks, then
        // subtracts the static offsets field_70556_an, field_70554_ao and field_70555_ap.
        double x = this.field_187123_c + (this.field_187126_f - this.field_187123_c) * (double) partialTicks - field_70556_an;
        double y = this.field_187124_d + (this.field_187127_g - this.field_187124_d) * (double) partialTicks - field_70554_ao;
        double z = this.field_187125_e + (this.field_187128_h - this.field_187125_e) * (double) partialTicks - field_70555_ap;

        // Corners sit at plus or minus e1 and e2 from the centre, so field_70544_f = 15 offsets
        // them by 1.5 times each rotation component.
        final double size = 0.1 * this.field_70544_f;
        double e1x = rotationXY * size;
        double e1y = rotationZ * size;
        double e1z = rotationXZ * size;
        double e2x = rotationX * size;
        double e2z = rotationYZ * size;

        int brightness = func_189214_a(partialTicks);
        // The high 16 bits of the packed value give the first light coordinate and the low 16 bits
        // the second.
        int skyLight = brightness >> 16 & 65535;
        int blockLight = brightness & 65535;

        // Corners go -e2-e1, -e2+e1, +e2+e1, +e2-e1, each paired with the matching UV corner, the
        // tint, alpha field_82339_as and the light pair. e2 has no y component, so only e1 tilts
        // the quad vertically.
        buffer.func_181662_b(x - e2x - e1x, y - e1y, z - e2z - e1z).func_187315_a(u2, v2).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
        buffer.func_181662_b(x - e2x + e1x, y + e1y, z - e2z + e1z).func_187315_a(u2, v1).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
        buffer.func_181662_b(x + e2x + e1x, y + e1y, z + e2z + e1z).func_187315_a(u1, v1).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
        buffer.func_181662_b(x + e2x - e1x, y - e1y, z + e2z - e1z).func_187315_a(u1, v2).func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_187314_a(skyLight, blockLight).func_181675_d();
    }
}
