// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderPlayer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;

public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer> {
}
