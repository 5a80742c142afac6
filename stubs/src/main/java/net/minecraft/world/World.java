// Stand-in for Minecraft 1.12.2's net.minecraft.world.World.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * A world kept in maps: block states by position (air where nothing is stored), tile entities by position,
 * loaded entities and players, a biome per column and the time. {@link #tick()} advances it.
 */
public abstract class World implements IBlockAccess {
	/** A crop grows a stage about every three minutes: one chance in this many a tick. */
	private static final int GROWTH_ODDS = 3600;

	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	public final WorldProvider field_73011_w;
	private final WorldInfo info;

	private final Map<BlockPos, IBlockState> blocks = new LinkedHashMap<BlockPos, IBlockState>();
	private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<BlockPos, TileEntity>();
	private final Map<Long, Biome> biomes = new HashMap<Long, Biome>();
	private long totalTime;
	private long time;

	protected World(WorldInfo info, WorldProvider provider, boolean client) {
		this.info = info;
		this.field_73011_w = provider;
		this.field_72995_K = client;
	}

	/** A client-side world (WorldClient). */
	protected World() {
		this(new WorldInfo("world"), new WorldProvider(), true);
	}

	// ---- blocks ----

	private static boolean outside(BlockPos pos) {
		return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		if (outside(pos)) return Blocks.field_150350_a.func_176223_P();
		IBlockState state = this.blocks.get(pos);
		return state == null ? this.generatedState(pos) : state;
	}

	/** The block a position holds while nothing was set there (the terrain); air unless a world says otherwise. */
	protected IBlockState generatedState(BlockPos pos) {
		return Blocks.field_150350_a.func_176223_P();
	}

	@Override
	public boolean func_175623_d(BlockPos pos) {
		return this.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		return this.func_180501_a(pos, state, 3);
	}

	/**
	 * Sets a block state (the flags, for neighbours and clients, change nothing here). A changed block gets breakBlock (old)
	 * and onBlockAdded (new, server side); tile entities follow Forge's shouldRefresh and come with the blocks that have one.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
		if (outside(pos)) return false;
		IBlockState old = this.func_180495_p(pos);
		if (old == newState) return false;
		Block oldBlock = old.func_177230_c();
		Block newBlock = newState.func_177230_c();
		if (newState == this.generatedState(pos)) {
			this.blocks.remove(pos);
		} else {
			this.blocks.put(pos, newState);
		}
		if (oldBlock != newBlock && !this.field_72995_K) {
			oldBlock.func_180663_b(this, pos, old);
		}
		TileEntity te = this.tileEntities.get(pos);
		if (te != null && te.shouldRefresh(this, pos, old, newState)) {
			this.func_175713_t(pos);
		}
		if (this.func_180495_p(pos) != newState) {
			return true; // breakBlock changed it again
		}
		if (oldBlock != newBlock && !this.field_72995_K) {
			newBlock.func_176213_c(this, pos, newState);
		}
		if (newBlock.hasTileEntity(newState) && !this.tileEntities.containsKey(pos) && this.func_180495_p(pos) == newState) {
			this.func_175690_a(pos, newBlock.createTileEntity(this, newState));
		}
		return true;
	}

	public boolean func_175698_g(BlockPos pos) {
		return this.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}

	/** Breaks the block (with its drops if asked) and leaves air. */
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		IBlockState state = this.func_180495_p(pos);
		if (this.func_175623_d(pos)) return false;
		if (dropBlock) {
			state.func_177230_c().dropItems(this, pos, state);
		}
		return this.func_175698_g(pos);
	}

	/** Clients would redraw the block; none here. */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
	}

	/** The chunk would be saved again; chunks are not saved here. */
	public void func_175646_b(BlockPos pos, TileEntity unused) {
	}

	// ---- tile entities ----

	@Nullable
	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		TileEntity te = this.tileEntities.get(pos);
		if (te == null) {
			IBlockState state = this.func_180495_p(pos);
			if (state.func_177230_c().hasTileEntity(state)) {
				te = state.func_177230_c().createTileEntity(this, state);
				this.func_175690_a(pos, te);
			}
		}
		return te;
	}

	public void func_175690_a(BlockPos pos, @Nullable TileEntity te) {
		if (te == null || outside(pos)) return;
		te.func_145834_a(this);
		te.setPos(pos);
		this.tileEntities.put(pos, te);
	}

	public void func_175713_t(BlockPos pos) {
		this.tileEntities.remove(pos);
	}

	// ---- entities ----

	/** Adds an entity (players also to the player list) unless an EntityJoinWorldEvent listener cancels it. */
	public boolean func_72838_d(Entity entity) {
		if (this.field_72996_f.contains(entity)) return false;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity))) return false;
		entity.field_70170_p = this;
		if (entity instanceof EntityPlayer) {
			this.field_73010_i.add((EntityPlayer) entity);
		}
		this.field_72996_f.add(entity);
		return true;
	}

	/** Takes the entity out at once, whether dead or not. */
	public void removeEntity(Entity entity) {
		this.field_72996_f.remove(entity);
		this.field_73010_i.remove(entity);
	}

	@Nullable
	public Entity func_73045_a(int id) {
		for (Entity e : this.field_72996_f) {
			if (e.func_145782_y() == id) return e;
		}
		return null;
	}

	@Nullable
	public EntityPlayer func_152378_a(UUID uuid) {
		for (EntityPlayer p : this.field_73010_i) {
			if (uuid.equals(p.func_110124_au())) return p;
		}
		return null;
	}

	@Nullable
	public EntityPlayer func_72924_a(String name) {
		for (EntityPlayer p : this.field_73010_i) {
			if (name.equals(p.func_70005_c_())) return p;
		}
		return null;
	}

	/** The nearest player within distance (any distance if negative). */
	@Nullable
	public EntityPlayer func_184137_a(double x, double y, double z, double distance, boolean spectator) {
		EntityPlayer best = null;
		double bestSq = distance < 0.0D ? Double.MAX_VALUE : distance * distance;
		for (EntityPlayer p : this.field_73010_i) {
			double d = p.func_70092_e(x, y, z);
			if (d < bestSq) {
				bestSq = d;
				best = p;
			}
		}
		return best;
	}

	public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
		return this.func_175674_a(except, box, null);
	}

	/** The living (not dead) entities whose box meets the given one, but except, that pass the filter. */
	public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
		List<Entity> out = new ArrayList<Entity>();
		for (Entity e : new ArrayList<Entity>(this.field_72996_f)) {
			if (e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply(e))) {
				out.add(e);
			}
		}
		return out;
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box) {
		List<T> out = new ArrayList<T>();
		for (Entity e : this.func_175674_a(null, box, null)) {
			if (clazz.isInstance(e)) out.add(clazz.cast(e));
		}
		return out;
	}

	/** The entity's status byte reaches the clients' copy (handleStatusUpdate); it runs here only in a client world. */
	public void func_72960_a(Entity entity, byte state) {
		if (this.field_72995_K) entity.func_70103_a(state);
	}

	// ---- explosions ----

	/** An explosion (server side) that hurts the entities around, but the exploder, and breaks blocks if it damages the terrain. */
	public Explosion func_72876_a(@Nullable Entity exploder, double x, double y, double z, float strength, boolean damagesTerrain) {
		Explosion explosion = new Explosion(this, exploder, x, y, z, strength, damagesTerrain);
		if (!this.field_72995_K) {
			explosion.explode();
		}
		return explosion;
	}

	/** The share (0..1) of points spread over the box that see the point without a block between. */
	public float func_72842_a(Vec3d vec, AxisAlignedBB box) {
		double sx = 1.0D / ((box.field_72336_d - box.field_72340_a) * 2.0D + 1.0D);
		double sy = 1.0D / ((box.field_72337_e - box.field_72338_b) * 2.0D + 1.0D);
		double sz = 1.0D / ((box.field_72334_f - box.field_72339_c) * 2.0D + 1.0D);
		int seen = 0, total = 0;
		for (double fx = 0.0D; fx <= 1.0D; fx += sx) {
			for (double fy = 0.0D; fy <= 1.0D; fy += sy) {
				for (double fz = 0.0D; fz <= 1.0D; fz += sz) {
					Vec3d p = new Vec3d(box.field_72340_a + (box.field_72336_d - box.field_72340_a) * fx,
							box.field_72338_b + (box.field_72337_e - box.field_72338_b) * fy,
							box.field_72339_c + (box.field_72334_f - box.field_72339_c) * fz);
					if (this.func_72933_a(p, vec) == null) seen++;
					total++;
				}
			}
		}
		return total == 0 ? 0.0F : (float) seen / (float) total;
	}

	// ---- ray traces ----

	@Nullable
	public RayTraceResult func_72933_a(Vec3d start, Vec3d end) {
		return this.func_147447_a(start, end, false, false, false);
	}

	/**
	 * Walks the blocks the segment crosses, in order, and returns the first hit on a block's box
	 * (liquids only if stopOnLiquid; blocks without a collision box skipped if asked). Null on no hit,
	 * or a MISS at the last block crossed if returnLastUncollidableBlock.
	 */
	@Nullable
	public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox,
			boolean returnLastUncollidableBlock) {
		if (Double.isNaN(start.field_72450_a) || Double.isNaN(start.field_72448_b) || Double.isNaN(start.field_72449_c)
				|| Double.isNaN(end.field_72450_a) || Double.isNaN(end.field_72448_b) || Double.isNaN(end.field_72449_c)) {
			return null;
		}
		int x = MathHelper.func_76128_c(start.field_72450_a), y = MathHelper.func_76128_c(start.field_72448_b), z = MathHelper.func_76128_c(start.field_72449_c);
		int ex = MathHelper.func_76128_c(end.field_72450_a), ey = MathHelper.func_76128_c(end.field_72448_b), ez = MathHelper.func_76128_c(end.field_72449_c);
		double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
		int stepX = dx > 0 ? 1 : -1, stepY = dy > 0 ? 1 : -1, stepZ = dz > 0 ? 1 : -1;
		double tDeltaX = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
		double tDeltaY = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
		double tDeltaZ = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
		double tMaxX = dx == 0 ? Double.MAX_VALUE : ((stepX > 0 ? x + 1 - start.field_72450_a : start.field_72450_a - x) * tDeltaX);
		double tMaxY = dy == 0 ? Double.MAX_VALUE : ((stepY > 0 ? y + 1 - start.field_72448_b : start.field_72448_b - y) * tDeltaY);
		double tMaxZ = dz == 0 ? Double.MAX_VALUE : ((stepZ > 0 ? z + 1 - start.field_72449_c : start.field_72449_c - z) * tDeltaZ);
		BlockPos last = null;
		for (int guard = 0; guard < 1000; guard++) {
			BlockPos pos = new BlockPos(x, y, z);
			IBlockState state = this.func_180495_p(pos);
			Block block = state.func_177230_c();
			boolean candidate = block != Blocks.field_150350_a && (!state.func_185904_a().func_76224_d() || stopOnLiquid);
			if (candidate && (!ignoreBlockWithoutBoundingBox || block.func_180646_a(state, this, pos) != null)) {
				RayTraceResult hit = block.func_180636_a(state, this, pos, start, end);
				if (hit != null) return hit;
			} else {
				last = pos;
			}
			if (x == ex && y == ey && z == ez) break;
			if (tMaxX < tMaxY && tMaxX < tMaxZ) {
				if (tMaxX > 1.0D) break;
				x += stepX;
				tMaxX += tDeltaX;
			} else if (tMaxY < tMaxZ) {
				if (tMaxY > 1.0D) break;
				y += stepY;
				tMaxY += tDeltaY;
			} else {
				if (tMaxZ > 1.0D) break;
				z += stepZ;
				tMaxZ += tDeltaZ;
			}
		}
		if (returnLastUncollidableBlock && last != null) {
			return new RayTraceResult(RayTraceResult.Type.MISS, end, EnumFacing.UP, last);
		}
		return null;
	}

	// ---- sounds and particles (none here) ----

	public void func_184148_a(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
	}

	public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
	}

	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
	}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
	}

	// ---- time, biomes, sizes ----

	public WorldInfo func_72912_H() {
		return this.info;
	}

	/** Ticks since the world began. */
	public long func_82737_E() {
		return this.totalTime;
	}

	/** The time of day, counted on from the first dawn: 6000 is noon, 18000 midnight, 24000 the next dawn. */
	public long func_72820_D() {
		return this.time;
	}

	public void setWorldTime(long time) {
		this.time = time;
	}

	/** Sky darkness from 0 (day) to 11 (midnight), following the sun's height. */
	public int func_175657_ab() {
		float sun = MathHelper.func_76134_b((this.func_72820_D() % 24000L - 6000L) / 24000.0F * (float) Math.PI * 2.0F);
		return (int) ((1.0F - MathHelper.func_76131_a(sun * 2.0F + 1.0F, 0.0F, 1.0F)) * 11.0F);
	}

	public boolean func_72935_r() {
		return this.func_175657_ab() < 4;
	}

	/** The spawn point: on the ground at the origin. */
	public BlockPos func_175694_M() {
		return new BlockPos(0, 64, 0);
	}

	public int func_72800_K() {
		return 256;
	}

	public int func_72940_L() {
		return 256;
	}

	@Override
	public Biome func_180494_b(BlockPos pos) {
		Biome b = this.biomes.get(columnKey(pos));
		return b == null ? Biome.PLAINS : b;
	}

	/** Sets the biome of the column holding pos (worlds are not generated here); null gives it back the plains. */
	public void setBiome(BlockPos pos, Biome biome) {
		this.biomes.put(columnKey(pos), biome);
	}

	private static Long columnKey(BlockPos pos) {
		return Long.valueOf(((long) pos.func_177958_n() << 32) ^ (pos.func_177952_p() & 0xFFFFFFFFL));
	}

	@Nullable
	public MinecraftServer func_73046_m() {
		return null;
	}

	// ---- ticking ----

	/**
	 * One game tick: time, crops growing (server side), ITickable tile entities, then every living entity
	 * (func_70071_h_); dead entities leave the lists. The host calls it 20 times a second.
	 */
	public void tick() {
		this.totalTime++;
		this.time++;

		if (!this.field_72995_K) {
			for (Map.Entry<BlockPos, IBlockState> e : new ArrayList<Map.Entry<BlockPos, IBlockState>>(this.blocks.entrySet())) {
				Block block = e.getValue().func_177230_c();
				if (block instanceof BlockCrops && this.field_73012_v.nextInt(GROWTH_ODDS) == 0 && this.func_180495_p(e.getKey()) == e.getValue()) {
					((BlockCrops) block).grow(this, e.getKey(), e.getValue());
				}
			}
		}

		for (TileEntity te : new ArrayList<TileEntity>(this.tileEntities.values())) {
			if (te instanceof ITickable && this.tileEntities.get(te.func_174877_v()) == te) {
				((ITickable) te).func_73660_a();
			}
		}

		for (Entity e : new ArrayList<Entity>(this.field_72996_f)) {
			if (!e.field_70128_L) {
				e.func_70071_h_();
			}
		}
		for (Entity e : new ArrayList<Entity>(this.field_72996_f)) {
			if (e.field_70128_L) {
				this.field_72996_f.remove(e);
				this.field_73010_i.remove(e);
			}
		}
	}

}
