package fr.garvania.client.render.entity;

import fr.garvania.common.entity.projectile.EntityBullet;
import fr.garvania.common.init.ModWeapons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Rend la balle des armes à feu avec la texture de son item.
 */
@SideOnly(Side.CLIENT)
public class RenderBullet extends RenderSnowball<EntityBullet> {

	public RenderBullet(RenderManager renderManagerIn) {
		super(renderManagerIn, ModWeapons.BULLET, Minecraft.func_71410_x().func_175599_af());
	}
}
