// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {

	private final IAttribute genericAttribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
	private double baseValue;

	public ModifiableAttributeInstance(IAttribute genericAttribute) {
		this.genericAttribute = genericAttribute;
		this.baseValue = genericAttribute.func_111110_b();
	}

	@Override
	public IAttribute getAttribute() {
		return this.genericAttribute;
	}

	@Override
	public double getBaseValue() {
		return this.baseValue;
	}

	@Override
	public void func_111128_a(double baseValue) {
		this.baseValue = baseValue;
	}

	@Override
	public Collection<AttributeModifier> getModifiers() {
		return new ArrayList<AttributeModifier>(this.modifiers.values());
	}

	@Override
	public AttributeModifier func_111127_a(UUID uuid) {
		return this.modifiers.get(uuid);
	}

	@Override
	public void func_111121_a(AttributeModifier modifier) {
		// Minecraft throws IllegalArgumentException when a modifier with that UUID is already
		// applied; in this stub the new modifier replaces the old one.
		this.modifiers.put(modifier.func_111167_a(), modifier);
	}

	@Override
	public void func_188479_b(UUID uuid) {
		this.modifiers.remove(uuid);
	}

	@Override
	public void removeAllModifiers() {
		this.modifiers.clear();
	}

	/** The base plus the additions (operation 0), then the shares of that sum (1), then the factors (2); clamped. */
	@Override
	public double func_111126_e() {
		double sum = this.baseValue;
		for (AttributeModifier modifier : this.modifiers.values()) {
			if (modifier.getOperation() == 0) {
				sum += modifier.func_111164_d();
			}
		}
		double value = sum;
		for (AttributeModifier modifier : this.modifiers.values()) {
			if (modifier.getOperation() == 1) {
				value += sum * modifier.func_111164_d();
			}
		}
		for (AttributeModifier modifier : this.modifiers.values()) {
			if (modifier.getOperation() == 2) {
				value *= 1.0D + modifier.func_111164_d();
			}
		}
		return this.genericAttribute.clampValue(value);
	}
}
