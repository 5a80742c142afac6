/*
 * A blur particle that takes its sprite from the CC_BLUR entry of the mod's sprite map and
 * defaults to basic blending, one fixed colour and alpha fading. When a cycle scale above zero is
 * set, each update first runs the parent's update and then recolours the particle from its age.
 * The first time each instance renders, it regenerates the mipmaps of the texture atlas and then
 * hands drawing to the parent. The nested factory builds instances from spawn coordinates and
 * speeds.
 */
package fr.garvania.client.particles.vfx.implementations;

import fr.garvania.client.particles.ModParticles;
import fr.garvania.client.particles.vfx.helpers.ColorHelper;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

public class ParticleCCBlur extends ParticleBlur {

  /**
   * Multiplier from age to colour-cycle tick; at its default of zero, or any negative value, the
   * colour stays fixed.
   */
  private float cyclescale;

  /**
   * Tracked per instance, so every new particle regenerates the atlas mipmaps once, on its first
   * render.
   */
  private boolean mipmapsGenerated = false;

  public ParticleCCBlur(final World world, final double x, final double y, final double z) {
    this(
        world, x, y, z,    /* pos */
        0.0, 0.0, 0.0
    );/* move */
  }

  public ParticleCCBlur(final World world, final double x, final double y, final double z,
                        final double vx, final double vy, final double vz) {
    super(world, x, y, z, vx, vy, vz);

    this.field_187119_C = (TextureAtlasSprite)
        ModParticles.getTextureAtlasSpriteMap().get(ModParticles.CC_BLUR);

    this.setBasicBlend ();    // default
    this.setColor (0xFF8C00EA); // default

    this.setAlphaFading (1f);
  }

  public final ParticleCCBlur setCyclingColor (final float scale) {
    cyclescale = scale;
    return this;
  }

  @Override
  public void func_189213_a () {
    super.func_189213_a ();
    if (cyclescale > 0f) {
      final int age = Math.max (field_70546_d, 1);
      // Example: scale 0.5 at age 7 gives tick (int)3.5 = 3, and 3 % 5 / 5 gives a mix of 0.6.
      final int c = getBlendedColor ((int)(age * cyclescale), 5);
      field_70552_h = ColorHelper.getRed (c) / 255f;
      field_70553_i = ColorHelper.getGreen (c) / 255f;
      field_70551_j = ColorHelper.getBlue (c) / 255f;
    }
  }

  /**
   * The blend fraction repeats every mod ticks and stays within [0, (mod-1)/mod]. The integer
   * remainder throws if mod is zero.
   */
  protected static int getBlendedColor (int tick, final int mod) {
    if (tick < 0) { tick = -tick; }
    final float mix = tick % mod / (float) mod;
    return ColorHelper.mixColors (
      0xFF0026FF, 0xFF8C00EA, mix
    );
  }

  @Override
  public void func_180434_a (final BufferBuilder buffer, final Entity entityIn, final float partialTicks, final float rotationX, final float rotationZ, final float rotationYZ, final float rotationXY, final float rotationXZ) {
    if (! mipmapsGenerated) { generateMipmaps (); mipmapsGenerated = true; }
    super.func_180434_a(buffer, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
  }

  protected void generateMipmaps () {

    Minecraft.func_71410_x ()
      .func_110434_K ().func_110581_b (TextureMap.field_110575_b)
        .func_174936_b (false, true);

    Minecraft.func_71410_x ()
      .func_110434_K ().func_110577_a (TextureMap.field_110575_b);

    // glGenerateMipmap acts on the texture currently bound to GL_TEXTURE_2D, so the atlas is bound
    // first and texture 0 is bound afterwards.
    GL30.glGenerateMipmap (GL11.GL_TEXTURE_2D);
    GL11.glBindTexture (GL11.GL_TEXTURE_2D, 0);

    Minecraft.func_71410_x ()
      .func_110434_K ().func_110581_b (TextureMap.field_110575_b)
        .func_174935_a ();

  }

  @Override
  public boolean func_187111_c () { return true; }

  public World getWorld () {
    return field_187122_b;
  }

  /**
   * Ignores particleID and the extra args.
   */
  @SideOnly (Side.CLIENT)
  public static class Factory implements IParticleFactory {

    @Nullable
    @Override
    public Particle func_178902_a (final int particleID, final World worldIn, final double xCoordIn, final double yCoordIn, final double zCoordIn, final double xSpeedIn, final double ySpeedIn, final double zSpeedIn, final int... args) {
      return
        new ParticleCCBlur (
          worldIn,
            xCoordIn, yCoordIn, zCoordIn,
          xSpeedIn, ySpeedIn, zSpeedIn
        );
    }

  }



}
