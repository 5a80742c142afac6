// Stand-in for Minecraft 1.12.2's net.minecraft.potion.Potion.
package net.minecraft.potion;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {

	/** Every effect made so far, vanilla's and the mod's, found by registry name. */
	private static final List<Potion> ALL = new ArrayList<Potion>();

	private final Map<IAttribute, AttributeModifier> attributeModifierMap = new LinkedHashMap<IAttribute, AttributeModifier>();
	private final boolean isBadEffect;
	private int statusIconIndex = -1;
	private boolean instant;

	/** The vanilla effects that the mod names (MobEffects reads them from here). */
	static {
		vanilla("speed", new Potion(false, 0)).modifier(SharedMonsterAttributes.field_111263_d, 0.2D, 2);
		vanilla("slowness", new Potion(true, 0)).modifier(SharedMonsterAttributes.field_111263_d, -0.15D, 2);
		vanilla("haste", new Potion(false, 0)).modifier(SharedMonsterAttributes.field_188790_f, 0.1D, 2);
		vanilla("mining_fatigue", new Potion(true, 0)).modifier(SharedMonsterAttributes.field_188790_f, -0.1D, 2);
		vanilla("strength", new Potion(false, 0)).modifier(SharedMonsterAttributes.field_111264_e, 3.0D, 0);
		vanilla("weakness", new Potion(true, 0)).modifier(SharedMonsterAttributes.field_111264_e, -4.0D, 0);
		for (String name : new String[] { "jump_boost", "resistance", "water_breathing", "invisibility", "night_vision" }) {
			vanilla(name, new Potion(false, 0));
		}
		for (String name : new String[] { "nausea", "blindness", "hunger" }) {
			vanilla(name, new Potion(true, 0));
		}
		// Minecraft's instant damage deals 6 shifted left by the amplifier, times the splash
		// factor, not 6 per level.
		vanilla("instant_damage", new HealthEffect(-6.0F)).instant = true;
		vanilla("regeneration", new HealthEffect(1.0F));
		vanilla("poison", new HealthEffect(-1.0F));
		vanilla("wither", new HealthEffect(-1.0F));
		vanilla("absorption", new Potion(false, 0) {
			@Override
			public void applyModifiers(EntityLivingBase entity, int amplifier) {
				entity.setAbsorptionAmount(entity.func_110139_bj() + 4.0F * (amplifier + 1));
			}

			@Override
			public void removeModifiers(EntityLivingBase entity, int amplifier) {
				entity.setAbsorptionAmount(entity.func_110139_bj() - 4.0F * (amplifier + 1));
			}
		});
		vanilla("saturation", new Potion(false, 0) {
			@Override
			public boolean func_76397_a(int duration, int amplifier) {
				return true;
			}

			@Override
			public void func_76394_a(EntityLivingBase entity, int amplifier) {
				if (entity instanceof EntityPlayer) {
					((EntityPlayer) entity).func_71024_bL().func_75122_a(amplifier + 1, 1.0F);
				}
			}
		});
	}

	/** An effect that heals (or, below zero, hurts) that much per level, once a second, or once if instant. */
	private static final class HealthEffect extends Potion {
		private final float perLevel;

		HealthEffect(float perLevel) {
			super(perLevel < 0.0F, 0);
			this.perLevel = perLevel;
		}

		@Override
		public boolean func_76397_a(int duration, int amplifier) {
			// Minecraft times regeneration, poison and wither by 50, 25 and 40 ticks shifted right
			// by the amplifier, dealing 1 each time; here it is every 20 ticks, scaled by level.
			return duration % 20 == 0;
		}

		@Override
		public void func_76394_a(EntityLivingBase entity, int amplifier) {
			if (this.perLevel > 0.0F) {
				entity.func_70691_i(this.perLevel * (amplifier + 1));
			} else {
				// Minecraft's poison stops at 1 health and wither has its own damage source; both
				// use magic damage here.
				entity.func_70097_a(DamageSource.field_76376_m, -this.perLevel * (amplifier + 1));
			}
		}
	}

	private static Potion vanilla(String path, Potion potion) {
		potion.setRegistryName(new ResourceLocation("minecraft", path));
		return potion;
	}

	private void modifier(IAttribute attribute, double amount, int operation) {
		// Minecraft gives each such modifier a fixed UUID; here it comes from the registry name.
		UUID id = UUID.nameUUIDFromBytes(this.getRegistryName().toString().getBytes(StandardCharsets.UTF_8));
		this.func_111184_a(attribute, id.toString(), amount, operation);
	}

	/** The colour is only drawn by the client; nothing here keeps it. */
	protected Potion(boolean isBadEffectIn, int liquidColorIn) {
		this.isBadEffect = isBadEffectIn;
		ALL.add(this);
	}

	/** getPotionFromResourceLocation: "speed" is "minecraft:speed". */
	public static Potion func_180142_b(String location) {
		String key = location.indexOf(':') < 0 ? "minecraft:" + location : location;
		for (Potion potion : ALL) {
			if (potion.getRegistryName() != null && key.equals(potion.getRegistryName().toString())) {
				return potion;
			}
		}
		return null;
	}

	/** setPotionName: only the client shows the name; nothing here reads it. */
	public Potion func_76390_b(String nameIn) {
		return this;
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
	public void func_180793_a(net.minecraft.entity.Entity source, net.minecraft.entity.Entity indirectSource, EntityLivingBase entity,
			int amplifier, double health) {
		this.func_76394_a(entity, amplifier);
	}

	/** registerPotionAttributeModifier */
	public Potion func_111184_a(IAttribute attribute, String uniqueId, double amount, int operation) {
		this.attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uniqueId), "effect", amount, operation));
		return this;
	}

	/** The effect starts (or changes level): its attribute modifiers, scaled by func_111183_a, go on the entity. */
	public void applyModifiers(EntityLivingBase entity, int amplifier) {
		for (Map.Entry<IAttribute, AttributeModifier> entry : this.attributeModifierMap.entrySet()) {
			IAttributeInstance instance = entity.func_110148_a(entry.getKey());
			if (instance != null) {
				AttributeModifier base = entry.getValue();
				// Minecraft removes the modifier by its UUID before adding the scaled one; here it
				// is only added.
				instance.func_111121_a(new AttributeModifier(base.func_111167_a(), "effect", this.func_111183_a(amplifier, base),
						base.getOperation()));
			}
		}
	}

	/** The effect ends: its attribute modifiers leave the entity. */
	public void removeModifiers(EntityLivingBase entity, int amplifier) {
		for (Map.Entry<IAttribute, AttributeModifier> entry : this.attributeModifierMap.entrySet()) {
			IAttributeInstance instance = entity.func_110148_a(entry.getKey());
			if (instance != null) {
				instance.func_188479_b(entry.getValue().func_111167_a());
			}
		}
	}

	/** getAttributeModifierAmount */
	public double func_111183_a(int amplifier, AttributeModifier modifier) {
		return modifier.func_111164_d() * (double) (amplifier + 1);
	}
}
