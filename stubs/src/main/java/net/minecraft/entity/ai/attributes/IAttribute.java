// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.IAttribute.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {

	/** getName */
	String func_111108_a();

	/** clampValue */
	double clampValue(double value);

	/** getDefaultValue */
	double func_111110_b();
}
