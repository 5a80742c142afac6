// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBiped.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {

	public static enum ArmPose {
		EMPTY,
		ITEM,
		BLOCK,
		BOW_AND_ARROW
	}
}
