/*
 * Camera-facing glow particle whose setters each return this, so color, lifetime, scale,
 * field_70545_g, fading and blend can be chained before spawning. The constructor sets velocity,
 * scale 1, lifetime 20 and field_70545_g 0. Each tick leaves movement to the superclass, then
 * recomputes alpha from age, lifetime and alphaFading. Rendering draws one quad at full
 * brightness, with the whole sprite or, with none, the whole texture.
 */
package fr.garvania.client.particles.vfx.implementations;

import fr.garvania.client.particles.vfx.helpers.ColorHelper;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Particule floue (halo) : carré texturé face à la caméra, couleur, taille, durée de vie, gravité
 * et disparition progressive réglables en chaîne (setLife(20).setScale(3).setColor(...)...).
 */
@SideOnly (Side.CLIENT)
public class ParticleBlur extends Particle {

  // Part de l'opacité perdue sur la vie de la particule (0 : aucune, 1 : transparente à la fin)
  protected float alphaFading;
  // Mélange classique (alpha) plutôt qu'additif
  protected boolean basicBlend;

  public ParticleBlur (final World world, final double x, final double y, final double z,
                       final double vx, final double vy, final double vz) {
    super (world, x, y, z, vx, vy, vz);
    // The velocity fields are written again with the exact arguments after the superclass
    // constructor.
    this.field_187129_i = vx;
    this.field_187130_j = vy;
    this.field_187131_k = vz;
    this.field_70544_f = 1f;
    this.field_70547_e = 20;
    this.field_70545_g = 0f;
  }

  public ParticleBlur setBasicBlend () {
    this.basicBlend = true;
    return this;
  }

  // Only the RGB tint is taken from color; its alpha byte is ignored because alpha is recomputed
  // from the fade on every tick.
  public ParticleBlur setColor (final int color) {
    this.field_70552_h = ColorHelper.getRed (color) / 255f;
    this.field_70553_i = ColorHelper.getGreen (color) / 255f;
    this.field_70551_j = ColorHelper.getBlue (color) / 255f;
    return this;
  }

  // With fading 1 the particle is transparent at the end of its life; with 0.5 it ends at half
  // opacity.
  public ParticleBlur setAlphaFading (final float fading) {
    this.alphaFading = fading;
    return this;
  }

  // Lifetime also divides the fade, so changing it after spawn changes alpha from the next tick
  // on.
  public ParticleBlur setLife (final int life) {
    this.field_70547_e = life;
    return this;
  }

  public ParticleBlur setScale (final float scale) {
    this.field_70544_f = scale;
    return this;
  }

  public ParticleBlur setGravity (final float gravity) {
    this.field_70545_g = gravity;
    return this;
  }

  @Override
  public void func_189213_a () {
    // The superclass tick runs first, then alpha is set from the age as it stands afterwards.
    super.func_189213_a ();
    final float life = Math.max (field_70547_e, 1);
    // Age is capped at the lifetime and the lifetime is at least 1. With alphaFading 0.5, life 20
    // and age 10, alpha = 1 - 0.5*10/20 = 0.75. A fading above 1 reaches 0 early, and Math.max
    // keeps alpha from going negative.
    field_82339_as = Math.max (0f, 1f - alphaFading * Math.min (field_70546_d, life) / life);
  }

  @Override
  public int func_70537_b () {
    // Same layer value as ParticleSprite.
    return 1;
  }

  @Override
  public void func_180434_a (final BufferBuilder buffer, final Entity entityIn, final float partialTicks, final float rotationX, final float rotationZ, final float rotationYZ, final float rotationXY, final float rotationXZ) {
    final TextureAtlasSprite sprite = this.field_187119_C;
    // A null sprite falls back to UVs 0..1, the whole bound texture.
    final double u1 = sprite == null ? 0.0 : sprite.func_94209_e ();
    final double u2 = sprite == null ? 1.0 : sprite.func_94212_f ();
    final double v1 = sprite == null ? 0.0 : sprite.func_94206_g ();
    final double v2 = sprite == null ? 1.0 : sprite.func_94210_h ();

    // Position is interpolated between previous and current coordinates by partialTicks, minus the
    // static offsets field_70556_an, field_70554_ao and field_70555_ap.
    final double x = field_187123_c + (field_187126_f - field_187123_c) * partialTicks - field_70556_an;
    final double y = field_187124_d + (field_187127_g - field_187124_d) * partialTicks - field_70554_ao;
    final double z = field_187125_e + (field_187128_h - field_187125_e) * partialTicks - field_70555_ap;

    // Quad corners sit at plus or minus e1 and e2, so scale 3 offsets them by 0.3 times each
    // rotation component.
    final double size = 0.1 * field_70544_f;
    final double e1x = rotationXY * size;
    final double e1y = rotationZ * size;
    final double e1z = rotationXZ * size;
    final double e2x = rotationX * size;
    final double e2z = rotationYZ * size;

    // The two light coordinates are unpacked from the value returned below, giving 240 and 240.
    final int brightness = func_189214_a (partialTicks);
    final int skyLight = brightness >> 16 & 65535;
    final int blockLight = brightness & 65535;

    // Corner order and UV pairing match ParticleSprite: -e2-e1, -e2+e1, +e2+e1, +e2-e1.
    buffer.func_181662_b (x - e2x - e1x, y - e1y, z - e2z - e1z).func_187315_a (u2, v2).func_181666_a (field_70552_h, field_70553_i, field_70551_j, field_82339_as).func_187314_a (skyLight, blockLight).func_181675_d ();
    buffer.func_181662_b (x - e2x + e1x, y + e1y, z - e2z + e1z).func_187315_a (u2, v1).func_181666_a (field_70552_h, field_70553_i, field_70551_j, field_82339_as).func_187314_a (skyLight, blockLight).func_181675_d ();
    buffer.func_181662_b (x + e2x + e1x, y + e1y, z + e2z + e1z).func_187315_a (u1, v1).func_181666_a (field_70552_h, field_70553_i, field_70551_j, field_82339_as).func_187314_a (skyLight, blockLight).func_181675_d ();
    buffer.func_181662_b (x + e2x - e1x, y - e1y, z + e2z - e1z).func_187315_a (u1, v2).func_181666_a (field_70552_h, field_70553_i, field_70551_j, field_82339_as).func_187314_a (skyLight, blockLight).func_181675_d ();
  }

  // Halo lumineux : toujours pleinement éclairé
  @Override
  public int func_189214_a (final float partialTick) {
    // Puts 240 in both the high 16 bits and the low 16 bits, so the light of the surroundings
    // never changes the glow.
    return 240 << 16 | 240;
  }
}
