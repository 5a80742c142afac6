// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.AbstractAttributeMap.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.collect.Multimap;

/** An entity's attributes, by name. */
public abstract class AbstractAttributeMap {

	private final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<String, IAttributeInstance>();

	public IAttributeInstance getAttributeInstance(IAttribute attribute) {
		return this.attributesByName.get(attribute.func_111108_a());
	}

	public IAttributeInstance getAttributeInstanceByName(String name) {
		return this.attributesByName.get(name);
	}

	/** Gives the entity that attribute (at its default value) unless it has it already. */
	public IAttributeInstance registerAttribute(IAttribute attribute) {
		// Minecraft throws IllegalArgumentException when an attribute of that name is already
		// registered; this stub returns the existing instance instead.
		IAttributeInstance instance = this.attributesByName.get(attribute.func_111108_a());
		if (instance == null) {
			instance = new ModifiableAttributeInstance(attribute);
			this.attributesByName.put(attribute.func_111108_a(), instance);
		}
		return instance;
	}

	public Collection<IAttributeInstance> getAllAttributes() {
		return this.attributesByName.values();
	}

	/** removeAttributeModifiers */
	public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
		for (Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
			IAttributeInstance instance = this.getAttributeInstanceByName(entry.getKey());
			if (instance != null) {
				instance.func_188479_b(entry.getValue().func_111167_a());
			}
		}
	}

	/** applyAttributeModifiers */
	public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
		for (Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
			IAttributeInstance instance = this.getAttributeInstanceByName(entry.getKey());
			if (instance != null) {
				instance.func_111121_a(entry.getValue());
			}
		}
	}
}
