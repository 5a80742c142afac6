/*
 * Decides whether a player may open a medic workbench GUI, and supplies the object that builds its
 * container. Use of the block checks, in order, the player's data capability, the medic job, the
 * job level against this block's required level, and the remaining daily crafts. The first failing
 * check sends the player a translated message and stops. Only a player who passes all four gets
 * the PAILLASSE GUI opened at the block's coordinates.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.paillasse;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockLongHorizontal;
import fr.garvania.common.blocks.jobs.crafting.medic.gui.MedicGuiIDs;
import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.container.ContainerPaillasse;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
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

public class BlockPaillasseLong extends BlockLongHorizontal {

    /**
     * Fixed at construction, so each registered instance can demand a different minimum job level.
     */
    private final int requiredLevel; // Niveau requis pour utiliser cette paillasse

    public BlockPaillasseLong(Material material, String name, int requiredLevel) {
        super(material, name);
        this.requiredLevel = requiredLevel;

        // Configuration de l'état par défaut
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));

        // Propriétés
        this.func_149711_c(2.0F);
        this.func_149752_b(5.0F);
        this.func_149713_g(0);

        this.func_149647_a(GarvaNia.JOBS);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Returns true straight away when this world flag is set, so the checks and the GUI
        // opening run only when it is false.
        if (worldIn.field_72995_K) {
            return true;
        }

        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // A player without the capability is refused without any message.
        if (mpData == null) {
            return false;
        }

        // Vérifier si le joueur a le bon métier
        if (mpData.getJob() != GarvaNiaJobs.MEDIC) {
            playerIn.func_145747_a(new TextComponentTranslation("message.paillasse.wrong_job"));
            return false;
        }

        // Vérifier si le joueur a le niveau requis
        if (mpData.getJobLevel() < requiredLevel) {
            // The required level is passed as a message argument. With requiredLevel 3, a level 2
            // player is refused, while a level 3 player passes.
            playerIn.func_145747_a(new TextComponentTranslation("message.paillasse.level_too_low", requiredLevel));
            return false;
        }

        // Vérifier si le joueur a encore des crafts restants pour aujourd'hui
        if (mpData.getDailyCraftLimit() <= 0) {
            // A daily limit of zero or below blocks use. This check only reads the counter, so
            // using the block does not lower it.
            playerIn.func_145747_a(new TextComponentTranslation("message.paillasse.daily_limit"));
            return false;
        }

        // Ouvrir le GUI
        playerIn.openGui(GarvaNia.INSTANCE, MedicGuiIDs.PAILLASSE, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());

        // Returning true reports the use as handled once the GUI request is sent.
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
     * Interface pour afficher l'inventaire/GUI
     */
    public static class InterfacePaillasse implements IInteractionObject {
        private final World world;
        private final BlockPos position;

        /**
         * Keeps the world and position so the container can be built for this exact block.
         */
        public InterfacePaillasse(World worldIn, BlockPos pos) {
            world = worldIn;
            position = pos;
        }

        public String func_70005_c_() {
            return "paillasse";
        }

        public boolean func_145818_k_() {
            return false;
        }

        public ITextComponent func_145748_c_() {
            return new TextComponentTranslation("container.paillasse");
        }

        /**
         * Builds a new container on each call from the player's inventory and the stored world and
         * position.
         */
        public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn) {
            return new ContainerPaillasse(playerInventory, world, position);
        }

        public String func_174875_k() {
            return "garvania:paillasse";
        }
    }
}
