package fr.garvania.common.entity.render;

import fr.garvania.common.entity.EntityMinksDash;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

public class RenderMinksDash extends Render<EntityMinksDash> {

	private static final ResourceLocation textureLocation = new ResourceLocation("garvania", "textures/races/minks/lightning.png");

	public RenderMinksDash(RenderManager renderManager) {
		super(renderManager);
	}

	@Override
	public void func_76986_a(EntityMinksDash entity, double x, double y, double z, float entityYaw, float partialTicks) {
		// Configuration du rendu
		Minecraft.func_71410_x().func_110434_K().func_110577_a(textureLocation);
		GlStateManager.func_179129_p(); // Désactive le cull-facing pour afficher les deux faces
		GlStateManager.func_179140_f();
		double scale = 2.0;  // Taille de la texture
		double halfScale = scale * 0.5;

		double translationX = x + (halfScale - scale * 0.5);
		double translationZ = z + (halfScale - scale * 0.5);

		// Début du rendu OpenGL
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(translationX, y + 0.5, translationZ); // Position centrée au-dessus du joueur

		GlStateManager.func_179114_b(0.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179114_b(entityYaw, 0.0F, 1.0F, 0.0F); // Rotation selon l'orientation de l'entité

		// Rendu de la texture
		this.renderTexture(halfScale, scale);

		// Fin du rendu
		GlStateManager.func_179121_F();
		GlStateManager.func_179089_o(); // Restaure le cull-facing
		GlStateManager.func_179145_e();
	}

	private void renderTexture(double halfScale, double scale) {
		// Configuration du dessin de la texture
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();

		buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g); // Mode QUADS
		double textureOffset = -halfScale;

		buffer.func_181662_b(-halfScale, textureOffset + scale, 0.0D).func_187315_a(0.0D, 0.0D).func_181675_d();
		buffer.func_181662_b(textureOffset + scale, textureOffset + scale, 0.0D).func_187315_a(1.0D, 0.0D).func_181675_d();
		buffer.func_181662_b(textureOffset + scale, -halfScale, 0.0D).func_187315_a(1.0D, 1.0D).func_181675_d();
		buffer.func_181662_b(-halfScale, -halfScale, 0.0D).func_187315_a(0.0D, 1.0D).func_181675_d();

		tessellator.func_78381_a(); // Envoie les données à OpenGL
	}

	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityMinksDash entity) {
		return textureLocation;
	}
}
