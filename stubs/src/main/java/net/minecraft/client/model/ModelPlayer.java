// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelPlayer.
package net.minecraft.client.model;

/** The player model: the biped with a second layer (wear) on the limbs and body. */
public class ModelPlayer extends ModelBiped {
	/** bipedLeftArmwear */
	public ModelRenderer field_178734_a = new ModelRenderer(this);
	/** bipedRightArmwear */
	public ModelRenderer field_178732_b = new ModelRenderer(this);
	/** bipedLeftLegwear */
	public ModelRenderer field_178733_c = new ModelRenderer(this);
	/** bipedRightLegwear */
	public ModelRenderer field_178731_d = new ModelRenderer(this);
	/** bipedBodyWear */
	public ModelRenderer field_178730_v = new ModelRenderer(this);

	public ModelPlayer(float modelSize, boolean smallArmsIn) {
		super(modelSize);
	}
}
