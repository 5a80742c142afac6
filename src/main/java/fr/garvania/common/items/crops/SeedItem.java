/*
 * Seed item that, when used on the top face of a block able to sustain it, places the crop block's
 * default state in the space above and uses up one seed. getPlantType always answers Crop, and
 * that is the value the soil's canSustainPlant check reads, so the plant type and the soil test
 * must agree. getPlant gives the same default state that planting places.
 */
package fr.garvania.common.items.crops;

import fr.garvania.GarvaNia;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/**
 * Graine : se plante sur une terre labourée et pose sa culture.
 */
public class SeedItem extends Item implements IPlantable {

    /**
     * Crop block placed on planting; only its default state is ever used.
     */
    private final Block crop;
    // Produit récolté sur la culture
    private final Item product;

    /**
     * @param name nom de l'objet
     * @param crop culture posée à la plantation
     * @param product produit récolté sur la culture
     */
    public SeedItem(String name, Block crop, Item product) {
        this.crop = crop;
        this.product = product;
        this.setRegistryName(name);
        this.func_77655_b(name);
        this.func_77637_a(GarvaNia.CROPS);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        IBlockState state = worldIn.func_180495_p(pos);

        // All four checks must pass: the clicked face is UP, the player may edit the block above,
        // the clicked block sustains this plant, and the block above is air. Any failure returns
        // FAIL and leaves the stack untouched.
        if (facing == EnumFacing.UP &&
            player.func_175151_a(pos.func_177972_a(facing), facing, stack) &&
            state.func_177230_c().canSustainPlant(state, worldIn, pos, EnumFacing.UP, this) &&
            worldIn.func_175623_d(pos.func_177984_a())) {

            worldIn.func_175656_a(pos.func_177984_a(), this.crop.func_176223_P());
            stack.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }

        return EnumActionResult.FAIL;
    }

    @Override
    public EnumPlantType getPlantType(IBlockAccess world, BlockPos pos) {
        return EnumPlantType.Crop;
    }

    @Override
    public IBlockState getPlant(IBlockAccess world, BlockPos pos) {
        return this.crop.func_176223_P();
    }
}
