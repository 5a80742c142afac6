package fr.garvania.client.particles.vfx.implementations;

import fr.garvania.client.particles.ModParticles;
import fr.garvania.client.particles.vfx.helpers.ColorHelper;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Flamme : halo flou dont la couleur passe de la couleur principale à la couleur de fin au fil de sa vie,
 * qui monte doucement et rétrécit ; setRapidExpand() la fait grossir vite au début.
 */
@SideOnly (Side.CLIENT)
public class ParticleFire extends ParticleBlur {

  private int startColor = 0xFFF9F9B1;
  private int endColor = 0xFFE52727;
  private float colorOffset;
  private boolean rapidExpand;

  public ParticleFire (final World world, final double x, final double y, final double z) {
    this (world, x, y, z, 2.0f);
  }

  public ParticleFire (final World world, final double x, final double y, final double z, final float scale) {
    super (world, x, y, z, 0.0, 0.01, 0.0);
    this.field_187119_C = (TextureAtlasSprite) ModParticles.getTextureAtlasSpriteMap ().get (ModParticles.CC_BLUR);
    this.field_70544_f = scale;
    this.field_70547_e = 20;
    this.setAlphaFading (1f);
    this.updateColor ();
  }

  /**
   * Couleur de départ, couleur de fin et avance déjà prise dans le dégradé (0 à 1).
   */
  public ParticleFire setMainColor (final int color, final int fadeColor, final float offset) {
    this.startColor = color;
    this.endColor = fadeColor;
    this.colorOffset = offset;
    this.updateColor ();
    return this;
  }

  public ParticleFire setRapidExpand () {
    this.rapidExpand = true;
    this.field_70544_f *= 0.2f;
    return this;
  }

  @Override
  public ParticleBlur setScale (final float scale) {
    return super.setScale (rapidExpand ? scale * 0.2f : scale);
  }

  @Override
  public void func_189213_a () {
    super.func_189213_a ();
    if (rapidExpand && field_70546_d < 5) {
      field_70544_f *= 1.35f;
    } else {
      field_70544_f *= 0.985f;
    }
    this.updateColor ();
  }

  private void updateColor () {
    final float progress = Math.min (1f, colorOffset + (float) field_70546_d / Math.max (field_70547_e, 1));
    final int c = ColorHelper.mixColors (startColor, endColor, progress);
    field_70552_h = ColorHelper.getRed (c) / 255f;
    field_70553_i = ColorHelper.getGreen (c) / 255f;
    field_70551_j = ColorHelper.getBlue (c) / 255f;
  }
}
