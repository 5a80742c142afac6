/*
 * Renders EntityNewWaterDrop through the shared CustomGeoProjectilesRenderer path with a
 * NewWaterDropModel, leaving shadow and scale as the superclass sets them.
 */
package fr.garvania.common.entity.render;

import fr.garvania.client.model.entities.NewWaterDropModel;
import fr.garvania.common.entity.EntityNewWaterDrop;
import fr.garvania.common.entity.render.renderers.CustomGeoProjectilesRenderer;

import net.minecraft.client.renderer.entity.RenderManager;

public class RenderEntityNewWaterDrop extends
		CustomGeoProjectilesRenderer<EntityNewWaterDrop> {

	public RenderEntityNewWaterDrop(RenderManager renderManager) {
		super(renderManager, new NewWaterDropModel());
	}

}
