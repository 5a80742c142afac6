// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.IAttributeInstance.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.UUID;

public interface IAttributeInstance {

	/** getAttribute */
	IAttribute getAttribute();

	/** getBaseValue */
	double getBaseValue();

	/** setBaseValue */
	void func_111128_a(double baseValue);

	/** getModifiersByOperation */
	Collection<AttributeModifier> func_111130_a(int operation);

	/** getModifiers */
	Collection<AttributeModifier> getModifiers();

	/** getModifier */
	AttributeModifier func_111127_a(UUID uuid);

	/** applyModifier */
	void func_111121_a(AttributeModifier modifier);

	/** removeModifier */
	void func_111124_b(AttributeModifier modifier);

	/** removeModifier */
	void func_188479_b(UUID uuid);

	/** removeAllModifiers */
	void removeAllModifiers();

	/** getAttributeValue */
	double func_111126_e();
}
