/*
 * Builds a single tail box on a 16x16 texture, hung through bb_main under the inherited bone.
 * render(scale, sneak) poses bb_main and then draws, while func_78088_a draws whatever pose was
 * last set.
 */
package fr.garvania.client.model.modifications.models.minks.rodent;

import fr.garvania.client.model.modifications.models.AbstractPlayerModificationModel;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class RodentTailModel extends AbstractPlayerModificationModel {
	private final ModelRenderer bb_main;
	private final ModelRenderer bipedBody_r1;

	public RodentTailModel() {
		field_78090_t = 16;
		field_78089_u = 16;

		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


		// The box tilts 0.3054 rad (about 17.5 degrees) on X; its pivot at y -13.5 under bb_main's
		// 24 puts it at 10.5 relative to bb_main's parent.
		bipedBody_r1 = new ModelRenderer(this);
		bipedBody_r1.func_78793_a(0.0F, -13.5F, 3.25F);
		bb_main.func_78792_a(bipedBody_r1);
		setRotationAngle(bipedBody_r1, 0.3054F, 0.0F, 0.0F);
		bipedBody_r1.field_78804_l.add(new ModelBox(bipedBody_r1, 0, 0, -2.0F, -1.5F, -1.5F, 4, 3, 3, 0.0F, false));

		bone.func_78792_a(bb_main);
	}

	@Override
	public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
		bone.func_78785_a(f5);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void render(float scale, boolean sneak) {
		// Each field is assigned rather than added to, so the sneak pose cannot build up over
		// frames, and leaving sneak returns the tail to straight.
		if (sneak) {
			bb_main.field_78800_c = 0;
			bb_main.field_78795_f = .5f;
			bb_main.field_82907_q = 0.7f;
			bb_main.field_82908_p = -0.25f;
		} else {
			bb_main.field_78800_c = 0;
			bb_main.field_78795_f = 0;
			bb_main.field_82907_q = 0;
			bb_main.field_82908_p = 0;
		}
		bone.func_78785_a(scale);
	}
}
