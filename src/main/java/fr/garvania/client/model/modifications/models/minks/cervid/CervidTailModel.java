/*
 * Builds a single short tail block behind the player's body and draws it in one of two fixed
 * poses. The tail child hangs under a root placed 24 units down, and that root is attached to the
 * inherited bone. render(scale, sneaking) writes an absolute rotation and offsets for the chosen
 * pose before drawing, so nothing carries over between frames.
 */
package fr.garvania.client.model.modifications.models.minks.cervid;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class CervidTailModel extends AbstractPlayerModificationModel
{
	private final ModelRenderer bb_main;
	private final ModelRenderer bipedBody_r1;

	public CervidTailModel() {
		field_78090_t = 16;
		field_78089_u = 16;

		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


		bipedBody_r1 = new ModelRenderer(this);
		bipedBody_r1.func_78793_a(0.5F, -11.75F, 3.5F);
		bb_main.func_78792_a(bipedBody_r1);
		// -2.4435 rad is about -140 degrees, and 3.1416 is half a turn about Z.
		setRotationAngle(bipedBody_r1, -2.4435F, 0.0F, 3.1416F);
		bipedBody_r1.field_78804_l.add(new ModelBox(bipedBody_r1, 0, 0, -1.0F, -1.5F, -1.5F, 3, 3, 4, 0.0F, false));

		this.bone.func_78792_a(bb_main);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		this.bone.func_78785_a(scale);
	}

    public void render(float scale, boolean sneaking) {
        // Sneaking tilts the root by 0.5 rad about X and sets offsets of 0.7 on Z and -0.25 on Y.
        // Both branches set every value, so the pose never depends on the previous frame.
        if (sneaking) {
			bb_main.field_78800_c = 0.0F;
			bb_main.field_78795_f = 0.5f;
			bb_main.field_82907_q = 0.7f;
			bb_main.field_82908_p = -0.25F;
		} else {
			bb_main.field_78800_c = 0.0F;
			bb_main.field_78795_f = 0.0F;
			bb_main.field_82907_q = 0.0f;
			bb_main.field_82908_p = 0.0F;
		}
		this.bone.func_78785_a(scale);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
