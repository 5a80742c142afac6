// Stand-in for Minecraft 1.12.2's net.minecraft.block.Block.
package net.minecraft.block;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	/** Block ids: the vanilla ones as in the game, the others from 256 on as they are first asked for. State id = id + (meta << 12). */
	private static final Map<Integer, Block> BY_ID = new HashMap<Integer, Block>();
	private static final Map<Block, Integer> ID_OF = new IdentityHashMap<Block, Integer>();
	private static int nextId = 256;

	public static final AxisAlignedBB FULL_CUBE = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	@Nullable
	public static final AxisAlignedBB field_185506_k = null;

	static {
		try {
			Class.forName("net.minecraft.init.Blocks"); // the vanilla blocks take their ids first
		} catch (ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	protected final Material material;
	protected final MapColor field_181083_K;
	protected final BlockStateContainer field_176227_L;
	private IBlockState defaultBlockState;
	protected SoundType field_149762_H = SoundType.field_185851_d;
	protected float field_149782_v;
	protected float field_149781_w;
	protected int field_149786_r;
	protected int field_149784_t;
	protected boolean field_149789_z;
	private String unlocalizedName = "";
	private CreativeTabs displayOnCreativeTab;
	private String harvestTool;
	private int harvestLevel = -1;

	public Block(Material material, MapColor mapColor) {
		this.material = material;
		this.field_181083_K = mapColor;
		this.field_176227_L = this.func_180661_e();
		this.func_180632_j(this.field_176227_L.func_177621_b());
		this.field_149786_r = this.func_176223_P().func_185914_p() ? 255 : 0;
	}

	public Block(Material material) {
		this(material, material.func_151565_r());
	}

	// ---- registry lookups ----

	public static int idOf(Block block) {
		synchronized (BY_ID) {
			Integer id = ID_OF.get(block);
			if (id == null) {
				while (BY_ID.containsKey(nextId)) nextId++;
				id = nextId++;
				BY_ID.put(id, block);
				ID_OF.put(block, id);
			}
			return id;
		}
	}

	public static Block func_149729_e(int id) {
		synchronized (BY_ID) {
			Block b = BY_ID.get(id);
			return b != null ? b : Blocks.field_150350_a;
		}
	}

	public static int func_176210_f(IBlockState state) {
		Block block = state.func_177230_c();
		return idOf(block) + (block.func_176201_c(state) << 12);
	}

	public static IBlockState func_176220_d(int id) {
		return func_149729_e(id & 4095).func_176203_a(id >> 12 & 15);
	}

	/** Registers a vanilla block under its game id and "minecraft:" name (net.minecraft.init.Blocks makes them). */
	public static void registerVanilla(int id, String name, Block block) {
		block.setRegistryName("minecraft:" + name);
		synchronized (BY_ID) {
			BY_ID.put(id, block);
			ID_OF.put(block, id);
		}
		ForgeRegistries.BLOCKS.register(block);
	}

	/** Finds a registered block by its registry name ("modid:name", or "name" for minecraft); null if none. */
	@Nullable
	public static Block func_149684_b(String name) {
		Blocks.field_150350_a.getClass(); // the vanilla blocks are registered when Blocks loads
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
	}

	// ---- states ----

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this);
	}

	protected final void func_180632_j(IBlockState state) {
		this.defaultBlockState = state;
	}

	public final IBlockState func_176223_P() {
		return this.defaultBlockState;
	}

	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P();
	}

	public int func_176201_c(IBlockState state) {
		if (!state.func_177227_a().isEmpty()) {
			throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
		}
		return 0;
	}

	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state;
	}

	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return this.func_176203_a(meta);
	}

	/** Forge's hand-aware placement state; the plain one by default. */
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer,
			EnumHand hand) {
		return this.func_180642_a(world, pos, facing, hitX, hitY, hitZ, meta, placer);
	}

	// ---- settings ----

	public Block func_149663_c(String name) {
		this.unlocalizedName = name;
		return this;
	}

	public String func_149739_a() {
		return "tile." + this.unlocalizedName;
	}

	public String func_149732_F() {
		return net.minecraft.util.text.translation.I18n.func_74838_a(this.func_149739_a() + ".name");
	}

	public Block func_149647_a(CreativeTabs tab) {
		this.displayOnCreativeTab = tab;
		return this;
	}

	public CreativeTabs creativeTab() {
		return this.displayOnCreativeTab;
	}

	protected Block func_149672_a(SoundType sound) {
		this.field_149762_H = sound;
		return this;
	}

	public Block func_149711_c(float hardness) {
		this.field_149782_v = hardness;
		if (this.field_149781_w < hardness * 5.0F) {
			this.field_149781_w = hardness * 5.0F;
		}
		return this;
	}

	public Block func_149722_s() {
		this.func_149711_c(-1.0F);
		return this;
	}

	public Block func_149752_b(float resistance) {
		this.field_149781_w = resistance * 3.0F;
		return this;
	}

	public Block func_149713_g(int opacity) {
		this.field_149786_r = opacity;
		return this;
	}

	public Block func_149715_a(float light) {
		this.field_149784_t = (int) (15.0F * light);
		return this;
	}

	public Block func_149675_a(boolean ticksRandomly) {
		this.field_149789_z = ticksRandomly;
		return this;
	}

	public boolean func_149653_t() {
		return this.field_149789_z;
	}

	public float func_176195_g(IBlockState state, World world, BlockPos pos) {
		return this.field_149782_v;
	}

	public float func_149638_a(Entity exploder) {
		return this.field_149781_w / 5.0F;
	}

	/** Forge's position-aware explosion resistance. */
	public float getExplosionResistance(World world, BlockPos pos, @Nullable Entity exploder, Explosion explosion) {
		return this.func_149638_a(exploder);
	}

	public void setHarvestLevel(String toolClass, int level) {
		this.harvestTool = toolClass;
		this.harvestLevel = level;
	}

	/** Forge: a block needing a tool is harvested only with a tool of that class at a high enough level. */
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
		IBlockState state = world.func_180495_p(pos);
		if (state.func_185904_a().func_76229_l() || this.harvestTool == null) {
			return true;
		}
		ItemStack held = player.func_184614_ca();
		return !held.func_190926_b() && held.func_77973_b().getHarvestLevel(held, this.harvestTool, player, state) >= this.harvestLevel;
	}

	// ---- shape and rendering ----

	public Material func_149688_o(IBlockState state) {
		return this.material;
	}

	public boolean func_149662_c(IBlockState state) {
		return true;
	}

	public boolean func_149686_d(IBlockState state) {
		return true;
	}

	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.SOLID;
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return FULL_CUBE;
	}

	@Nullable
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_185900_c(world, pos);
	}

	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
			@Nullable Entity entity, boolean isActualState) {
		func_185492_a(pos, entityBox, collidingBoxes, state.func_185890_d(world, pos));
	}

	protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable AxisAlignedBB blockBox) {
		if (blockBox != null) {
			AxisAlignedBB box = blockBox.offset(pos);
			if (entityBox.func_72326_a(box)) {
				collidingBoxes.add(box);
			}
		}
	}

	@Nullable
	public RayTraceResult func_180636_a(IBlockState state, World world, BlockPos pos, Vec3d start, Vec3d end) {
		return this.func_185503_a(pos, start, end, state.func_185900_c(world, pos));
	}

	@Nullable
	protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box) {
		Vec3d a = start.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		Vec3d b = end.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		RayTraceResult hit = box.func_72327_a(a, b);
		return hit == null ? null
				: new RayTraceResult(hit.field_72307_f.func_72441_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), hit.field_178784_b, pos);
	}

	public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
		return !this.material.isSolid();
	}

	public boolean isReplaceable(IBlockAccess world, BlockPos pos) {
		return world.func_180495_p(pos).func_185904_a().func_76222_j();
	}

	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state.func_185904_a() == Material.field_151579_a;
	}

	// ---- world hooks ----

	public boolean func_176196_c(World world, BlockPos pos) {
		return world.func_180495_p(pos).func_177230_c().isReplaceable(world, pos);
	}

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing,
			float hitX, float hitY, float hitZ) {
		return false;
	}

	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
	}

	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
	}

	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		if (this.hasTileEntity(state)) {
			world.func_175713_t(pos);
		}
	}

	public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
	}

	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
	}

	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos) {
	}

	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random random) {
		this.func_180650_b(world, pos, state, random);
	}

	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
	}

	/** Forge: called when a player breaks the block; sets it to air. */
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
		this.func_176208_a(world, pos, state, player);
		return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
	}

	/** Forge: whether a player may sleep in this block. */
	public boolean isBed(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable Entity player) {
		return this == Blocks.field_150324_C;
	}

	/** Forge: where a player gets up from this bed: a free two-block-high spot on solid ground next to it; null if not a bed or none. */
	@Nullable
	public BlockPos getBedSpawnPosition(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityPlayer player) {
		if (!this.isBed(state, world, pos, player)) return null;
		for (int dy = 0; dy <= 1; dy++) {
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					BlockPos p = pos.func_177982_a(dx, dy, dz);
					if (p.equals(pos)) continue;
					IBlockState below = world.func_180495_p(p.func_177977_b());
					if (below.func_185904_a().isSolid() && !world.func_180495_p(p).func_185904_a().isSolid()
							&& !world.func_180495_p(p.func_177984_a()).func_185904_a().isSolid()) {
						return p;
					}
				}
			}
		}
		return null;
	}

	// ---- tile entities (Forge) ----

	public boolean hasTileEntity(IBlockState state) {
		return this instanceof ITileEntityProvider;
	}

	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state) {
		return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, this.func_176201_c(state)) : null;
	}

	// ---- drops ----

	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return Item.func_150898_a(this);
	}

	public int func_149745_a(Random random) {
		return 1;
	}

	public int func_149679_a(int fortune, Random random) {
		return this.func_149745_a(random);
	}

	public int func_180651_a(IBlockState state) {
		return 0;
	}

	/** Forge's drop list. */
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
		int count = this.func_149679_a(fortune, rand);
		for (int i = 0; i < count; i++) {
			Item item = this.func_180660_a(state, rand, fortune);
			if (item != null && item != Item.func_150898_a(Blocks.field_150350_a)) {
				drops.add(new ItemStack(item, 1, this.func_180651_a(state)));
			}
		}
	}

	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		this.getDrops(drops, world, pos, state, fortune);
		return drops;
	}

	public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
		this.func_180653_a(world, pos, state, 1.0F, fortune);
	}

	public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
		if (world.field_72995_K) return;
		for (ItemStack drop : this.getDrops(world, pos, state, fortune)) {
			if (world.field_73012_v.nextFloat() <= chance) {
				func_180635_a(world, pos, drop);
			}
		}
	}

	/** Puts an item entity with the stack in the middle of the block (server side). */
	public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
		if (!world.field_72995_K && !stack.func_190926_b()) {
			EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack);
			item.setDefaultPickupDelay();
			world.func_72838_d(item);
		}
	}

	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
		this.func_176226_b(world, pos, state, 0);
	}

	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
		return new ItemStack(Item.func_150898_a(this), 1, this.func_180651_a(state));
	}

	// ---- plants (Forge) ----

	/** Forge: whether the plant may grow on this block (crops on farmland, plains plants on grass, dirt and farmland). */
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		EnumPlantType type = plantable.getPlantType(world, pos.func_177972_a(direction));
		if (type == EnumPlantType.Crop) {
			return this == Blocks.FARMLAND;
		}
		if (type == EnumPlantType.Plains) {
			return this == Blocks.field_150349_c || this == Blocks.field_150346_d || this == Blocks.FARMLAND;
		}
		return false;
	}

	@Override
	public String toString() {
		return "Block{" + this.getRegistryName() + "}";
	}
}
