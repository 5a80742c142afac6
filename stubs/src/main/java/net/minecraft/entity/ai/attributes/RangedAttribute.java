// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.RangedAttribute.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {

	private final IAttribute parent;
	private final String name;
	private final double defaultValue;
	private final double minimumValue;
	private final double maximumValue;
	private String description;

	public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimumValue, double maximumValue) {
		if (minimumValue > maximumValue) {
			throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
		}
		if (defaultValue < minimumValue || defaultValue > maximumValue) {
			throw new IllegalArgumentException("Default value must lie between minimum and maximum");
		}
		this.parent = parent;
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
		if (Double.isNaN(value)) {
			return this.minimumValue;
		}
		return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
	}

	@Override
	public double func_111110_b() {
		return this.defaultValue;
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof IAttribute && this.name.equals(((IAttribute) other).func_111108_a());
	}
}
