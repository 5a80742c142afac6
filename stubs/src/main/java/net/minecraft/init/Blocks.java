// Stand-in for Minecraft 1.12.2's net.minecraft.init.Blocks.
package net.minecraft.init;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** The vanilla blocks the mod names (plus the soils and water its plants and handlers look for). */
public class Blocks {
	public static final Block field_150350_a = named(0, new Open(Material.field_151579_a), "air");
	public static final Block field_150348_b = named(1, new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10.0F), "stone");
	public static final Block field_150349_c = named(2, new Block(Material.field_151577_b).func_149711_c(0.6F), "grass");
	public static final Block field_150346_d = named(3, new Block(Material.field_151578_c).func_149711_c(0.5F), "dirt");
	public static final Block field_150347_e = named(4, new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F), "cobblestone");
	public static final Block field_150357_h = named(7, new Block(Material.field_151576_e).func_149722_s().func_149752_b(6000000.0F), "bedrock");
	public static final Block WATER = named(9, new Open(Material.field_151586_h).func_149711_c(100.0F), "water");
	public static final Block field_150356_k = named(10, new Open(Material.field_151587_i).func_149711_c(100.0F).func_149715_a(1.0F), "flowing_lava");
	public static final Block field_150353_l = named(11, new Open(Material.field_151587_i).func_149711_c(100.0F).func_149715_a(1.0F), "lava");
	public static final Block field_150354_m = named(12, new Block(Material.field_151595_p).func_149711_c(0.5F), "sand");
	public static final Block field_150352_o = named(14, new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F), "gold_ore");
	public static final Block field_150366_p = named(15, new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F), "iron_ore");
	public static final Block field_150369_x = named(21, new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F), "lapis_ore");
	public static final Block field_150324_C = named(26, new Block(Material.field_151580_n).func_149711_c(0.2F), "bed");
	public static final Block field_150343_Z = named(49, new Block(Material.field_151576_e).func_149711_c(50.0F).func_149752_b(2000.0F), "obsidian");
	public static final Block field_150478_aa = named(50, new Open(Material.field_151594_q).func_149715_a(0.9375F), "torch");
	public static final Block field_150480_ab = named(51, new Fire(), "fire");
	public static final Block field_150482_ag = named(56, new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F), "diamond_ore");
	public static final Block FARMLAND = named(60, new Block(Material.field_151578_c).func_149711_c(0.6F).func_149713_g(255), "farmland");
	public static final Block field_150470_am = named(62, new Block(Material.field_151576_e).func_149711_c(3.5F).func_149715_a(0.875F), "lit_furnace");
	public static final Block field_150450_ax = named(73, new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F), "redstone_ore");
	public static final Block field_150429_aA = named(76, new Open(Material.field_151594_q).func_149715_a(0.5F), "redstone_torch");
	public static final Block field_150431_aC = named(78, new Open(Material.field_151597_y).func_149711_c(0.1F), "snow_layer");
	public static final Block field_150432_aD = named(79, new Block(Material.field_151588_w).func_149711_c(0.5F).func_149713_g(3), "ice");
	public static final Block field_150433_aE = named(80, new Block(Material.field_151596_z).func_149711_c(0.2F), "snow");
	public static final Block field_150426_aN = named(89, new Block(Material.field_151592_s).func_149711_c(0.3F).func_149715_a(1.0F), "glowstone");
	public static final Block field_150428_aP = named(91, new Block(Material.field_151572_C).func_149711_c(1.0F).func_149715_a(1.0F), "lit_pumpkin");
	public static final Block field_150411_aY = named(101, new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F), "iron_bars");
	public static final Block field_150412_bA = named(129, new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F), "emerald_ore");
	public static final Block field_150403_cj = named(174, new Block(Material.field_151598_x).func_149711_c(0.5F), "packed_ice");
	public static final Block field_180398_cJ = named(169, new Block(Material.field_151592_s).func_149711_c(0.3F).func_149715_a(1.0F), "sea_lantern");
	public static final Block field_185778_de = named(212, new Block(Material.field_151588_w).func_149711_c(0.5F).func_149713_g(3), "frosted_ice");

	private static Block named(int id, Block block, String name) {
		block.func_149663_c(name);
		Block.registerVanilla(id, name, block);
		return block;
	}

	/** Stairs after a model block (BlockStairs' constructor is protected). */
	private static class Stairs extends BlockStairs {
		Stairs(IBlockState model) {
			super(model);
		}
	}

	/** A block with no collision box that is not a full cube (air, liquids, torches, snow layers). */
	private static class Open extends Block {
		Open(Material material) {
			super(material);
			this.func_149713_g(0);
		}

		@Nullable
		@Override
		public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
			return field_185506_k;
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}
	}

	/** Fire: placed only where nothing stands and the block below is solid; no drops. */
	private static class Fire extends Open {
		Fire() {
			super(Material.field_151581_o);
			this.func_149715_a(1.0F);
			this.func_149672_a(SoundType.field_185854_g);
		}

		@Override
		public boolean func_176196_c(World world, BlockPos pos) {
			return world.func_180495_p(pos).func_185904_a().func_76222_j()
					&& world.func_180495_p(pos.func_177977_b()).func_185904_a().isSolid();
		}

		@Override
		public int func_149745_a(java.util.Random random) {
			return 0;
		}
	}
}
