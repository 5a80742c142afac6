// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderPlayer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.util.ResourceLocation;

/** The player renderer: a player model with the armour layer. */
public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer> {

	public RenderPlayer(RenderManager renderManager, boolean useSmallArms) {
		super(renderManager, new ModelPlayer(0.0F, useSmallArms), 0.5F);
		// Armour only here; Minecraft also adds held-item, cape, elytra and other layers.
		this.func_177094_a(new LayerBipedArmor(this));
	}

	@Override
	public ModelPlayer func_177087_b() {
		return (ModelPlayer) super.func_177087_b();
	}

	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayer entity) {
		return entity.func_110306_p();
	}
}
