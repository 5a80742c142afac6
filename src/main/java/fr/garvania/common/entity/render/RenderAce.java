/*
 * Draws an EntityAce on the client as an item stack with ground transforms, not with a model of
 * its own. The render method works inside a bracketed matrix state: it moves to the entity
 * position, turns by the entity's two angle fields and a fixed 180 degrees, and binds the block
 * texture atlas. It then passes a fresh stack from getStackToRender to the item renderer. The
 * extra steps under the flag check are undone by a second check on the same flag, so setup and
 * teardown stay paired.
 */
package fr.garvania.common.entity.render;

import fr.garvania.common.entity.EntityAce;
import fr.garvania.common.init.ModWeapons;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderAce extends Render<EntityAce> {

	/**
	 * Fixed when the renderer is built, so every EntityAce is drawn as this same item.
	 */
	public Item item = ModWeapons.ACE;
	public RenderItem itemRenderer;

	public RenderAce(RenderManager renderManager) {
		super(renderManager);
		// Taken once from the client instance here and reused on every frame.
		this.itemRenderer = Minecraft.func_71410_x().func_175599_af();
	}

	@Override
	public void func_76986_a(EntityAce entity, double x, double y, double z, float entityYaw, float partialTicks) {
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b((float)x, (float)y, (float)z);
		GlStateManager.func_179091_B();
		GlStateManager.func_179114_b(entity.field_70177_z, 1.0F, 0.0F, 0.0F);
		GlStateManager.func_179114_b(entity.field_70125_A, 0.0F, 0.0F, 1.0F);
		GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0.0F);
		// Same texture that func_110775_a reports for this entity.
		func_110776_a(TextureMap.field_110575_b);

		if (this.field_188301_f) {
			GlStateManager.func_179142_g();
			GlStateManager.func_187431_e(func_188298_c(entity));
		}

		this.itemRenderer.func_181564_a(getStackToRender(entity), ItemCameraTransforms.TransformType.GROUND);

		if (this.field_188301_f) {
			GlStateManager.func_187417_n();
			GlStateManager.func_179119_h();
		}

		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();
	}

	public ItemStack getStackToRender(EntityAce entityIn) {
		// Ignores the entity argument and builds a new stack on each call.
		return new ItemStack(item);
	}

	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityAce entity) {
		return TextureMap.field_110575_b;
	}
}
