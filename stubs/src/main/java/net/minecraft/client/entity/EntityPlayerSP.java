// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityPlayerSP.
package net.minecraft.client.entity;

public class EntityPlayerSP extends AbstractClientPlayer {
}
