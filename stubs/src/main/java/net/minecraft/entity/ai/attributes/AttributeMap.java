// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.AttributeMap.
package net.minecraft.entity.ai.attributes;

public class AttributeMap extends AbstractAttributeMap {

	@Override
	protected IAttributeInstance func_180376_c(IAttribute attribute) {
		return new ModifiableAttributeInstance(this, attribute);
	}
}
