// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.IGuiHandler.
package net.minecraftforge.fml.common.network;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
	@Nullable
	Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

	@Nullable
	Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
