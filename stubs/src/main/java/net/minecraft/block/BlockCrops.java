// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockCrops.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A crop with an age from 0 to 7 that grows a stage now and then (World.tick); it drops its seed, or its product once ripe. */
public class BlockCrops extends Block {
	private static final int MAX_AGE = 7;
	private static final PropertyInteger AGE = new PropertyInteger(0, MAX_AGE);

	protected BlockCrops() {
		super(Material.field_151585_k);
	}

	/** The seed; the stand-in has no wheat, every crop of the mod names its own. */
	protected Item func_149866_i() {
		return null;
	}

	/** The product; the stand-in has no wheat, every crop of the mod names its own. */
	protected Item func_149865_P() {
		return null;
	}

	public boolean func_185525_y(IBlockState state) {
		return state.func_177229_b(AGE).intValue() >= MAX_AGE;
	}

	public IBlockState func_185528_e(int age) {
		return this.func_176223_P().func_177226_a(AGE, Integer.valueOf(age));
	}

	/** One stage older, till ripe. */
	public void grow(World world, BlockPos pos, IBlockState state) {
		if (!this.func_185525_y(state)) {
			world.func_175656_a(pos, this.func_185528_e(state.func_177229_b(AGE).intValue() + 1));
		}
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return this.func_185525_y(state) ? this.func_149865_P() : this.func_149866_i();
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, AGE);
	}
}
