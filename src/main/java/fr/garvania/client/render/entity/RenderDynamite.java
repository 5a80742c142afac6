/*
 * Draws the dynamite entity as a flat item sprite through the vanilla snowball renderer. The
 * nested Factory builds it for registration.
 */
package fr.garvania.client.render.entity;

import fr.garvania.common.entity.EntityDynamite;
import fr.garvania.common.init.ModWeapons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderDynamite extends RenderSnowball<EntityDynamite> {
	
	public RenderDynamite(RenderManager renderManagerIn) {
		super(renderManagerIn, ModWeapons.DYNAMITE, Minecraft.func_71410_x().func_175599_af());
	}
	
	@Override
	public ItemStack func_177082_d(EntityDynamite entityIn) {
		// The entity's variant becomes the stack's metadata, so each variant is drawn as its own
		// item form. The stack size is fixed at one.
		return new ItemStack(ModWeapons.DYNAMITE, 1, entityIn.getVariant());
	}
	
	public static class Factory implements IRenderFactory<EntityDynamite> {
		@Override
		public RenderDynamite createRenderFor(RenderManager manager) {
			return new RenderDynamite(manager);
		}
	}
}
