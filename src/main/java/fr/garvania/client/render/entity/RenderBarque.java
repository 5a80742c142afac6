/*
 * Renders the bark entity with its model. The matrix is moved to the entity, turned to its yaw,
 * rocked when func_70268_h is above partialTicks, then flipped, and the model is drawn with the
 * bark texture. When the outline flag is set, the model takes a colour from func_188298_c. The
 * superclass call runs only after the matrix is popped.
 */
package fr.garvania.client.render.entity;

import fr.garvania.client.model.ModelBarque;
import fr.garvania.common.entity.EntityBoatBark;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderBarque extends Render<EntityBoatBark> {

	private static final ResourceLocation BARQUE_TEXTURE = new ResourceLocation("garvania", "textures/model/entity/bark.png");

	protected ModelBarque modelBarque;

	public RenderBarque(RenderManager renderManagerIn) {
		super(renderManagerIn);
		modelBarque = new ModelBarque();
		// Sets a shadow radius of 1.0 block.
		this.field_76989_e = 1.0f;
	}

	@Override
	public void func_76986_a(EntityBoatBark entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.func_179094_E();
		this.setupTranslation(x, y, z);
		this.setupRotation(entity, entityYaw, partialTicks);
		this.func_180548_c(entity);

		if (this.field_188301_f) {
			GlStateManager.func_179142_g();
			GlStateManager.func_187431_e(this.func_188298_c(entity));
		}

		// The scale 0.0625 is 1/16, which converts model units in pixels to blocks.
		this.modelBarque.func_78088_a(entity, 0.0F, 0.0F, partialTicks, 0.0F, 0.0F, 0.0625F);

		if (this.field_188301_f) {
			GlStateManager.func_187417_n();
			GlStateManager.func_179119_h();
		}

		GlStateManager.func_179121_F();
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	public void setupRotation(EntityBoatBark barque, float entityYaw, float partialTicks) {
		GlStateManager.func_179114_b(-entityYaw, 0.0F, 1.0F, 0.0F);
		// Both values have partialTicks subtracted to smooth them between ticks; the second is
		// then clamped at zero.
		float f = barque.func_70268_h() - partialTicks;
		float f1 = barque.func_70271_g() - partialTicks;

		if (f1 < 0.0F) {
			f1 = 0.0F;
		}

		// Rocks the model about X by sin(f)·f·f1/10 times the third value. For example, f = 5, f1
		// = 10 and a factor of 1 give about -4.8 degrees.
		if (f > 0.0F) {
			GlStateManager.func_179114_b(MathHelper.func_76126_a(f) * f * f1 / 10.0F * barque.func_70267_i(), 1.0F, 0.0F, 0.0F);
		}

		// Turns the model 180 degrees about X. The upward shift of 1.8 from setupTranslation is
		// applied before this flip.
		GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F);
	}

	public void setupTranslation(double x, double y, double z) {
		GlStateManager.func_179109_b((float) x, (float) y + 1.8F, (float) z);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityBoatBark entity) {
		return BARQUE_TEXTURE;
	}
}
