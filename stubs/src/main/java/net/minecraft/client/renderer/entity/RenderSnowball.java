// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderSnowball.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Draws a thrown entity as its item. */
public class RenderSnowball<T extends Entity> extends Render<T> {
	protected final Item item;
	private final RenderItem itemRenderer;

	public RenderSnowball(RenderManager renderManagerIn, Item itemIn, RenderItem itemRendererIn) {
		super(renderManagerIn);
		this.item = itemIn;
		this.itemRenderer = itemRendererIn;
	}

	@Override
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
		this.func_180548_c(entity);
		this.itemRenderer.func_181564_a(this.func_177082_d(entity), ItemCameraTransforms.TransformType.GROUND);
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	/** getStackToRender */
	public ItemStack func_177082_d(T entityIn) {
		return new ItemStack(this.item);
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return TextureMap.field_110575_b;
	}
}
