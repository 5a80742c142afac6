// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.AbstractAttributeMap.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.collect.Multimap;

public abstract class AbstractAttributeMap {

	protected final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<String, IAttributeInstance>();

	/** getAttributeInstance */
	public IAttributeInstance getAttributeInstance(IAttribute attribute) {
		return this.attributesByName.get(attribute.func_111108_a());
	}

	/** getAttributeInstanceByName */
	public IAttributeInstance getAttributeInstanceByName(String name) {
		return this.attributesByName.get(name);
	}

	/** registerAttribute */
	public IAttributeInstance registerAttribute(IAttribute attribute) {
		if (this.attributesByName.containsKey(attribute.func_111108_a())) {
			throw new IllegalArgumentException("Attribute is already registered!");
		}
		IAttributeInstance instance = this.func_180376_c(attribute);
		this.attributesByName.put(attribute.func_111108_a(), instance);
		return instance;
	}

	/** createInstance */
	protected abstract IAttributeInstance func_180376_c(IAttribute attribute);

	/** getAllAttributes */
	public Collection<IAttributeInstance> getAllAttributes() {
		return this.attributesByName.values();
	}

	/** removeAttributeModifiers */
	public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
		for (Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
			IAttributeInstance instance = this.getAttributeInstanceByName(entry.getKey());
			if (instance != null) {
				instance.func_111124_b(entry.getValue());
			}
		}
	}

	/** applyAttributeModifiers */
	public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
		for (Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
			IAttributeInstance instance = this.getAttributeInstanceByName(entry.getKey());
			if (instance != null) {
				instance.func_111124_b(entry.getValue());
				instance.func_111121_a(entry.getValue());
			}
		}
	}
}
