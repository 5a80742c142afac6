// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelResourceLocation.
package net.minecraft.client.renderer.block.model;

import java.util.Locale;
import net.minecraft.util.ResourceLocation;

/** A model's location: a resource location plus a variant ("domain:path#variant"). */
public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	public ModelResourceLocation(ResourceLocation location, String variantIn) {
		this(location.toString(), variantIn);
	}

	public ModelResourceLocation(String location, String variantIn) {
		super(0, new ResourceLocation(location).getNamespace(), new ResourceLocation(location).func_110623_a());
		this.variant = variantIn == null ? "normal" : variantIn.toLowerCase(Locale.ROOT);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof ModelResourceLocation && super.equals(other)) {
			return this.variant.equals(((ModelResourceLocation) other).variant);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + this.variant.hashCode();
	}

	@Override
	public String toString() {
		return super.toString() + '#' + this.variant;
	}
}
