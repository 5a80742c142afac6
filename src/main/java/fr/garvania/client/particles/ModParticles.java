/*
 * Adds ten custom particle types to EnumParticleTypes and connects them to the client's particle
 * system. The constants are created when the class is first loaded. registerParticles then binds a
 * factory to each type's id. On every TextureStitchEvent.Pre, stitchEvent fills the shared sprite
 * map and the two animation-frame lists, which the static getters expose. spawnParticle shows one
 * particle at a position, but only while the client state it checks is present.
 */
package fr.garvania.client.particles;

import fr.garvania.client.particles.human.SkywalkParticle;
import fr.garvania.client.particles.lightning.LightningArcFX;
import fr.garvania.client.particles.lightning.LightningFX;
import fr.garvania.client.particles.minks.ElectricCircleParticle;
import fr.garvania.client.particles.minks.ElectricCrossParticle;
import fr.garvania.client.particles.minks.ElectricLineParticle;
import fr.garvania.client.particles.minks.ElectricRingParticle;
import fr.garvania.client.particles.minks.ElectricWingParticle;
import fr.garvania.client.particles.vfx.implementations.ParticleCCBlur;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Subscribing on the client side only means the client event bus calls stitchEvent by itself, so
 * nothing has to call it directly.
 */
@Mod.EventBusSubscriber(modid = "garvania", value = Side.CLIENT)
public class ModParticles {

	@Deprecated
	private static TextureAtlasSprite PARTICLES_ATLAS = null;

	@Deprecated
	private static TextureAtlasSprite PARTICLE_ATLAS_ERING = null;
	/**
	 * Keyed by particle type and filled only in stitchEvent, for MINKS_ERING, MINKS_ECROSS,
	 * MINKS_ECIRCLE, MINKS_LINE and CC_BLUR; looking up any other type gives null.
	 */
	private static HashMap<EnumParticleTypes, TextureAtlasSprite> textureAtlasSpriteMap = new HashMap<>();
	/**
	 * Nothing in this class assigns this again, so getParticleTextureRatio returns 1.0.
	 */
	private static double PARTICLES_ATLAS_PIXEL_RATIO = 1.;
	/**
	 * These initializers run in declaration order, and each call adds one constant whose id is the
	 * current enum length, so the ids follow this order and go up by one per constant.
	 */
	public static final EnumParticleTypes MINKS_ERING = registerParticle("minks_ering", false, 2);
	public static final EnumParticleTypes MINKS_WING = registerParticle("minks_wing", false, 2);
	public static final EnumParticleTypes MINKS_ECROSS = registerParticle("minks_ecross", false, 2);
	public static final EnumParticleTypes MINKS_ECIRCLE = registerParticle("minks_ecircle", false, 2);
	public static final EnumParticleTypes MINKS_LINE = registerParticle("minks_line", false, 2);

	public static final EnumParticleTypes LIGHTNING_FX = registerParticle("lightning_fx", false, 2);
	public static final EnumParticleTypes LIGHTNING_ARC_FX = registerParticle("lightning_arc_fx", false, 2);
	public static final EnumParticleTypes CC_BLUR = registerParticle("cc_blur", false, 2);
	public static final EnumParticleTypes SKYWALK = registerParticle("skywalk", false, 2);
	public static final EnumParticleTypes SMOKEBOMB = registerParticle("smokebomb", false, 2);

	/**
	 * Animation frames filled by stitchEvent; index 0 holds frame 1, so skywalk has indices 0 to 5
	 * and smokebomb 0 to 11.
	 */
	public static final ArrayList<TextureAtlasSprite> skywalkTextures = new ArrayList<>();
	public static final ArrayList<TextureAtlasSprite> smokebombTextures = new ArrayList<>();

	public static TextureAtlasSprite getTextureAtlas() {
		return PARTICLES_ATLAS;
	}

	public static TextureAtlasSprite getParticleAtlasEring() {
		return PARTICLE_ATLAS_ERING;
	}

	public static double getParticleTextureRatio() {
		return PARTICLES_ATLAS_PIXEL_RATIO;
	}


