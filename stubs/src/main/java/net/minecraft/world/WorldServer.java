// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldServer.
package net.minecraft.world;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityTracker;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.WorldInfo;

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

	/** The overworld is flat: bedrock at 0, stone up to 59, dirt up to 62, grass at 63; other dimensions are empty. */
	@Override
	protected IBlockState generatedState(BlockPos pos) {
		if (this.field_73011_w.getDimension() != 0 || pos.func_177956_o() > 63) return super.generatedState(pos);
		int y = pos.func_177956_o();
		Block b = y == 0 ? Blocks.field_150357_h : y < 60 ? Blocks.field_150348_b : y < 63 ? Blocks.field_150346_d : Blocks.field_150349_c;
		return b.func_176223_P();
	}

	@Override
	public MinecraftServer func_73046_m() {
		return this.server;
	}

	/** Runs the task on the server thread (through the server; at once if there is no server). */
	@Override
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		if (this.server != null) {
			return this.server.func_152344_a(task);
		}
		ListenableFutureTask<Object> f = ListenableFutureTask.create(task, null);
		f.run();
		return f;
	}

	@Override
	public boolean isCallingFromMinecraftThread() {
		return this.server == null || this.server.isCallingFromMinecraftThread();
	}

	public EntityTracker func_73039_n() {
		return this.entityTracker;
	}

	/** Particles are sent to the players near by; there are no clients to draw them here. */
	public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset,
			double speed, int... parameters) {
	}
}
