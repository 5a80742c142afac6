// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderManager.
package net.minecraft.client.renderer.entity;

import com.google.common.collect.Maps;
import java.util.Map;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

/**
 * The renderers by entity class and the player renderers by skin type, plus the viewer's position and angles.
 */
public class RenderManager {
	private final Map<Class<? extends Entity>, Render<? extends Entity>> entityRenderMap = Maps.newHashMap();
	/** skinMap (read by the mod through reflection under this name) */
	private final Map<String, RenderPlayer> skinMap = Maps.newHashMap();
	/** viewerPosX, viewerPosY, viewerPosZ */
	public double field_78730_l;
	public double field_78731_m;
	public double field_78728_n;
	/** options */
	public GameSettings field_78733_k;
	/** playerViewY, playerViewX */
	public float field_78735_i;
	public float field_78732_j;

	public RenderManager() {
		this.skinMap.put("default", new RenderPlayer(this, false));
		this.skinMap.put("slim", new RenderPlayer(this, true));
	}

	/** Forge: the player renderers by skin type ("default", "slim"). */
	public Map<String, RenderPlayer> getSkinMap() {
		return this.skinMap;
	}

	/** the renderer for this class (RenderingRegistry fills the map). */
	public void putRenderer(Class<? extends Entity> entityClass, Render<? extends Entity> renderer) {
		this.entityRenderMap.put(entityClass, renderer);
	}

	/** The renderer of the class or of its nearest superclass that has one. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> getRenderer(Class<? extends Entity> entityClass) {
		Render<? extends Entity> render = this.entityRenderMap.get(entityClass);
		if (render == null && entityClass != Entity.class) {
			render = this.getRenderer((Class<? extends Entity>) entityClass.getSuperclass());
		}
		return (Render<T>) render;
	}

	/** setPlayerViewY */
	public void func_178631_a(float playerViewYIn) {
		this.field_78735_i = playerViewYIn;
	}

	/** setRenderShadow: shadows are drawing only (no-op). */
	public void func_178633_a(boolean renderShadowIn) {
	}

	/** renderEntity: hands the entity to its renderer (a player's: the one of its skin type). */
	@SuppressWarnings("unchecked")
	public void func_188391_a(Entity entityIn, double x, double y, double z, float yaw, float partialTicks, boolean debugBoundingBox) {
		Render<Entity> render = entityIn instanceof AbstractClientPlayer
				? (Render<Entity>) (Render<?>) this.skinMap.get(((AbstractClientPlayer) entityIn).func_175154_l())
				: this.<Entity>getRenderer(entityIn.getClass());
		if (render != null) {
			render.func_76986_a(entityIn, x, y, z, yaw, partialTicks);
		}
	}
}
