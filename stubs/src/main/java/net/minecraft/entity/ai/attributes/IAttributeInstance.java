// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.IAttributeInstance.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

public interface IAttributeInstance {

	IAttribute getAttribute();

	double getBaseValue();

	/** setBaseValue */
	void func_111128_a(double baseValue);

	Collection<AttributeModifier> getModifiers();

	/** getModifier */
	AttributeModifier func_111127_a(UUID uuid);

	/** applyModifier: a modifier with the same id is replaced. */
	void func_111121_a(AttributeModifier modifier);

	/** removeModifier */
	void func_188479_b(UUID uuid);

	void removeAllModifiers();

	/** getAttributeValue */
	double func_111126_e();
}
