// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldServer.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityTracker;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The server's world of one dimension. */
public class WorldServer extends World implements IThreadListener {
	private final MinecraftServer server;
	private final EntityTracker entityTracker;

	public WorldServer(MinecraftServer server, int dimension) {
		super(new WorldInfo("world"), providerFor(dimension), false);
		this.server = server;
		this.entityTracker = new EntityTracker(this);
	}

	private static WorldProvider providerFor(int dimension) {
		WorldProvider p = new WorldProvider();
		p.setDimension(dimension);
		return p;
	}

	/** The overworld is flat: dirt up to 63; other dimensions are empty. */
	@Override
	protected IBlockState generatedState(BlockPos pos) {
		return this.field_73011_w.getDimension() == 0 && pos.func_177956_o() <= 63 ? Blocks.field_150346_d.func_176223_P() : super.generatedState(pos);
	}

	@Override
	public MinecraftServer func_73046_m() {
		return this.server;
	}

	/** Runs the task on the server thread. */
	@Override
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		return this.server.func_152344_a(task);
	}

	@Override
	public boolean isCallingFromMinecraftThread() {
		return this.server == null || this.server.isCallingFromMinecraftThread();
	}

	/** A player who joins this world starts tracking each of its other players, and they him (PlayerEvent.StartTracking). */
	@Override
	public boolean func_72838_d(Entity entity) {
		List<EntityPlayer> others = new ArrayList<EntityPlayer>(this.field_73010_i);
		if (!super.func_72838_d(entity)) {
			return false;
		}
		if (entity instanceof EntityPlayerMP) {
			for (EntityPlayer other : others) {
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking((EntityPlayer) entity, other));
				MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(other, (EntityPlayer) entity));
			}
		}
		return true;
	}

	public EntityTracker func_73039_n() {
		return this.entityTracker;
	}

	/** Particles are sent to the players near by; there are no clients to draw them here. */
	public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset,
			double speed, int... parameters) {
	}
}
