// Stand-in for Minecraft 1.12.2's net.minecraft.potion.Potion.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {

	/** Vanilla effects by name ("speed" and "minecraft:speed"); MobEffects reads them from here. */
	private static final Map<String, Potion> BY_NAME = new LinkedHashMap<String, Potion>();
	/** Every effect made so far (the mod's too), looked up by registry name when a name is not vanilla. */
	private static final List<Potion> ALL = new ArrayList<Potion>();

	private final Map<IAttribute, AttributeModifier> attributeModifierMap = new LinkedHashMap<IAttribute, AttributeModifier>();
	private final boolean isBadEffect;
	private final int liquidColor;
	private String name = "";
	private int statusIconIndex = -1;
	private boolean instant;

	static {
		func_188411_k();
	}

	private static UUID modifierId(String name) {
		return UUID.nameUUIDFromBytes(("stand-in potion modifier " + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	/** registerPotions: the vanilla effects, by name. Periodic ones act through isReady/performEffect. */
	public static void func_188411_k() {
		if (!BY_NAME.isEmpty()) {
			return;
		}
		registerVanilla("speed", new Potion(false, 8171462).func_76390_b("effect.moveSpeed")
				.registerModifier(SharedMonsterAttributes.field_111263_d, "speed", 0.2D, 2));
		registerVanilla("slowness", new Potion(true, 5926017).func_76390_b("effect.moveSlowdown")
				.registerModifier(SharedMonsterAttributes.field_111263_d, "slowness", -0.15D, 2));
		registerVanilla("haste", new Potion(false, 14270531).func_76390_b("effect.digSpeed")
				.registerModifier(SharedMonsterAttributes.field_188790_f, "haste", 0.1D, 2));
		registerVanilla("mining_fatigue", new Potion(true, 4866583).func_76390_b("effect.digSlowDown")
				.registerModifier(SharedMonsterAttributes.field_188790_f, "mining_fatigue", -0.1D, 2));
		registerVanilla("strength", new Potion(false, 9643043).func_76390_b("effect.damageBoost")
				.registerModifier(SharedMonsterAttributes.field_111264_e, "strength", 3.0D, 0));
		registerVanilla("instant_health", new Potion(false, 16262179) {
			@Override
			public void func_180793_a(Entity source, Entity indirect, EntityLivingBase entity, int amplifier, double health) {
				entity.func_70691_i((float) ((int) (health * (double) (4 << amplifier) + 0.5D)));
			}

			@Override
			public void func_76394_a(EntityLivingBase entity, int amplifier) {
				entity.func_70691_i((float) Math.max(4 << amplifier, 0));
			}
		}.func_76390_b("effect.heal").setInstant());
		registerVanilla("instant_damage", new Potion(true, 4393481) {
			@Override
			public void func_180793_a(Entity source, Entity indirect, EntityLivingBase entity, int amplifier, double health) {
				int damage = (int) (health * (double) (6 << amplifier) + 0.5D);
				entity.func_70097_a(DamageSource.field_76376_m, (float) damage);
			}

			@Override
			public void func_76394_a(EntityLivingBase entity, int amplifier) {
				entity.func_70097_a(DamageSource.field_76376_m, (float) (6 << amplifier));
			}
		}.func_76390_b("effect.harm").setInstant());
		registerVanilla("jump_boost", new Potion(false, 2293580).func_76390_b("effect.jump"));
		registerVanilla("nausea", new Potion(true, 5578058).func_76390_b("effect.confusion"));
		registerVanilla("regeneration", new Potion(false, 13458603) {
			@Override
			public boolean func_76397_a(int duration, int amplifier) {
				int interval = 50 >> amplifier;
				return interval <= 0 || duration % interval == 0;
			}

			@Override
			public void func_76394_a(EntityLivingBase entity, int amplifier) {
				if (entity.func_110143_aJ() < entity.func_110138_aP()) {
					entity.func_70691_i(1.0F);
				}
			}
		}.func_76390_b("effect.regeneration"));
		registerVanilla("resistance", new Potion(false, 10044730).func_76390_b("effect.resistance"));
		registerVanilla("fire_resistance", new Potion(false, 14981690).func_76390_b("effect.fireResistance"));
		registerVanilla("water_breathing", new Potion(false, 3035801).func_76390_b("effect.waterBreathing"));
		registerVanilla("invisibility", new Potion(false, 8356754).func_76390_b("effect.invisibility"));
		registerVanilla("blindness", new Potion(true, 2039587).func_76390_b("effect.blindness"));
		registerVanilla("night_vision", new Potion(false, 2039713).func_76390_b("effect.nightVision"));
		registerVanilla("hunger", new Potion(true, 5797459) {
			@Override
			public boolean func_76397_a(int duration, int amplifier) {
				return true;
			}

			@Override
			public void func_76394_a(EntityLivingBase entity, int amplifier) {
				if (entity instanceof EntityPlayer) {
					((EntityPlayer) entity).func_71020_j(0.005F * (float) (amplifier + 1));
				}
			}
		}.func_76390_b("effect.hunger"));
		registerVanilla("weakness", new Potion(true, 4738376).func_76390_b("effect.weakness")
				.registerModifier(SharedMonsterAttributes.field_111264_e, "weakness", -4.0D, 0));
		registerVanilla("poison", new Potion(true, 5149489) {
			@Override
			public boolean func_76397_a(int duration, int amplifier) {
				int interval = 25 >> amplifier;
				return interval <= 0 || duration % interval == 0;
			}

			@Override
			public void func_76394_a(EntityLivingBase entity, int amplifier) {
				if (entity.func_110143_aJ() > 1.0F) {
					entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
				}
			}
		}.func_76390_b("effect.poison"));
		registerVanilla("wither", new Potion(true, 3484199) {
			@Override
			public boolean func_76397_a(int duration, int amplifier) {
				int interval = 40 >> amplifier;
				return interval <= 0 || duration % interval == 0;
			}

			@Override
			public void func_76394_a(EntityLivingBase entity, int amplifier) {
				entity.func_70097_a(DamageSource.field_82727_n, 1.0F);
			}
		}.func_76390_b("effect.wither"));
		registerVanilla("absorption", new Potion(false, 2445989) {
			@Override
			public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap map, int amplifier) {
				entity.setAbsorptionAmount(entity.func_110139_bj() + (float) (4 * (amplifier + 1)));
				super.func_111185_a(entity, map, amplifier);
			}

			@Override
			public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap map, int amplifier) {
				entity.setAbsorptionAmount(entity.func_110139_bj() - (float) (4 * (amplifier + 1)));
				super.func_111187_a(entity, map, amplifier);
			}
		}.func_76390_b("effect.absorption"));
		registerVanilla("saturation", new Potion(false, 16262179) {
			@Override
			public boolean func_76397_a(int duration, int amplifier) {
				return duration >= 1;
			}

			@Override
			public void func_76394_a(EntityLivingBase entity, int amplifier) {
				if (entity instanceof EntityPlayer) {
					((EntityPlayer) entity).func_71024_bL().func_75122_a(amplifier + 1, 1.0F);
				}
			}
		}.func_76390_b("effect.saturation").setInstant());
	}

	private Potion registerModifier(IAttribute attribute, String name, double amount, int operation) {
		return this.func_111184_a(attribute, modifierId(name).toString(), amount, operation);
	}

	protected Potion(boolean isBadEffectIn, int liquidColorIn) {
		this.isBadEffect = isBadEffectIn;
		this.liquidColor = liquidColorIn;
		ALL.add(this);
	}

	/** getPotionFromResourceLocation */
	public static Potion func_180142_b(String location) {
		String key = location.indexOf(':') < 0 ? "minecraft:" + location : location;
		Potion potion = BY_NAME.get(key);
		if (potion == null) {
			for (Potion p : ALL) {
				if (p.getRegistryName() != null && key.equals(p.getRegistryName().toString())) {
					return p;
				}
			}
		}
		return potion;
	}

	/** Registers a vanilla effect under "minecraft:<path>". */
	static Potion registerVanilla(String path, Potion potion) {
		BY_NAME.put("minecraft:" + path, potion);
		potion.setRegistryName(new ResourceLocation("minecraft", path));
		return potion;
	}

	/** setPotionName */
	public Potion func_76390_b(String nameIn) {
		this.name = nameIn;
		return this;
	}

	/** getName */
	public String func_76393_a() {
		return this.name;
	}

	/** setIconIndex */
	protected Potion func_76399_b(int x, int y) {
		this.statusIconIndex = x + y * 8;
		return this;
	}

	/** hasStatusIcon */
	public boolean func_76400_d() {
		return this.statusIconIndex >= 0;
	}

	/** isBadEffect */
	public boolean func_76398_f() {
		return this.isBadEffect;
	}

	/** getLiquidColor */
	public int func_76401_j() {
		return this.liquidColor;
	}

	Potion setInstant() {
		this.instant = true;
		return this;
	}

	/** isInstant */
	public boolean func_76403_b() {
		return this.instant;
	}

	/** isReady: whether func_76394_a runs on this tick (duration left, amplifier). */
	public boolean func_76397_a(int duration, int amplifier) {
		return false;
	}

	/** performEffect */
	public void func_76394_a(EntityLivingBase entity, int amplifier) {
	}

	/** affectEntity: what an instant effect does once. */
	public void func_180793_a(Entity source, Entity indirectSource, EntityLivingBase entity, int amplifier, double health) {
		this.func_76394_a(entity, amplifier);
	}

	/** registerPotionAttributeModifier */
	public Potion func_111184_a(IAttribute attribute, String uniqueId, double amount, int operation) {
		this.attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uniqueId), this.func_76393_a(), amount, operation));
		return this;
	}

	/** removeAttributesModifiersFromEntity */
	public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributeMap, int amplifier) {
		for (Map.Entry<IAttribute, AttributeModifier> entry : this.attributeModifierMap.entrySet()) {
			IAttributeInstance instance = attributeMap.getAttributeInstance(entry.getKey());
			if (instance != null) {
				instance.func_111124_b(entry.getValue());
			}
		}
	}

	/** applyAttributesModifiersToEntity */
	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMap, int amplifier) {
		for (Map.Entry<IAttribute, AttributeModifier> entry : this.attributeModifierMap.entrySet()) {
			IAttributeInstance instance = attributeMap.getAttributeInstance(entry.getKey());
			if (instance != null) {
				AttributeModifier base = entry.getValue();
				instance.func_111124_b(base);
				instance.func_111121_a(new AttributeModifier(base.func_111167_a(), this.func_76393_a() + " " + amplifier,
						this.func_111183_a(amplifier, base), base.getOperation()));
			}
		}
	}

	/** getAttributeModifierAmount */
	public double func_111183_a(int amplifier, AttributeModifier modifier) {
		return modifier.func_111164_d() * (double) (amplifier + 1);
	}

	@Override
	public String toString() {
		return "Potion[" + this.name + "]";
	}
}
