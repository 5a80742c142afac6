// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockCrops.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;

/** A farmland crop with an age from 0 to 7, growing on random ticks. */
public class BlockCrops extends BlockBush {
	public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);

	/** One chance in this many, per random tick, to grow a stage. */
	private static final int GROWTH_CHANCE = 3;

	protected BlockCrops() {
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(this.func_185524_e(), Integer.valueOf(0)));
		this.func_149675_a(true);
		this.func_149647_a(null);
		this.func_149711_c(0.0F);
		this.func_149672_a(SoundType.field_185850_c);
	}

	@Override
	protected boolean func_185514_i(IBlockState state) {
		return state.func_177230_c() == Blocks.FARMLAND;
	}

	protected PropertyInteger func_185524_e() {
		return field_176488_a;
	}

	public int func_185526_g() {
		return 7;
	}

	protected int func_185527_x(IBlockState state) {
		return state.func_177229_b(this.func_185524_e()).intValue();
	}

	public IBlockState func_185528_e(int age) {
		return this.func_176223_P().func_177226_a(this.func_185524_e(), Integer.valueOf(age));
	}

	public boolean func_185525_y(IBlockState state) {
		return this.func_185527_x(state) >= this.func_185526_g();
	}

	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
		super.func_180650_b(world, pos, state, rand);
		if (world.func_180495_p(pos) != state) return;
		int age = this.func_185527_x(state);
		if (age < this.func_185526_g() && rand.nextInt(GROWTH_CHANCE) == 0) {
			world.func_180501_a(pos, this.func_185528_e(age + 1), 2);
		}
	}

	/** The seed; the stand-in has no wheat, every crop of the mod names its own. */
	protected Item func_149866_i() {
		return null;
	}

	/** The product; the stand-in has no wheat, every crop of the mod names its own. */
	protected Item func_149865_P() {
		return null;
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return this.func_185525_y(state) ? this.func_149865_P() : this.func_149866_i();
	}

	/** The usual drop (func_180660_a: the product when ripe, else the seed); a ripe crop adds up to two more seeds. */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		super.getDrops(drops, world, pos, state, fortune);
		Item seed = this.func_149866_i();
		if (this.func_185525_y(state) && seed != null) {
			Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
			int extra = rand.nextInt(3);
			for (int i = 0; i < extra; i++) {
				drops.add(new ItemStack(seed));
			}
		}
	}

	@Override
	public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
		return EnumPlantType.Crop;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_185528_e(meta);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return this.func_185527_x(state);
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176488_a });
	}
}
