/*
 * Draws the water drop as one textured square that faces the camera. It binds the texture, lifts
 * the origin a quarter block, halves the size and rotates by the view angles. It then emits four
 * vertices as a single quad and restores GL state before calling the base render.
 */
package fr.garvania.common.entity.render;

import fr.garvania.common.entity.EntityWaterDrop;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

/**
 * Rend la goutte d'eau (EntityWaterDrop) comme un carré texturé toujours tourné vers la caméra.
 */
public class RenderWaterDrop extends Render<EntityWaterDrop> {

	private static final ResourceLocation textureLocation = new ResourceLocation("garvania", "textures/entity/water_drop.png");

	public RenderWaterDrop(RenderManager renderManager) {
		super(renderManager);
	}

	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityWaterDrop entity) {
		return textureLocation;
	}

	@Override
	public void func_76986_a(EntityWaterDrop entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.func_179094_E();
		this.func_180548_c(entity);
		// The quad spans -0.25 to 0.75 locally. After the 0.5 scale that becomes -0.125 to 0.375
		// around a point raised 0.25, so the square sits about 0.125 to 0.625 above the entity
		// position.
		GlStateManager.func_179137_b(x, y + 0.25D, z);
		// Rescaling of normals stays on only while the scale applies, and is turned off again
		// before the matrix is popped.
		GlStateManager.func_179091_B();
		GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);

		// Face à la caméra
		GlStateManager.func_179114_b(180.0F - this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179114_b(-this.field_76990_c.field_78732_j, 1.0F, 0.0F, 0.0F);

		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// This format carries only position and texture coordinates, so each vertex gives exactly
		// a position, then a texture pair, then ends. Adding colour or normals would need another
		// format.
		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g); // Mode QUADS
		buffer.func_181662_b(-0.5D, -0.25D, 0.0D).func_187315_a(0.0D, 1.0D).func_181675_d();
		buffer.func_181662_b(0.5D, -0.25D, 0.0D).func_187315_a(1.0D, 1.0D).func_181675_d();
		buffer.func_181662_b(0.5D, 0.75D, 0.0D).func_187315_a(1.0D, 0.0D).func_181675_d();
		buffer.func_181662_b(-0.5D, 0.75D, 0.0D).func_187315_a(0.0D, 0.0D).func_181675_d();
		tessellator.func_78381_a();

		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}
}
