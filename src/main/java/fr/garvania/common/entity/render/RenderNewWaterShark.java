/*
 * Renders EntityNewWaterShark on the client only, through CustomGeoProjectilesRenderer with a
 * WaterSharkModel.
 */
package fr.garvania.common.entity.render;

import fr.garvania.client.model.entities.WaterSharkModel;
import fr.garvania.common.entity.EntityNewWaterShark;
import fr.garvania.common.entity.render.renderers.CustomGeoProjectilesRenderer;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderNewWaterShark extends
		CustomGeoProjectilesRenderer<EntityNewWaterShark> {

	public RenderNewWaterShark(RenderManager renderManager) {
		super(renderManager, new WaterSharkModel());
		// Shadow field 0.2 and inherited scale 4, twice the scale RenderPiedOuragan uses.
		this.field_76989_e = 0.2F;
		this.scale = 4;
	}

}
