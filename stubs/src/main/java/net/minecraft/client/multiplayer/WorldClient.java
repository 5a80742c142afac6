// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.WorldClient.
package net.minecraft.client.multiplayer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

/** The client's copy of the world: a block the client has not set itself is the one the server has there. */
public class WorldClient extends World {

	public WorldClient() {
		super();
	}

	@Override
	protected IBlockState generatedState(BlockPos pos) {
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		// Minecraft's client world learns blocks only from server packets.
		return server == null ? super.generatedState(pos) : server.getOrCreateWorld(this.field_73011_w.getDimension()).func_180495_p(pos);
	}
}
