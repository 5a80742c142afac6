// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBlock.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The item form of a block: used on a face, it places its block against it. */
public class ItemBlock extends Item {

	private final Block block;

	public ItemBlock(Block block) {
		this.block = block;
		Item.registerItemBlock(block, this);
	}

	/** onItemUse: places the block next to the clicked face and lets it know who placed it */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing,
			float hitX, float hitY, float hitZ) {
		BlockPos target = pos.func_177972_a(facing);
		ItemStack stack = player.func_184586_b(hand);
		if (stack.func_190926_b() || !player.func_175151_a(target, facing, stack) || !this.block.func_176196_c(worldIn, target)) {
			return EnumActionResult.FAIL;
		}
		IBlockState state = this.block.func_180642_a(worldIn, target, facing, hitX, hitY, hitZ, 0, player); // no item here carries a block meta
		if (worldIn.func_180501_a(target, state, 11)) {
			IBlockState placed = worldIn.func_180495_p(target);
			if (placed.func_177230_c() == this.block) {
				this.block.func_180633_a(worldIn, target, placed, player, stack);
			}
			stack.func_190918_g(1);
		}
		return EnumActionResult.SUCCESS;
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		return this.block.func_149739_a();
	}

	@Override
	public String func_77658_a() {
		return this.block.func_149739_a();
	}

	/** getBlock */
	public Block func_179223_d() {
		return this.block;
	}
}
