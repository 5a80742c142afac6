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
import com.google.common.base.Predicates;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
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
 * loaded entities and players, a biome per column, the time of day and the weather. {@link #tick()} advances it.
 */
public abstract class World implements IBlockAccess {
	/** One random tick per block and tick with this odds (about three per 16x16x16 section, as in the game). */
	private static final int RANDOM_TICK_ODDS = 1365;

	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();
	public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
	public final List<TileEntity> field_175730_i = new ArrayList<TileEntity>();
	public final WorldProvider field_73011_w;
	protected WorldInfo info;

	private final Map<BlockPos, IBlockState> blocks = new LinkedHashMap<BlockPos, IBlockState>();
	private final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<BlockPos, TileEntity>();
	private final Map<Long, Biome> biomes = new HashMap<Long, Biome>();
	private Biome defaultBiome = Biome.PLAINS;

	protected World(WorldInfo info, WorldProvider provider, boolean client) {
		this.info = info;
		this.field_73011_w = provider;
		this.field_72995_K = client;
		provider.func_76558_a(this);
	}

	/** A client-side world (WorldClient). */
	protected World() {
		this(new WorldInfo("world"), new WorldProvider(), true);
	}

	// ---- blocks ----

	public boolean func_189509_E(BlockPos pos) {
		return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		if (this.func_189509_E(pos)) return Blocks.field_150350_a.func_176223_P();
		IBlockState state = this.blocks.get(pos);
		return state == null ? this.generatedState(pos) : state;
	}

	/** The block a position holds while nothing was set there (the terrain); air unless a world says otherwise. */
	protected IBlockState generatedState(BlockPos pos) {
		return Blocks.field_150350_a.func_176223_P();
	}

	@Override
	public boolean func_175623_d(BlockPos pos) {
		IBlockState state = this.func_180495_p(pos);
		return state.func_177230_c().isAir(state, this, pos);
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		return this.func_180501_a(pos, state, 3);
	}

	/**
	 * Sets a block state. Flags: 1 tells the neighbours, 2 would send it to clients, 4 no re-render.
	 * A changed block gets breakBlock (old) and onBlockAdded (new, server side); tile entities follow Forge's shouldRefresh.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
		if (this.func_189509_E(pos)) return false;
		pos = new BlockPos(pos);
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
			TileEntity created = newBlock.createTileEntity(this, newState);
			if (created != null) this.func_175690_a(pos, created);
		}
		if ((flags & 2) != 0) {
			this.func_184138_a(pos, old, newState, flags);
		}
		if ((flags & 1) != 0 && !this.field_72995_K) {
			this.func_175685_c(pos, newBlock, true);
		}
		return true;
	}

	public boolean func_175698_g(BlockPos pos) {
		return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	/** Breaks the block (with its drops if asked) and leaves air. */
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		IBlockState state = this.func_180495_p(pos);
		if (state.func_177230_c().isAir(state, this, pos)) return false;
		if (dropBlock) {
			state.func_177230_c().func_176226_b(this, pos, state, 0);
		}
		return this.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	/** Tells the six neighbours that the block at pos changed. */
	public void func_175685_c(BlockPos pos, Block changed, boolean updateObservers) {
		for (EnumFacing f : EnumFacing.values()) {
			BlockPos n = pos.func_177972_a(f);
			IBlockState ns = this.func_180495_p(n);
			ns.func_177230_c().func_189540_a(ns, this, n, changed, pos);
		}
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
		if (this.func_189509_E(pos)) return null;
		TileEntity te = this.tileEntities.get(pos);
		if (te == null) {
			IBlockState state = this.func_180495_p(pos);
			if (state.func_177230_c().hasTileEntity(state)) {
				te = state.func_177230_c().createTileEntity(this, state);
				if (te != null) this.func_175690_a(pos, te);
			}
		}
		return te;
	}

	public void func_175690_a(BlockPos pos, @Nullable TileEntity te) {
		if (te == null || this.func_189509_E(pos)) return;
		pos = new BlockPos(pos);
		TileEntity old = this.tileEntities.remove(pos);
		if (old != null && old != te) {
			old.func_145843_s();
			this.field_147482_g.remove(old);
			this.field_175730_i.remove(old);
		}
		te.func_145834_a(this);
		te.setPos(pos);
		te.func_145829_t();
		this.tileEntities.put(pos, te);
		if (!this.field_147482_g.contains(te)) {
			this.field_147482_g.add(te);
			if (te instanceof ITickable) this.field_175730_i.add(te);
			te.onLoad();
		}
	}

	public void func_175713_t(BlockPos pos) {
		TileEntity te = this.tileEntities.remove(pos);
		if (te != null) {
			te.func_145843_s();
			this.field_147482_g.remove(te);
			this.field_175730_i.remove(te);
		}
	}

	// ---- entities ----

	/** Adds an entity (players also to the player list) unless an EntityJoinWorldEvent listener cancels it. */
	public boolean func_72838_d(Entity entity) {
		if (this.field_72996_f.contains(entity)) return false;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
		entity.setWorld(this);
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

	/** The nearest player within distance (any distance if negative); spectators only if asked. */
	@Nullable
	public EntityPlayer func_184137_a(double x, double y, double z, double distance, boolean spectator) {
		EntityPlayer best = null;
		double bestSq = -1.0D;
		for (EntityPlayer p : this.field_73010_i) {
			if (!spectator && p.func_175149_v()) continue;
			double d = p.func_70092_e(x, y, z);
			if ((distance < 0.0D || d < distance * distance) && (bestSq == -1.0D || d < bestSq)) {
				bestSq = d;
				best = p;
			}
		}
		return best;
	}

	public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
		return this.func_175674_a(except, box, Predicates.<Entity>alwaysTrue());
	}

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
		return this.func_175647_a(clazz, box, Predicates.<T>alwaysTrue());
	}

	public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
		List<T> out = new ArrayList<T>();
		for (Entity e : new ArrayList<Entity>(this.field_72996_f)) {
			if (clazz.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) {
				T t = clazz.cast(e);
				if (filter == null || filter.apply(t)) out.add(t);
			}
		}
		return out;
	}

	/** The boxes of the blocks that collide with the given box. */
	public List<AxisAlignedBB> func_184144_a(@Nullable Entity entity, AxisAlignedBB box) {
		List<AxisAlignedBB> out = new ArrayList<AxisAlignedBB>();
		int x0 = MathHelper.func_76128_c(box.field_72340_a) - 1, x1 = MathHelper.func_76143_f(box.field_72336_d) + 1;
		int y0 = Math.max(MathHelper.func_76128_c(box.field_72338_b) - 1, 0), y1 = Math.min(MathHelper.func_76143_f(box.field_72337_e) + 1, 256);
		int z0 = MathHelper.func_76128_c(box.field_72339_c) - 1, z1 = MathHelper.func_76143_f(box.field_72334_f) + 1;
		for (int x = x0; x < x1; x++) {
			for (int y = y0; y < y1; y++) {
				for (int z = z0; z < z1; z++) {
					BlockPos p = new BlockPos(x, y, z);
					IBlockState state = this.func_180495_p(p);
					if (!state.func_177230_c().isAir(state, this, p)) {
						state.func_177230_c().func_185477_a(state, this, p, box, out, entity, false);
					}
				}
			}
		}
		return out;
	}

	/** The entity's status byte reaches the clients' copy (handleStatusUpdate); it runs here only in a client world. */
	public void func_72960_a(Entity entity, byte state) {
		if (this.field_72995_K) entity.func_70103_a(state);
	}

	// ---- explosions ----

	public Explosion func_72876_a(@Nullable Entity exploder, double x, double y, double z, float strength, boolean damagesTerrain) {
		return this.func_72885_a(exploder, x, y, z, strength, false, damagesTerrain);
	}

	public Explosion func_72885_a(@Nullable Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean damagesTerrain) {
		Explosion explosion = new Explosion(this, exploder, x, y, z, strength, flaming, damagesTerrain);
		explosion.func_77278_a();
		explosion.func_77279_a(true);
		return explosion;
	}

	/** The share (0..1) of points spread over the box that see the point without a block between. */
	public float func_72842_a(Vec3d vec, AxisAlignedBB box) {
		double sx = 1.0D / ((box.field_72336_d - box.field_72340_a) * 2.0D + 1.0D);
		double sy = 1.0D / ((box.field_72337_e - box.field_72338_b) * 2.0D + 1.0D);
		double sz = 1.0D / ((box.field_72334_f - box.field_72339_c) * 2.0D + 1.0D);
		if (sx < 0.0D || sy < 0.0D || sz < 0.0D) return 0.0F;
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
			Material m = state.func_185904_a();
			boolean candidate = !block.isAir(state, this, pos) && (!m.func_76224_d() || stopOnLiquid);
			if (candidate && (!ignoreBlockWithoutBoundingBox || state.func_185890_d(this, pos) != null)) {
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

	// ---- time, weather, biomes, sizes ----

	public WorldInfo func_72912_H() {
		return this.info;
	}

	public long func_82737_E() {
		return this.info.func_82573_f();
	}

	public long func_72820_D() {
		return this.info.func_76073_f();
	}

	public void setWorldTime(long time) {
		this.info.func_76068_b(time);
	}

	/** Sky darkness from 0 (noon) to 11 (midnight), from the time of day and the rain. */
	public int func_175657_ab() {
		return this.func_72967_a(1.0F);
	}

	public int func_72967_a(float partialTicks) {
		float angle = ((this.func_72820_D() % 24000L) + partialTicks) / 24000.0F - 0.25F;
		float light = MathHelper.func_76131_a(MathHelper.func_76134_b(angle * (float) Math.PI * 2.0F) * 2.0F + 1.0F, 0.0F, 1.0F);
		if (this.func_72896_J()) light *= 0.6875F;
		return (int) ((1.0F - light) * 11.0F);
	}

	public boolean func_72935_r() {
		return this.func_72967_a(1.0F) < 4;
	}

	public boolean func_72896_J() {
		return this.info.func_76059_o();
	}

	public BlockPos func_175694_M() {
		return new BlockPos(this.info.func_76079_c(), this.info.func_76075_d(), this.info.func_76074_e());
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
		return b == null ? this.defaultBiome : b;
	}

	/** Sets the biome of the column holding pos (worlds are not generated here). */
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
	 * One game tick: time and sky light, random block ticks, ITickable tile entities, then every living entity
	 * (func_70071_h_); dead entities leave the lists. The host calls it 20 times a second.
	 */
	public void tick() {
		this.info.func_82572_b(this.info.func_82573_f() + 1L);
		this.info.func_76068_b(this.info.func_76073_f() + 1L);

		if (!this.field_72995_K) {
			for (Map.Entry<BlockPos, IBlockState> e : new ArrayList<Map.Entry<BlockPos, IBlockState>>(this.blocks.entrySet())) {
				Block block = e.getValue().func_177230_c();
				if (block.func_149653_t() && this.field_73012_v.nextInt(RANDOM_TICK_ODDS) == 0 && this.func_180495_p(e.getKey()) == e.getValue()) {
					block.func_180645_a(this, e.getKey(), e.getValue(), this.field_73012_v);
				}
			}
		}

		for (TileEntity te : new ArrayList<TileEntity>(this.field_175730_i)) {
			if (!te.func_145837_r() && te.func_145830_o() && this.tileEntities.get(te.func_174877_v()) == te) {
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
