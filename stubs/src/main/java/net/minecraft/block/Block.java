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
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	/** Block ids: the vanilla ones as in the game (net.minecraft.init.Blocks), the others from 256 on as they are first asked for. State id = id + (meta << 12). */
	private static final Map<Integer, Block> BY_ID = new HashMap<Integer, Block>();
	private static final Map<Block, Integer> ID_OF = new IdentityHashMap<Block, Integer>();
	private static int nextId = 256;

	private static final AxisAlignedBB FULL_CUBE = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
	@Nullable
	public static final AxisAlignedBB field_185506_k = null;

	static {
		try {
			Class.forName("net.minecraft.init.Blocks"); // the vanilla blocks take their ids first
		} catch (ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final Material material;
	protected final BlockStateContainer field_176227_L;
	private IBlockState defaultBlockState;
	private float hardness;
	private float resistance;
	private String unlocalizedName = "";
	private CreativeTabs creativeTab;
	private String harvestTool;
	private int harvestLevel;

	public Block(Material material, MapColor mapColor) {
		this(material);
	}

	public Block(Material material) {
		this.material = material;
		this.field_176227_L = this.func_180661_e();
		this.func_180632_j(this.field_176227_L.func_177621_b());
	}

	// ---- ids and names ----

	private static int idOf(Block block) {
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

	public static int func_176210_f(IBlockState state) {
		Block block = state.func_177230_c();
		return idOf(block) + (block.func_176201_c(state) << 12);
	}

	/** The state of a state id; air if no block has that id. */
	public static IBlockState func_176220_d(int id) {
		Block block;
		synchronized (BY_ID) {
			block = BY_ID.get(id & 4095);
		}
		return (block != null ? block : Blocks.field_150350_a).func_176203_a(id >> 12 & 15);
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
		return 0;
	}

	public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
		return state;
	}

	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
		return this.func_176203_a(meta);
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
		return this.func_149739_a() + ".name";
	}

	public Block func_149647_a(CreativeTabs tab) {
		this.creativeTab = tab;
		return this;
	}

	/** Sounds are not played here. */
	protected Block func_149672_a(SoundType sound) {
		return this;
	}

	/** Light does not spread here. */
	public Block func_149713_g(int opacity) {
		return this;
	}

	public Block func_149711_c(float hardness) {
		this.hardness = hardness;
		return this;
	}

	public Block func_149752_b(float resistance) {
		this.resistance = resistance;
		return this;
	}

	public float func_176195_g(IBlockState state, World world, BlockPos pos) {
		return this.hardness;
	}

	/** What an explosion must beat to break the block: its resistance, or its hardness if that is higher. */
	public float explosionResistance() {
		return Math.max(this.resistance, this.hardness);
	}

	public void setHarvestLevel(String toolClass, int level) {
		this.harvestTool = toolClass;
		this.harvestLevel = level;
	}

	/** Forge: a block given a harvest tool is harvested only with a tool of that class at a high enough level. */
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
		if (this.harvestTool == null) {
			return true;
		}
		ItemStack held = player.func_184614_ca();
		return !held.func_190926_b() && held.func_77973_b().getHarvestLevel(held, this.harvestTool, player, world.func_180495_p(pos)) >= this.harvestLevel;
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
		return this.func_185496_a(state, world, pos);
	}

	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
			@Nullable Entity entity, boolean isActualState) {
		func_185492_a(pos, entityBox, collidingBoxes, this.func_180646_a(state, world, pos));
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
		return this.func_185503_a(pos, start, end, this.func_185496_a(state, world, pos));
	}

	@Nullable
	protected RayTraceResult func_185503_a(BlockPos pos, Vec3d start, Vec3d end, AxisAlignedBB box) {
		Vec3d a = start.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		Vec3d b = end.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		RayTraceResult hit = box.func_72327_a(a, b);
		return hit == null ? null
				: new RayTraceResult(hit.field_72307_f.func_72441_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), hit.field_178784_b, pos);
	}

	/** Entities go through blocks that are not solid. */
	public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
		return !this.material.isSolid();
	}

	/** A block may be put in place of air or a liquid. */
	public boolean isReplaceable(IBlockAccess world, BlockPos pos) {
		return world.func_175623_d(pos) || world.func_180495_p(pos).func_185904_a().func_76224_d();
	}

	// ---- world hooks ----

	public boolean func_176196_c(World world, BlockPos pos) {
		return this.isReplaceable(world, pos);
	}

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing,
			float hitX, float hitY, float hitZ) {
		return false;
	}

	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
	}

	public void func_176213_c(World world, BlockPos pos, IBlockState state) {
	}

	/** The block is replaced; the world then drops its tile entity. */
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
	}

	public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
	}

	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
	}

	/** Forge: called when a player breaks the block; sets it to air. */
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
		this.func_176208_a(world, pos, state, player);
		return world.func_175698_g(pos);
	}

	/** Forge: where a player gets up from a bed: a free two-block-high spot on solid ground next to it; null if not a bed or none. */
	@Nullable
	public BlockPos getBedSpawnPosition(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityPlayer player) {
		if (this != Blocks.field_150324_C) return null;
		for (int dy = 0; dy <= 1; dy++) {
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					BlockPos p = pos.func_177982_a(dx, dy, dz);
					if (!p.equals(pos) && solid(world, p.down()) && !solid(world, p) && !solid(world, p.func_177984_a())) {
						return p;
					}
				}
			}
		}
		return null;
	}

	private static boolean solid(IBlockAccess world, BlockPos pos) {
		return world.func_180495_p(pos).func_185904_a().isSolid();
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

	/** Drops the block's items (func_149745_a times func_180660_a) as item entities in the middle of the block (server side). */
	public void dropItems(World world, BlockPos pos, IBlockState state) {
		if (world.field_72995_K) return;
		for (int i = this.func_149745_a(world.field_73012_v); i > 0; i--) {
			Item item = this.func_180660_a(state, world.field_73012_v, 0);
			ItemStack stack = item == null ? ItemStack.field_190927_a : new ItemStack(item);
			if (!stack.func_190926_b()) {
				world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
			}
		}
	}

	public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, @Nullable TileEntity te, ItemStack stack) {
		this.dropItems(world, pos, state);
	}

	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
		return new ItemStack(Item.func_150898_a(this));
	}

	// ---- plants (Forge) ----

	/** Forge: crops grow on farmland only. */
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		return this == Blocks.FARMLAND && plantable.getPlantType(world, pos.func_177972_a(direction)) == EnumPlantType.Crop;
	}
}
