package fr.garvania.common.blocks.canons;

import fr.garvania.GarvaNia;
import fr.garvania.common.init.ModItems;
import fr.garvania.common.items.jobs.blacksmith.GunpowderBagItem;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * Canon orientable (rendu GeckoLib via TileEntityCannon).
 * - Pose : le matériau et la longueur de l'objet (ItemBlockCannon) passent au TileEntityCannon.
 * - Clic droit avec un sac de poudre / de la poudre : charge la poudre.
 * - Clic droit avec un boulet : charge le boulet.
 * - Clic droit main vide : prend le contrôle du canon, puis tire s'il est chargé (s'accroupir rend le contrôle).
 * - Cassé : rend l'objet avec son matériau et sa longueur.
 */
public class BlockCannon extends Block implements ITileEntityProvider {

    /**
     * Same four horizontal directions as the other orientable blocks, stored in meta as the
     * horizontal index.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    public BlockCannon(String name) {
        super(Material.field_151573_f);
        this.func_149663_c(name);
        this.setRegistryName(name);
        this.func_149672_a(SoundType.field_185852_e);
        this.func_149711_c(5.0F);
        this.func_149752_b(10.0F);
        this.func_149647_a(GarvaNia.WEAPONS);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // A new tile entity for each placed cannon; meta is not used.
        return new TileEntityCannon();
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        TileEntity tileentity = worldIn.func_175625_s(pos);

        // Both checks are needed: without a cannon tile entity, or with a stack that is not a
        // cannon item, nothing is copied and the tile entity keeps its own values.
        if (tileentity instanceof TileEntityCannon && stack.func_77973_b() instanceof ItemBlockCannon) {
            TileEntityCannon cannon = (TileEntityCannon) tileentity;
            ItemBlockCannon item = (ItemBlockCannon) stack.func_77973_b();
            CannonMaterial material = item.getCannonMaterial(stack);
            CannonLength length = item.getCannonLength(stack);
            // A stack with no material or length data falls back to STONE and SMALL, the same
            // defaults func_176208_a writes when the block is broken.
            cannon.setMaterial(material != null ? material : CannonMaterial.STONE);
            cannon.setLength(length != null ? length : CannonLength.SMALL);
            // Marks the tile entity as changed so the new material and length are saved.
            cannon.func_70296_d();
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The client changes nothing and reports the click as handled; all loading, control and
        // firing happen on the server.
        if (worldIn.field_72995_K) {
            return true;
        }

        TileEntity tileentity = worldIn.func_175625_s(pos);
        // Without a cannon tile entity the click is left unhandled.
        if (!(tileentity instanceof TileEntityCannon)) {
            return false;
        }

        TileEntityCannon cannon = (TileEntityCannon) tileentity;
        ItemStack heldItem = playerIn.func_184586_b(hand);
        // Creative players load without using up any items.
        boolean creative = playerIn.field_71075_bZ.field_75098_d;

        // Chargement de la poudre
        if (heldItem.func_77973_b() instanceof GunpowderBagItem || heldItem.func_77973_b() == Items.field_151016_H) {
            // Holds only one powder charge: a second attempt sends a message and returns true
            // without using the item.
            if (cannon.hasGunpowder()) {
                playerIn.func_145747_a(new TextComponentTranslation("message.cannon.already_gunpowder"));
                return true;
            }
            if (!creative) {
                // A bag is damaged by one point, while plain gunpowder loses one item from the
                // stack.
                if (heldItem.func_77973_b() instanceof GunpowderBagItem) {
                    heldItem.func_77972_a(1, playerIn);
                } else {
                    heldItem.func_190918_g(1);
                }
            }
            cannon.setHasGunpowder(true);
            return true;
        }

        // Chargement du boulet
        if (heldItem.func_77973_b() == ModItems.BOULET_CANON_PIERRE) {
            // Holds only one cannonball, checked the same way as the powder.
            if (cannon.hasCannonball()) {
                playerIn.func_145747_a(new TextComponentTranslation("message.cannon.already_cannonball"));
                return true;
            }
            if (!creative) {
                heldItem.func_190918_g(1);
            }
            cannon.setHasCannonball(true);
            return true;
        }

        // Any other held item leaves the click unhandled; only an empty hand reaches the control
        // and fire step.
        if (!heldItem.func_190926_b()) {
            return false;
        }

        // Main vide : prise de contrôle puis tir
        if (!cannon.isController(playerIn.func_110124_au())) {
            if (cannon.isControlled()) {
                playerIn.func_145747_a(new TextComponentTranslation("message.cannon.already_controlled"));
                return true;
            }
            cannon.setControllingPlayer(playerIn.func_110124_au());
            return true;
        }

        if (!cannon.triggerFireSequence(playerIn)) {
            // When firing fails, a message is sent only if powder or ball is missing; any other
            // reason for failure stays silent.
            if (!cannon.hasGunpowder() || !cannon.hasCannonball()) {
                playerIn.func_145747_a(new TextComponentTranslation("message.cannon.not_loaded"));
            }
        }
        return true;
    }

    /**
     * Rend l'objet canon (avec son matériau et sa longueur) au joueur qui le casse hors créatif
     */
    @Override
    public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player) {
        // Runs only on the server and only for non-creative players, so breaking in creative
        // spawns nothing.
        if (!worldIn.field_72995_K && !player.field_71075_bZ.field_75098_d) {
            TileEntity tileentity = worldIn.func_175625_s(pos);
            // The stack is always created; without a cannon tile entity it carries no NBT.
            ItemStack stack = new ItemStack(this);

            if (tileentity instanceof TileEntityCannon) {
                TileEntityCannon cannon = (TileEntityCannon) tileentity;
                NBTTagCompound nbt = new NBTTagCompound();
                // Writes the enums' func_176610_l names under "material" and "length", with null
                // values replaced by STONE and SMALL as at placement.
                nbt.func_74778_a("material", cannon.getCannonMaterial() == null ? CannonMaterial.STONE.func_176610_l() : cannon.getCannonMaterial().func_176610_l());
                nbt.func_74778_a("length", cannon.getCannonLength() == null ? CannonLength.SMALL.func_176610_l() : cannon.getCannonLength().func_176610_l());
                stack.func_77982_d(nbt);
            }

            // The rebuilt stack is spawned at the centre of the block.
            worldIn.func_72838_d(new EntityItem(worldIn, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
        }
        super.func_176208_a(worldIn, pos, state, player);
    }

    /**
     * Pas de drop par défaut : l'objet est rendu par func_176208_a avec ses données
     */
    @Override
    public int func_149745_a(Random random) {
        // Zero stops the default drop path from adding a plain cannon; with 1, breaking would give
        // two cannons, one of them without its data.
        return 0;
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // Uses the opposite of the placer's horizontal facing, so the cannon faces toward the
        // player.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { FACING });
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Writes the horizontal index 0-3, which func_176203_a turns back into the same facing.
        return state.func_177229_b(FACING).func_176736_b();
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // No block model is baked; the animated tile-entity renderer draws the cannon.
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        // Not opaque, so neighbouring faces and light are not culled around the model.
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
