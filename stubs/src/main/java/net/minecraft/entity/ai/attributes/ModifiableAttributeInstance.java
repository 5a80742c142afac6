// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {

	private final AbstractAttributeMap attributeMap;
	private final IAttribute genericAttribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
	private double baseValue;

	public ModifiableAttributeInstance(AbstractAttributeMap attributeMap, IAttribute genericAttribute) {
		this.attributeMap = attributeMap;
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
	public Collection<AttributeModifier> func_111130_a(int operation) {
		List<AttributeModifier> list = new ArrayList<AttributeModifier>();
		for (AttributeModifier modifier : this.modifiers.values()) {
			if (modifier.getOperation() == operation) {
				list.add(modifier);
			}
		}
		return list;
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
		if (this.modifiers.containsKey(modifier.func_111167_a())) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
		this.modifiers.put(modifier.func_111167_a(), modifier);
	}

	@Override
	public void func_111124_b(AttributeModifier modifier) {
		this.modifiers.remove(modifier.func_111167_a());
	}

	@Override
	public void func_188479_b(UUID uuid) {
		this.modifiers.remove(uuid);
	}

	@Override
	public void removeAllModifiers() {
		this.modifiers.clear();
	}

	@Override
	public double func_111126_e() {
		double value = this.baseValue;
		for (AttributeModifier modifier : this.func_111130_a(0)) {
			value += modifier.func_111164_d();
		}
		double result = value;
		for (AttributeModifier modifier : this.func_111130_a(1)) {
			result += value * modifier.func_111164_d();
		}
		for (AttributeModifier modifier : this.func_111130_a(2)) {
			result *= 1.0D + modifier.func_111164_d();
		}
		return this.genericAttribute.clampValue(result);
	}
}
