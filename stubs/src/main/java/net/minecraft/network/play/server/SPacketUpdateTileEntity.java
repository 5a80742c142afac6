// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketUpdateTileEntity.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.util.math.BlockPos;

/** A tile entity's data, sent to the clients. */
public class SPacketUpdateTileEntity implements Packet<INetHandler> {
	private final NBTTagCompound nbt;

	public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound compound) {
		this.nbt = compound;
	}

	public NBTTagCompound func_148857_g() {
		return nbt;
	}
}
