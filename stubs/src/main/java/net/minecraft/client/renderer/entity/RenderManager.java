// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderManager.
package net.minecraft.client.renderer.entity;

import com.google.common.collect.Maps;
import java.util.Map;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

/**
 * The renderers by entity class and the player renderers by skin type, plus the viewer's position and angles.
 */
public class RenderManager {
	private final Map<Class<? extends Entity>, Render<? extends Entity>> entityRenderMap = Maps.newHashMap();
	/** skinMap (read by the mod through reflection under this name) */
	private final Map<String, RenderPlayer> skinMap = Maps.newHashMap();
	private final RenderPlayer playerRenderer;
	/** renderEngine */
	public TextureManager field_78724_e;
	/** viewerPosX, viewerPosY, viewerPosZ */
	public double field_78730_l;
	public double field_78731_m;
	public double field_78728_n;
	/** options */
	public GameSettings field_78733_k;
	/** playerViewY, playerViewX */
	public float field_78735_i;
	public float field_78732_j;
	private boolean renderShadow = true;

	public RenderManager(TextureManager renderEngineIn, RenderItem itemRendererIn) {
		this.field_78724_e = renderEngineIn;
		this.playerRenderer = new RenderPlayer(this);
		this.skinMap.put("default", this.playerRenderer);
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

	/** getEntityClassRenderObject: the renderer of the class or of its nearest superclass that has one. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> getRenderer(Class<? extends Entity> entityClass) {
		Render<? extends Entity> render = this.entityRenderMap.get(entityClass);
		if (render == null && entityClass != Entity.class) {
			render = this.getRenderer((Class<? extends Entity>) entityClass.getSuperclass());
			this.entityRenderMap.put(entityClass, render);
		}
		return (Render<T>) render;
	}

	/** getEntityRenderObject: the player renderer of the skin type, else by class. */
	public <T extends Entity> Render<T> func_78713_a(Entity entityIn) {
		if (entityIn instanceof AbstractClientPlayer) {
			RenderPlayer render = this.skinMap.get(((AbstractClientPlayer) entityIn).func_175154_l());
			@SuppressWarnings("unchecked")
			Render<T> r = (Render<T>) (render != null ? render : this.playerRenderer);
			return r;
		}
		return this.getRenderer(entityIn.getClass());
	}

	/** setPlayerViewY */
	public void func_178631_a(float playerViewYIn) {
		this.field_78735_i = playerViewYIn;
	}

	/** setRenderShadow */
	public void func_178633_a(boolean renderShadowIn) {
		this.renderShadow = renderShadowIn;
	}

	/** renderEntity: hands the entity to its renderer. */
	public void func_188391_a(Entity entityIn, double x, double y, double z, float yaw, float partialTicks, boolean debugBoundingBox) {
		Render<Entity> render = this.func_78713_a(entityIn);
		if (render != null) {
			render.func_76986_a(entityIn, x, y, z, yaw, partialTicks);
		}
	}
}
