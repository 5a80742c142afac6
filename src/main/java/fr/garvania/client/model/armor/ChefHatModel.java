/*
 * Armor model made of one 9×11×9 box on a 64×64 texture. The box is built once in the constructor;
 * copying attributes from another biped model takes that model's head X and Y rotation, and
 * drawing renders only the box at the given scale.
 */
package fr.garvania.client.model.armor;

import fr.garvania.client.model.CustomArmorModelBiped;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ChefHatModel extends CustomArmorModelBiped {

	private final ModelRenderer bb_main;

	public ChefHatModel() {
		super(1.0f);
		field_78090_t = 64;
		field_78089_u = 64;

		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 0.0F, 0.0F);
		// The box spans -4.5 to 4.5 on x and z, and -17 to -6 on y (-17 + 11), so it sits above
		// the origin pivot.
		bb_main.field_78804_l.add(new ModelBox(bb_main, 0, 0, -4.5F, -17.0F, -4.5F, 9, 11, 9, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		bb_main.func_78785_a(scale);
	}

	@Override
	public void func_178686_a(ModelBase model) {
		super.func_178686_a(model);

		// Other model types leave the box's rotation as it was.
		if (model instanceof ModelBiped) {
			ModelBiped modelbiped = (ModelBiped)model;
			this.bb_main.field_78795_f = modelbiped.field_78116_c.field_78795_f;
			this.bb_main.field_78796_g = modelbiped.field_78116_c.field_78796_g;
		}
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
