/*
 * Draws EntitySmokeBomb with RenderSnowball, which shows the entity as the item it is given, here
 * ModWeapons.SMOKE_BOMB.
 */
package fr.garvania.client.render.entity;

import fr.garvania.common.entity.EntitySmokeBomb;
import fr.garvania.common.init.ModWeapons;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Rend la bombe fumigène avec la texture de son item.
 */
@SideOnly(Side.CLIENT)
public class RenderSmokeBomb extends RenderSnowball<EntitySmokeBomb> {

	public RenderSmokeBomb(RenderManager renderManagerIn) {
		// The item renderer is taken from Minecraft.func_71410_x().func_175599_af() when the
		// constructor runs.
		super(renderManagerIn, ModWeapons.SMOKE_BOMB, Minecraft.func_71410_x().func_175599_af());
	}
}
