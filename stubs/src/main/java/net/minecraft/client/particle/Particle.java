// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.Particle.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** A particle: position, motion, age, colour and scale. Drawing is left to subclasses and goes nowhere. */
public class Particle {
	/** interpPosX */
	public static double field_70556_an;
	/** interpPosY */
	public static double field_70554_ao;
	/** interpPosZ */
	public static double field_70555_ap;
	/** world */
	protected World field_187122_b;
	/** prevPosX, prevPosY, prevPosZ */
	protected double field_187123_c;
	protected double field_187124_d;
	protected double field_187125_e;
	/** posX, posY, posZ */
	protected double field_187126_f;
	protected double field_187127_g;
	protected double field_187128_h;
	/** motionX, motionY, motionZ */
	protected double field_187129_i;
	protected double field_187130_j;
	protected double field_187131_k;
	/** particleTextureIndexX, particleTextureIndexY */
	protected int field_94054_b;
	protected int field_94055_c;
	/** particleAge, particleMaxAge */
	protected int field_70546_d;
	protected int field_70547_e;
	/** particleScale */
	protected float field_70544_f;
	/** particleGravity */
	protected float field_70545_g;
	/** particleRed, particleGreen, particleBlue, particleAlpha */
	protected float field_70552_h;
	protected float field_70553_i;
	protected float field_70551_j;
	protected float field_82339_as = 1.0F;
	/** particleTexture */
	protected TextureAtlasSprite field_187119_C;
	/** rand */
	protected Random field_187136_p = new Random();

	protected Particle(World worldIn, double posXIn, double posYIn, double posZIn) {
		this.field_187122_b = worldIn;
		this.func_187109_b(posXIn, posYIn, posZIn);
		this.field_187123_c = posXIn;
		this.field_187124_d = posYIn;
		this.field_187125_e = posZIn;
		this.field_70552_h = 1.0F;
		this.field_70553_i = 1.0F;
		this.field_70551_j = 1.0F;
		this.field_70544_f = 1.0F;
	}

	public Particle(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn) {
		this(worldIn, xCoordIn, yCoordIn, zCoordIn);
		this.field_187129_i = xSpeedIn;
		this.field_187130_j = ySpeedIn;
		this.field_187131_k = zSpeedIn;
	}

	/** multipleParticleScaleBy */
	public Particle func_70541_f(float scale) {
		this.field_70544_f *= scale;
		return this;
	}

	/** setRBGColorF */
	public void func_70538_b(float particleRedIn, float particleGreenIn, float particleBlueIn) {
		this.field_70552_h = particleRedIn;
		this.field_70553_i = particleGreenIn;
		this.field_70551_j = particleBlueIn;
	}

	/** onUpdate: ages and moves by its motion. */
	public void func_189213_a() {
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		++this.field_70546_d;
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
	}

	/** move */
	public void func_187110_a(double x, double y, double z) {
		this.field_187126_f += x;
		this.field_187127_g += y;
		this.field_187128_h += z;
	}

	/** renderParticle: no-op. */
	public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ,
			float rotationXY, float rotationXZ) {
	}

	/** getFXLayer */
	public int func_70537_b() {
		return 0;
	}

	/** setParticleTexture */
	public void func_187117_a(TextureAtlasSprite texture) {
		this.field_187119_C = texture;
	}

	/** setExpired: no-op, as nothing ticks or draws particles here. */
	public void func_187112_i() {
	}

	/** setPosition */
	public void func_187109_b(double x, double y, double z) {
		this.field_187126_f = x;
		this.field_187127_g = y;
		this.field_187128_h = z;
	}

	/** getBrightnessForRender: no light engine here, so full brightness (sky 15, block 15, packed as 0x00F000F0). */
	public int func_189214_a(float partialTick) {
		return 0xF000F0;
	}

	/** shouldDisableDepth */
	public boolean func_187111_c() {
		return false;
	}
}
