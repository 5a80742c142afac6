/*
 * Gates a blacksmith workshop screen behind the player's job data. When a player interacts with
 * the block, it reads their capability data and checks, in order, that it exists, that the job is
 * blacksmith, that the level is at least this block's required level, and that the daily craft
 * limit is above zero. Each failed check except the first sends the player a translated message
 * and returns false. If every check passes, it opens screen 309 at the block's coordinates. The
 * nested InterfaceAtelier builds a ContainerAtelier bound to a stored world and position.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockLongHorizontal;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.container.ContainerAtelier;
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

public class BlockAtelierLong extends BlockLongHorizontal {

    /**
     * Minimum job level for this block instance, so several blocks can share this class with
     * different thresholds.
     */
    private final int requiredLevel;

    public BlockAtelierLong(Material material, String name, int requiredLevel) {
        super(material, name);
        this.requiredLevel = requiredLevel;

        // Set default state
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));

        // Set hardness and resistance
        this.func_149711_c(3.0F);  // Hardness
        this.func_149752_b(5.0F);  // Resistance
        
        this.func_149713_g(0); // Lets light pass through

        this.func_149647_a(GarvaNia.JOBS);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // When this world flag is set, the method returns true before any check, so job checks and
        // screen opening run only when the flag is clear.
        if (worldIn.field_72995_K) {
            return true;
        }

        // Check player data capability
        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (mpData == null) {
            // A missing capability refuses the interaction silently; no message is sent.
            return false;
        }

        // Check if player is a blacksmith
        if (mpData.getJob() != GarvaNiaJobs.BLACKSMITH) {
            playerIn.func_145747_a(new TextComponentTranslation("message.atelier.wrong_job"));
            return false;
        }

        // Check level
        if (mpData.getJobLevel() < this.requiredLevel) {
            // Passes the threshold as the message argument; for example, required level 3 with
            // player level 2 gives 2 < 3, which sends the message with 3 and refuses.
            playerIn.func_145747_a(new TextComponentTranslation("message.atelier.level_too_low", this.requiredLevel));
            return false;
        }

        // Check daily limit
        if (mpData.getDailyCraftLimit() <= 0) {
            // A remaining limit of zero or below refuses, so a player at exactly 0 is blocked.
            playerIn.func_145747_a(new TextComponentTranslation("message.atelier.daily_limit"));
            return false;
        }

        // Open the GUI
        playerIn.openGui(GarvaNia.INSTANCE, 309, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        
        // Reached only after all four checks pass and the screen request is sent.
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

    // Inner class for GUI
    public static class InterfaceAtelier implements IInteractionObject {
        /**
         * World and position are handed to every ContainerAtelier this object creates.
         */
        private final World world;
        private final BlockPos position;

        public InterfaceAtelier(World worldIn, BlockPos pos) {
            this.world = worldIn;
            this.position = pos;
        }

        @Override
        public String func_70005_c_() {
            return "atelier";
        }

        @Override
        public boolean func_145818_k_() {
            return false;
        }

        @Override
        public ITextComponent func_145748_c_() {
            return new TextComponentTranslation("container.atelier");
        }

        @Override
        public Container func_174876_a(InventoryPlayer playerInventory, EntityPlayer playerIn) {
            // Builds a fresh container on each call from the player's inventory and the stored
            // world and position.
            return new ContainerAtelier(playerInventory, world, position);
        }

        @Override
        public String func_174875_k() {
            return "garvania:atelier";
        }
    }
}
