// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.RangedAttribute.
package net.minecraft.entity.ai.attributes;

/** An attribute whose value stays between a minimum and a maximum. */
public class RangedAttribute implements IAttribute {

	private final String name;
	private final double defaultValue;
	private final double minimumValue;
	private final double maximumValue;

	/**
	 * Unlike Minecraft, which keeps the parent and rejects a default outside the range, this stub
	 * ignores both.
	 */
	public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimumValue, double maximumValue) {
		this.name = name;
		this.defaultValue = defaultValue;
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
	}

	@Override
	public String func_111108_a() {
		return this.name;
	}

	@Override
	public double clampValue(double value) {
		return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
	}

	@Override
	public double func_111110_b() {
		return this.defaultValue;
	}
}
