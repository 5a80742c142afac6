// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelResourceLocation.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

/** A model's location: a resource location plus a variant (which only the model loader reads). */
public class ModelResourceLocation extends ResourceLocation {

	public ModelResourceLocation(ResourceLocation location, String variantIn) {
		super(location.toString());
	}

	public ModelResourceLocation(String location, String variantIn) {
		super(location);
	}
}
