// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ItemCameraTransforms.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {

	public static enum TransformType {
		NONE,
		THIRD_PERSON_LEFT_HAND,
		THIRD_PERSON_RIGHT_HAND,
		FIRST_PERSON_LEFT_HAND,
		FIRST_PERSON_RIGHT_HAND,
		HEAD,
		GUI,
		GROUND,
		FIXED
	}
}
