// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBox.
package net.minecraft.client.model;

/** A cuboid of a model part: only drawn, so nothing of it is kept. */
public class ModelBox {

	/**
	 * Nothing is kept or built here; Minecraft stores the corners and makes the box's faces.
	 */
	public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
	}
}
