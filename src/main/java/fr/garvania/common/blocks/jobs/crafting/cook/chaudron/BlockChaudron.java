/*
 * Handles a cooking cauldron block that faces one of four horizontal directions and, when a player
 * uses it, checks that player's job data before opening a crafting screen. The interaction method
 * reads the player's data capability and stops at the first failed check: job, then level, then
 * remaining daily crafts. Each failed check sends the player a translated message. The facing is
 * chosen at placement, kept in the block state and packed into metadata. The nested interaction
 * object pairs a world and position with a ContainerChaudron for the crafting screen.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.chaudron;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockGarvaNia;
import fr.garvania.common.blocks.jobs.crafting.cook.chaudron.container.ContainerChaudron;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IInteractionObject;
import net.minecraft.world.World;

/**
 * Bloc Chaudron pour les crafts de cuisine.
 * 
 * - Clic droit -> Ouvre l'interface de craft (si le joueur est cuisinier,
 *   a le niveau requis et des crafts journaliers restants)
 * 
 * Interaction possible : Cook
 * Niveau requis : Variable selon le type de chaudron
 */
public class BlockChaudron extends BlockGarvaNia {
    
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
    
    /**
     * Minimum cook level, fixed when the block is constructed; players below it are refused when
     * they use the block and told the required level.
     */
    private final int requiredLevel;

    public BlockChaudron(Material material, String name, int requiredLevel) {
        super(material, name);
        this.requiredLevel = requiredLevel;
        // The default state faces north until placement picks a real direction.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        this.func_149711_c(2.0F);
        this.func_149752_b(5.0F);
        this.func_149713_g(0);
        this.func_149647_a(GarvaNia.JOBS);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, 
            EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) 
    {
        // On the client the method returns true without any checks, so only the server validates
        // the player and opens the screen.
        if (worldIn.field_72995_K) {
            return true;
        }

        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        
        // A player without the data capability is refused silently, with no message sent.
        if (mpData == null) {
            return false;
        }

        // Vérifie que le joueur est cuisinier
        if (mpData.getJob() != GarvaNiaJobs.COOK) {
            playerIn.func_145747_a(new TextComponentTranslation(
                "message.chaudron.wrong_job"));
            return false;
        }

        // Vérifie le niveau requis
        if (mpData.getJobLevel() < this.requiredLevel) {
            playerIn.func_145747_a(new TextComponentTranslation(
                "message.chaudron.level_too_low", this.requiredLevel));
            return false;
        }

        // Vérifie la limite journalière
        if (mpData.getDailyCraftLimit() <= 0) {
            playerIn.func_145747_a(new TextComponentTranslation(
                "message.chaudron.daily_limit"));
            return false;
        }

        // Ouvre l'interface de craft
        playerIn.openGui(GarvaNia.INSTANCE, 306, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }

    @Override
    public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // Stores the opposite of the placer's facing so the front turns toward the player; for
        // example, a player looking north places a block facing south.
        return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[] { FACING });
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Metadata is read as a horizontal index and must round-trip with the next method, which
        // writes the same index for the stored facing.
        return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(FACING).func_176736_b();
    }

    /**
     * Returning false here and in the next method tells the game the block is not a full opaque
     * cube.
     */
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    /**
     * Interface du Chaudron avec Container et GUI
     */
    public static class InterfaceChaudron implements IInteractionObject {
        
        private final World world;
        private final BlockPos position;
        
        public InterfaceChaudron(World worldIn, BlockPos pos) {
            this.world = worldIn;
            this.position = pos;
        }

        @Override
        public String func_70005_c_() {
            return "chaudron";
        }

        @Override
        public boolean func_145818_k_() {
            return false;
        }

        @Override
        public ITextComponent func_145748_c_() {
            return new TextComponentTranslation("container.chaudron");
        }

        @Override
        public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn) {
            // Builds the cauldron container from the player's inventory and the world and position
            // given to this object.
            return new ContainerChaudron(playerInventory, this.world, this.position);
        }

        @Override
        public String func_174875_k() {
            // Identifier of the screen this interaction object stands for.
            return "garvania:chaudron";
        }
    }
}
