// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderLivingBase.
package net.minecraft.client.renderer.entity;

import com.google.common.collect.Lists;
import java.util.List;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

/** A living entity's renderer: its model and its layers. */
public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
	/** mainModel */
	protected ModelBase mainModel;
	/** layerRenderers */
	protected List<LayerRenderer<T>> field_177097_h = Lists.<LayerRenderer<T>>newArrayList();

	public RenderLivingBase(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn) {
		super(renderManagerIn);
		this.mainModel = modelBaseIn;
		this.field_76989_e = shadowSizeIn;
	}

	/** addLayer */
	public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer) {
		@SuppressWarnings("unchecked")
		LayerRenderer<T> l = (LayerRenderer<T>) layer;
		return this.field_177097_h.add(l);
	}

	/** getMainModel */
	public ModelBase func_177087_b() {
		return this.mainModel;
	}
}
