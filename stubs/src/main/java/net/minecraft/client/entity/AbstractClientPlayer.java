// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.AbstractClientPlayer.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;

public abstract class AbstractClientPlayer extends EntityPlayer {
}
