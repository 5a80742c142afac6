/*
 * Draws EntityExplosiveProjectile with RenderSnowball, which shows the entity as the item it is
 * given, here ModWeapons.BAZOOKA_SHELL.
 */
package fr.garvania.client.render.entity;

import fr.garvania.common.entity.projectile.EntityExplosiveProjectile;
import fr.garvania.common.init.ModWeapons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Rend l'obus du bazooka avec la texture de son item.
 */
@SideOnly(Side.CLIENT)
public class RenderExplosiveProjectile extends RenderSnowball<EntityExplosiveProjectile> {

	public RenderExplosiveProjectile(RenderManager renderManagerIn) {
		// The item renderer comes from Minecraft.func_71410_x().func_175599_af() when the
		// constructor runs.
		super(renderManagerIn, ModWeapons.BAZOOKA_SHELL, Minecraft.func_71410_x().func_175599_af());
	}
}
