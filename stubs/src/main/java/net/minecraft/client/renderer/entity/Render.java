// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.Render.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Draws one kind of entity; here drawing and texture binding go nowhere. */
public abstract class Render<T extends Entity> {
	/** renderManager */
	protected final RenderManager field_76990_c;
	/** shadowSize */
	protected float field_76989_e;
	/** renderOutlines */
	protected boolean field_188301_f;

	protected Render(RenderManager renderManager) {
		this.field_76990_c = renderManager;
	}

	/** doRender */
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
	}

	/** getEntityTexture */
	protected abstract ResourceLocation func_110775_a(T entity);

	/** bindEntityTexture: binds the entity's texture; false when it has none. */
	protected boolean func_180548_c(T entity) {
		ResourceLocation location = this.func_110775_a(entity);
		if (location == null) {
			return false;
		}
		this.func_110776_a(location);
		return true;
	}

	/** bindTexture: no-op. */
	public void func_110776_a(ResourceLocation location) {
	}

	/** getTeamColor: white, as no entity is on a team here. */
	protected int func_188298_c(T entityIn) {
		return 0xFFFFFF;
	}
}
