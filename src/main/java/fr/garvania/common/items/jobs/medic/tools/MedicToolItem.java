package fr.garvania.common.items.jobs.medic.tools;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.items.jobs.JobToolItem;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Outils spécifiques aux Médecins.
 * Ces outils ont des spécificités liées au métier médical.
 */
public class MedicToolItem extends JobToolItem {
    
    /**
     * Constructeur avec paramètres complets
     * @param name Nom de l'objet
     * @param durability Durabilité de l'outil
     * @param xpBonus Bonus d'expérience
     * @param minLevel Niveau minimum requis
     */
    public MedicToolItem(String name, int durability, int xpBonus, int minLevel) {
        super(name, durability, xpBonus, minLevel, GarvaNiaJobs.MEDIC, 1.0f, GarvaNia.ITEMS);
    }
    
    /**
     * Constructeur avec paramètres complets et vitesse de récolte
     */
    public MedicToolItem(String name, int durability, int xpBonus, int minLevel, float harvestSpeed) {
        super(name, durability, xpBonus, minLevel, GarvaNiaJobs.MEDIC, harvestSpeed, GarvaNia.ITEMS);
    }
    
    @Override
    public boolean canHarvestBlock(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        
        // Comme base, les médecins peuvent récolter toutes les plantes médicinales
        return block.getClass().getPackage().getName().contains("blocks.crops") &&
                (block.func_149739_a().contains("lavande") || 
                 block.func_149739_a().contains("alchemille") || 
                 block.func_149739_a().contains("narcoberry") ||
                 block.func_149739_a().contains("baie") ||
                 block.func_149739_a().contains("origan") ||
                 block.func_149739_a().contains("ancoli") ||
                 block.func_149739_a().contains("tabac") ||
                 block.func_149739_a().contains("anthurium") || 
                 block.func_149739_a().contains("herbe_medicinale") || 
                 block.func_149739_a().contains("rose") ||
                 block.func_149739_a().contains("lupin") ||
                 block.func_149739_a().contains("hortensia") ||
                 block.func_149739_a().contains("lila") ||
                 block.func_149739_a().contains("iris") ||
                 block.func_149739_a().contains("pensee") ||
                 block.func_149739_a().contains("reishi") ||
                 block.func_149739_a().contains("hericium") ||
                 block.func_149739_a().contains("shiitake") ||
                 block.func_149739_a().contains("auricularia") ||
                 block.func_149739_a().contains("maitake") ||
                 block.func_149739_a().contains("lumichampi"));
    }
    
    /**
     * Special damage mechanic for medical instruments
     * Doctors take reduced durability damage based on their
     * job level when using their tools
     */
    public boolean applyMedicWear(ItemStack stack, EntityPlayer player, int amount) {
        // Verify that the player has medical data using the capability system directly
        if (player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            
            if (mpData != null && mpData.getJob() == GarvaNiaJobs.MEDIC) {
                // The wear reduction increases with the medical level (max 50%)
                float reduction = Math.min(0.5f, mpData.getJobLevel() * 0.01f);
                
                // The wear amount is reduced accordingly
                amount = Math.max(1, Math.round(amount * (1.0f - reduction)));
            }
        }
        
        // Damage is not applied in creative mode
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_77972_a(amount, player);
            return true;
        }
        
        return false;
    }
    
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Use default JobToolItem behavior
        return super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Use default JobToolItem behavior
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
    }
}
