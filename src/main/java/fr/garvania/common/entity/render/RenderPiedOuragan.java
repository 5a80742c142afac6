/*
 * Renders EntityPiedOuragan through CustomGeoProjectilesRenderer with a PiedOuraganModel at scale
 * 2, and overrides the offset hook so the drawing shifts along Y.
 */
package fr.garvania.common.entity.render;

import fr.garvania.client.model.entities.PiedOuraganModel;
import fr.garvania.common.entity.EntityPiedOuragan;
import fr.garvania.common.entity.render.renderers.CustomGeoProjectilesRenderer;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;

public class RenderPiedOuragan extends CustomGeoProjectilesRenderer<EntityPiedOuragan> {

	public RenderPiedOuragan(RenderManager renderManager) {
		super(renderManager, new PiedOuraganModel());
		this.field_76989_e = 0.2F;
		this.scale = 2;
	}

	@Override
	protected void offset() {
		// The shift tracks scale: scale 2 gives -1.0 on Y, scale 3 would give -1.5.
		GlStateManager.func_179109_b(0.0F, -this.scale / 2.0F, 0.0F);
	}
}
