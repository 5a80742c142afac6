// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayerMP.
package net.minecraft.entity.player;

public class EntityPlayerMP extends EntityPlayer {
}
