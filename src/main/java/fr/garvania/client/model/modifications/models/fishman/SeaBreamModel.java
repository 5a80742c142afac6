/*
 * Draws a single back fin: a 1×10×2 box on bb_main plus a flat box on cube_r1, which is tilted
 * -1.3963 rad (about -80 degrees) about X, both attached to the inherited bone. func_78088_a
 * ignores the entity and passes only the scale to bone.func_78785_a. render first writes bb_main's
 * offsets and X rotation from the sneaking flag, then draws.
 */
package fr.garvania.client.model.modifications.models.fishman;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class SeaBreamModel extends AbstractPlayerModificationModel
{
	private final ModelRenderer bb_main;
	private final ModelRenderer cube_r1;

	public SeaBreamModel()
	{
		super();

		field_78090_t = 32;
		field_78089_u = 32;

		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);
		bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 12, -0.5F, -19.0F, 1.0F, 1, 10, 2, 0.0F, false));

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -14.5144F, 2.9105F);
		bb_main.func_78792_a(cube_r1);
		this.setRotationAngle(cube_r1, -1.3963F, 0.0F, 0.0F);
		// A box of zero width, so this part of the fin is a single plane.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 0, 0.0F, -2.25F, -3.5F, 0, 3, 9, 0.0F, false));

		bone.func_78792_a(bb_main);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		bone.func_78785_a(scaleFactor);
	}

	public void render(float scale, boolean sneaking)
	{
		// Incline la nageoire vers l'arrière quand le joueur est accroupi
		if (sneaking) {
			bb_main.field_78800_c = 0;
			bb_main.field_78795_f = 0.5f;
			bb_main.field_82907_q = 0.55F;
			bb_main.field_82908_p = -0.1f;
		} else {
			bb_main.field_78800_c = 0;
			bb_main.field_78795_f = 0;
			bb_main.field_82907_q = 0;
			bb_main.field_82908_p = -0.1f;
		}
		bone.func_78785_a(scale);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
