/*
 * Gates a long medicine workbench behind the player's job data and opens its screen. On
 * server-side use, it reads the player's GarvaNia capability and checks job, level and daily limit
 * in that order. The first failed check sends a translated message and refuses the use. If every
 * check passes, it opens GUI 203 at the block's coordinates. The nested interaction object builds
 * the bench container from a stored world and position.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockLongHorizontal;
import fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.container.ContainerBancDeMedicament;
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

/**
 * Classe principale pour un banc de médicament longue avec Container
 */
public class BlockBancDeMedicamentLong extends BlockLongHorizontal {
    
    /**
     * Minimum job level checked on use, fixed per block instance by the constructor.
     */
    private final int requiredLevel;
    
    public BlockBancDeMedicamentLong(Material material, String name, int requiredLevel) {
        super(material, name);
        this.requiredLevel = requiredLevel;
        // Sets the default state facing NORTH, then sets the numeric block properties and passes
        // GarvaNia.JOBS to the parent.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        this.func_149711_c(2.0F);
        this.func_149752_b(5.0F);
        this.func_149713_g(0);
        this.func_149647_a(GarvaNia.JOBS);
    }
    
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The client returns true straight away, so all validation and the GUI opening happen only
        // on the server.
        if (worldIn.field_72995_K) {
            return true; // Côté client - pas de vérification
        } else {
            // Vérifier les prérequis du job UNIQUEMENT côté serveur (pour la vraie validation)
            IGarvaNiaData mpData = (IGarvaNiaData) playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            // A player without the data capability is refused silently, with no chat message.
            if (mpData == null) {
                return false;
            }
            
            // Vérifier le type de job
            if (mpData.getJob() != GarvaNiaJobs.MEDIC) {
                // The job is compared by reference with GarvaNiaJobs.MEDIC, so any other job, or
                // none, stops here.
                playerIn.func_145747_a(new TextComponentTranslation("message.bancdemedicament.wrong_job"));
                return false;
            }
            
            // Vérifier le niveau requis
            if (mpData.getJobLevel() < this.requiredLevel) {
                // With requiredLevel 3, a level 2 medic is refused and 3 is passed as the message
                // argument, while level 3 passes.
                playerIn.func_145747_a(new TextComponentTranslation("message.bancdemedicament.level_too_low", this.requiredLevel));
                return false;
            }
            
            // Vérifier la limite quotidienne
            if (mpData.getDailyCraftLimit() <= 0) {
                // A remaining limit of 0 or less blocks the bench and 1 lets it open; this method
                // only reads the count.
                playerIn.func_145747_a(new TextComponentTranslation("message.bancdemedicament.daily_limit"));
                return false;
            }
            
            // Ouvrir l'interface du banc
            playerIn.openGui(GarvaNia.INSTANCE, 203, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        // Reached after the GUI opens on the server; failed checks have already returned false.
        return true;
    }
    
    @Override
    public boolean func_149662_c(IBlockState state) {
        return false; // Bloc non opaque
    }
    
    @Override
    public boolean func_149686_d(IBlockState state) {
        return false; // N'est pas un cube plein
    }
    
    /**
     * Interaction object that keeps a world and position so the bench container can be built
     * later.
     */
    public static class InterfaceBancDeMedicament implements IInteractionObject {
        private final World world;
        private final BlockPos position;
        
        public InterfaceBancDeMedicament(World worldIn, BlockPos pos) {
            this.world = worldIn;
            this.position = pos;
        }
        
        @Override
        public String func_70005_c_() {
            return "banc_de_medicament";
        }
        
        @Override
        public boolean func_145818_k_() {
            return false;
        }
        
        @Override
        public ITextComponent func_145748_c_() {
            return new TextComponentTranslation("container.banc_de_medicament");
        }
        
        @Override
        public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn) {
            // Each call creates a new container bound to the stored world and position.
            return new ContainerBancDeMedicament(playerInventory, this.world, this.position);
        }

        @Override
        public String func_174875_k() { // getGuiID()
            // Namespaced identifier string for the bench's GUI.
            return "garvania:banc_de_medicament";
        }
    }
}
