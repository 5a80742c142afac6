/*
 * Defines a forge block, built on BlockLongHorizontal, that lets only qualified players open its
 * interface. On the server, the click handler reads the player's data capability and checks three
 * things in order: the job must be BLACKSMITH, the level must be high enough for this block, and
 * daily crafts must remain. Each failed check sends a translated message and returns false. A
 * player who passes all three gets GUI 311 opened at the block's position.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.forge;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.BlockLongHorizontal;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class BlockForgeLong extends BlockLongHorizontal {
    /**
     * Minimum job level set by the constructor, so each instance has its own threshold; a player
     * exactly at it passes (level 3 against 3).
     */
    private final int requiredLevel;
    
    public BlockForgeLong(Material material, String name, int requiredLevel) {
        super(material, name);
        this.requiredLevel = requiredLevel;
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        
        // Propriétés de la forge
        this.func_149711_c(3.0F);
        this.func_149752_b(5.0F);
        this.func_149713_g(0);
        this.func_149647_a(GarvaNia.JOBS);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, 
                                   EntityPlayer playerIn, EnumHand hand, EnumFacing facing, 
                                   float hitX, float hitY, float hitZ) {
        // The client returns true before any check, so only the server reads job data and opens
        // the GUI.
        if (worldIn.field_72995_K) {
            return true;
        }
        
        // Vérifier si le joueur est un forgeron du niveau requis
        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // A player without the capability gets no message, only a false result.
        if (mpData == null) {
            return false;
        }
        
        if (mpData.getJob() != GarvaNiaJobs.BLACKSMITH) {
            playerIn.func_145747_a(new TextComponentTranslation("message.forge.wrong_job"));
            return false;
        }
        
        if (mpData.getJobLevel() < this.requiredLevel) {
            // The required level is passed as the translation argument so the message can show it.
            playerIn.func_145747_a(new TextComponentTranslation("message.forge.level_too_low", this.requiredLevel));
            return false;
        }
        
        // Zero or negative remaining crafts blocks use; this method only reads the limit and never
        // lowers it.
        if (mpData.getDailyCraftLimit() <= 0) {
            playerIn.func_145747_a(new TextComponentTranslation("message.forge.daily_limit"));
            return false;
        }
        
        // Ouvrir l'interface de forge
        if (!worldIn.field_72995_K) {
            int guiId = 311; // ID unique pour la forge
            // The block coordinates are sent as the GUI's x, y and z so the GUI handler can find
            // this forge.
            playerIn.openGui(GarvaNia.INSTANCE, guiId, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        
        return true;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        // Returns false for every state, whatever its facing.
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
}
