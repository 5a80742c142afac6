/*
 * Defines a long worktable block whose use opens GUI 304 only for players who pass three checks,
 * read from their GarvaNia data capability: cook job, level at least requiredLevel, and a positive
 * daily craft limit. Each failed check sends the player a translated message and returns false.
 * The nested InterfacePlanDeTravail keeps a world and position and builds a ContainerPlanDeTravail
 * from them, alongside fixed name and id strings.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.plandetravail;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockLongHorizontal;
import fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.container.ContainerPlanDeTravail;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IInteractionObject;
import net.minecraft.world.World;

public class BlockPlanDeTravailLong extends BlockLongHorizontal {

    /**
     * Minimum job level, set once in the constructor; equal levels pass, so with requiredLevel 3 a
     * level-3 cook gets in and a level-2 cook is refused.
     */
    private final int requiredLevel;

    public BlockPlanDeTravailLong(Material material, String name, int requiredLevel) {
        super(material, name);
        this.requiredLevel = requiredLevel;
        // Starts every placed block from a default state facing north.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));

        // Propriétés de base
        this.func_149711_c(2.0F);
        this.func_149752_b(5.0F);
        this.func_149713_g(0);

        // Onglet créatif
        this.func_149647_a(GarvaNia.JOBS);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn,
            EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {

        // On this world flag the method returns true before any player check, so the checks and
        // the GUI opening run only on the other side.
        if (worldIn.field_72995_K) {
            return true;
        }

        IGarvaNiaData playerData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // A player without the data capability is refused silently, with no message.
        if (playerData == null) {
            return false;
        }

        // Vérification du métier cook uniquement
        if (playerData.getJob() != GarvaNiaJobs.COOK) {
            playerIn.func_145747_a(new TextComponentTranslation("message.plandetravail.wrong_job"));
            return false;
        }

        // Vérification du niveau requis
        if (playerData.getJobLevel() < requiredLevel) {
            // The required level is passed into the translation so the message can show it.
            playerIn.func_145747_a(new TextComponentTranslation("message.plandetravail.level_too_low", requiredLevel));
            return false;
        }

        // Vérification de la limite journalière
        if (playerData.getDailyCraftLimit() <= 0) {
            playerIn.func_145747_a(new TextComponentTranslation("message.plandetravail.daily_limit"));
            return false;
        }

        // Opens GUI 304 with the block's x, y and z, so the handler for that id can locate this
        // block again.
        playerIn.openGui(GarvaNia.INSTANCE, 304,
                worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    /**
     * Classe interne pour implémenter IInteractionObject
     */
    public static class InterfacePlanDeTravail implements IInteractionObject {

        /**
         * World and position are kept only to hand to the container.
         */
        private final World world;
        private final BlockPos position;

        public InterfacePlanDeTravail(World worldIn, BlockPos pos) {
            this.world = worldIn;
            this.position = pos;
        }

        @Override
        public String func_70005_c_() {
            return "plan_de_travail";
        }

        @Override
        public boolean func_145818_k_() {
            return false;
        }

        @Override
        public ITextComponent func_145748_c_() {
            return new TextComponentTranslation("container.plan_de_travail");
        }

        @Override
        public Container func_174876_a(net.minecraft.entity.player.InventoryPlayer playerInventory, EntityPlayer p) {
            // Each call builds a fresh container tied to the stored world and position.
            return new ContainerPlanDeTravail(playerInventory, world, position);
        }

        @Override
        public String func_174875_k() {
            return "garvania:plan_de_travail";
        }
    }
}