	@SideOnly(Side.CLIENT)
	public static void registerParticles() {
		System.out.println("Parttt regis");

		// Each type is bound by its numeric id to a factory that builds its particle; spawning one
		// of these types before this runs finds no factory for that id.
		final ParticleManager manager = Minecraft.func_71410_x().field_71452_i;
		//LIGHTING

		manager.func_178929_a(ModParticles.MINKS_ERING.func_179348_c(), new ElectricRingParticle.Factory());
		manager.func_178929_a(ModParticles.MINKS_WING.func_179348_c(), new ElectricWingParticle.Factory());
		manager.func_178929_a(ModParticles.MINKS_ECROSS.func_179348_c(), new ElectricCrossParticle.Factory());
		manager.func_178929_a(ModParticles.MINKS_ECIRCLE.func_179348_c(), new ElectricCircleParticle.Factory());
		manager.func_178929_a(ModParticles.MINKS_LINE.func_179348_c(), new ElectricLineParticle.Factory());

		manager.func_178929_a(ModParticles.LIGHTNING_FX.func_179348_c(), new LightningFX.Factory());
		manager.func_178929_a(ModParticles.LIGHTNING_ARC_FX.func_179348_c(), new LightningArcFX.Factory());
		manager.func_178929_a(ModParticles.CC_BLUR.func_179348_c(), new ParticleCCBlur.Factory());
		manager.func_178929_a(ModParticles.SKYWALK.func_179348_c(), new SkywalkParticle.Factory());
		// ParticleSmoke has no import because it is in this same package.
		manager.func_178929_a(ModParticles.SMOKEBOMB.func_179348_c(), new ParticleSmoke.Factory());
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public static void stitchEvent(TextureStitchEvent.Pre event) {
		System.out.println("STICHE EVENNNTN");

		// Sprite locations are given relative to the atlas root, without the extension.
		ResourceLocation particleTextureLocation1 = new ResourceLocation("garvania", "particles/minks_circle");
		ResourceLocation particleTextureLocation2 = new ResourceLocation("garvania", "particles/minks_wing1");
		ResourceLocation particleTextureLocation3 = new ResourceLocation("garvania", "particles/CroixElec");
		ResourceLocation particleTextureLocation4 = new ResourceLocation("garvania", "particles/RondElec");
		ResourceLocation particleTextureLocation5 = new ResourceLocation("garvania", "particles/LigneElec");
		ResourceLocation ccBlurLocation = new ResourceLocation("garvania", "particles/haze2");
		ResourceLocation particleTextureLocation6 = new ResourceLocation("garvania", "particles/skywalkflipped");
		ResourceLocation smokebombLocation = new ResourceLocation("garvania", "particles/smokebomb");

		// put replaces any sprite stored by an earlier stitch, so each type maps to the sprite of
		// the latest stitch.
		textureAtlasSpriteMap.put(MINKS_ERING, event.getMap().func_174942_a(particleTextureLocation1));
		textureAtlasSpriteMap.put(MINKS_ECROSS, event.getMap().func_174942_a(particleTextureLocation3));
		textureAtlasSpriteMap.put(MINKS_ECIRCLE, event.getMap().func_174942_a(particleTextureLocation4));
		textureAtlasSpriteMap.put(MINKS_LINE, event.getMap().func_174942_a(particleTextureLocation5));

		textureAtlasSpriteMap.put(CC_BLUR, event.getMap().func_174942_a(ccBlurLocation));

		// Frames are requested in numbered order, so a frame's list index is its number minus one.
		skywalkTextures.addAll(Arrays.asList(
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/skywalk/skywalk_1")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/skywalk/skywalk_2")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/skywalk/skywalk_3")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/skywalk/skywalk_4")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/skywalk/skywalk_5")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/skywalk/skywalk_6"))
		));

		// Twelve smokebomb frames are appended in order, the same way as the skywalk frames.
		smokebombTextures.addAll(Arrays.asList(
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_1")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_2")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_3")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_4")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_5")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_6")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_7")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_8")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_9")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_10")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_11")),
				event.getMap().func_174942_a(new ResourceLocation("garvania", "particles/smokebomb/smokebomb_12"))
		));
	}

	/**
	 * Builds each type by reflection from the enum's four-argument constructor (String, int,
	 * boolean, int).
	 */
	private static EnumParticleTypes registerParticle(String name, boolean ignoreRange, int argumentsCount) {
		// For "minks_ering" this creates the constant MP_MINKS_ERING with particle name
		// "mp_minks_ering" and an id equal to the number of constants that existed just before the
		// call; ignoreRange and argumentsCount are passed through unchanged.
		return EnumHelper.addEnum(EnumParticleTypes.class, "MP_" + name.toUpperCase(), new Class[]{String.class, int.class, boolean.class, int.class}, "mp_" + name,
				EnumParticleTypes.values().length, ignoreRange, argumentsCount);
	}


	/**
	 * No other code in this class writes PARTICLES_ATLAS, so getTextureAtlas returns null until
	 * this setter is called.
	 */
	public static void setParticlesAtlas(final TextureAtlasSprite particlesAtlas) {
		PARTICLES_ATLAS = particlesAtlas;
	}

	public static HashMap<EnumParticleTypes, TextureAtlasSprite> getTextureAtlasSpriteMap() {
		return textureAtlasSpriteMap;
	}


	@SideOnly(Side.CLIENT)
	public static void spawnParticle(EnumParticleTypes particle, double x, double y, double z) {
		// Returns early when either of the two client fields checked here is null, so a call with
		// no such client state does nothing and throws nothing.
		if (Minecraft.func_71410_x().field_71441_e == null || Minecraft.func_71410_x().field_71439_g == null)
			return;
		// Passes the type and position with all three extra arguments set to zero.
		Minecraft.func_71410_x().field_71441_e.func_175688_a(particle, x, y, z, 0.0D, 0.0D, 0.0D);
	}
}
