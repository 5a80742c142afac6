// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBlock.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {

	/** block */
	protected final Block block;

	public ItemBlock(Block block) {
		this.block = block;
		Item.registerItemBlock(block, this);
	}

	/** onItemUse: places the block against the clicked face (or in place of a replaceable block) */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing,
			float hitX, float hitY, float hitZ) {
		IBlockState clicked = worldIn.func_180495_p(pos);
		if (!clicked.func_177230_c().isReplaceable(worldIn, pos)) {
			pos = pos.func_177972_a(facing);
		}
		ItemStack stack = player.func_184586_b(hand);
		if (stack.func_190926_b() || !player.func_175151_a(pos, facing, stack) || !this.block.func_176196_c(worldIn, pos)) {
			return EnumActionResult.FAIL;
		}
		int meta = this.func_77647_b(stack.func_77960_j());
		IBlockState state = this.block.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, player, hand);
		if (this.placeBlockAt(stack, player, worldIn, pos, facing, hitX, hitY, hitZ, state)) {
			stack.func_190918_g(1);
		}
		return EnumActionResult.SUCCESS;
	}

	/** Forge: sets the block and lets it know who placed it */
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY,
			float hitZ, IBlockState newState) {
		if (!world.func_180501_a(pos, newState, 11)) return false;
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() == this.block) {
			this.block.func_180633_a(world, pos, state, player, stack);
		}
		return true;
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		return this.block.func_149739_a();
	}

	@Override
	public String func_77658_a() {
		return this.block.func_149739_a();
	}

	@Override
	public CreativeTabs func_77640_w() {
		return this.block.creativeTab();
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if (this.func_194125_a(tab)) {
			items.add(new ItemStack(this));
		}
	}

	/** getBlock */
	public Block func_179223_d() {
		return this.block;
	}
}
