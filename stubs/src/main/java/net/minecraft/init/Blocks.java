// Stand-in for Minecraft 1.12.2's net.minecraft.init.Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The vanilla blocks the mod names, under their game ids (the mod asks for state 53, the oak stairs), plus the water and the farmland
 * that tests and seeds need. Their material matters only as solid, open (neither solid nor liquid) or liquid: rock stands for solid.
 */
public class Blocks {
	private static final Material OPEN = new Material(false, false);
	private static final Material LAVA = new Material(false, true);

	public static final Block field_150350_a = named(0, new Block(OPEN), "air");
	public static final Block field_150346_d = named(3, rock(), "dirt");
	public static final Block field_150347_e = named(4, rock(), "cobblestone");
	public static final Block WATER = named(9, new Block(Material.field_151586_h), "water");
	public static final Block field_150356_k = named(10, new Block(LAVA), "flowing_lava");
	public static final Block field_150353_l = named(11, new Block(LAVA), "lava");
	public static final Block field_150354_m = named(12, rock(), "sand");
	public static final Block field_150352_o = named(14, rock(), "gold_ore");
	public static final Block field_150366_p = named(15, rock(), "iron_ore");
	public static final Block field_150369_x = named(21, rock(), "lapis_ore");
	public static final Block field_150324_C = named(26, rock(), "bed");
	public static final Block field_150343_Z = named(49, rock(), "obsidian");
	public static final Block field_150478_aa = named(50, new Block(OPEN), "torch");
	public static final Block field_150480_ab = named(51, new Fire(), "fire");
	public static final Block field_150482_ag = named(56, rock(), "diamond_ore");
	public static final Block FARMLAND = named(60, rock(), "farmland");
	public static final Block field_150470_am = named(62, rock(), "lit_furnace");
	public static final Block field_150450_ax = named(73, rock(), "redstone_ore");
	public static final Block field_150429_aA = named(76, new Block(OPEN), "redstone_torch");
	public static final Block field_150431_aC = named(78, new Block(OPEN), "snow_layer");
	public static final Block field_150432_aD = named(79, rock(), "ice");
	public static final Block field_150433_aE = named(80, rock(), "snow");
	public static final Block field_150426_aN = named(89, rock(), "glowstone");
	public static final Block field_150428_aP = named(91, rock(), "lit_pumpkin");
	public static final Block field_150411_aY = named(101, rock(), "iron_bars");
	public static final Block field_150412_bA = named(129, rock(), "emerald_ore");
	public static final Block field_180398_cJ = named(169, rock(), "sea_lantern");
	public static final Block field_150403_cj = named(174, rock(), "packed_ice");
	public static final Block field_185778_de = named(212, rock(), "frosted_ice");

	static {
		named(53, new Stairs(new Block(Material.field_151575_d).func_176223_P()), "oak_stairs");
	}

	private static Block rock() {
		return new Block(Material.field_151576_e);
	}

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

	/** Fire: it burns in an empty spot on solid ground; no drops. */
	private static class Fire extends Block {
		Fire() {
			super(OPEN);
		}

		@Override
		public boolean func_176196_c(World world, BlockPos pos) {
			return world.func_175623_d(pos) && world.func_180495_p(pos.down()).func_185904_a().isSolid();
		}

		@Override
		public int func_149745_a(java.util.Random random) {
			return 0;
		}
	}
}
