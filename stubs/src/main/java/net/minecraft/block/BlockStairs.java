// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockStairs.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

/** Stairs made of their model block's material. */
public class BlockStairs extends Block {
	protected BlockStairs(IBlockState modelState) {
		super(modelState.func_185904_a());
	}
}
