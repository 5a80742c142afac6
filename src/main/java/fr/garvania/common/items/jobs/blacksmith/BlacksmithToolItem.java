/*
 * Blacksmith job tool built on JobToolItem. It decides harvestability from a fixed block-level
 * table and block-name substrings, and gives its own mining speed for those blocks. On use it
 * plays an extra sound for smithing tools, and tools allowed to break bars remove them on the
 * server. Durability loss goes through applyBlacksmithWear, which scales wear down by the
 * blacksmith holder's job level.
 */
package fr.garvania.common.items.jobs.blacksmith;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.items.jobs.JobToolItem;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlacksmithToolItem extends JobToolItem {
    
    private final int miningLevel;
    private final float miningSpeed;
    private final boolean isSmithingTool;
    private final boolean canBreakBars;
    
    /**
     * Simple constructor: harvest and mining speed both 1.0, and both flags false.
     */
    public BlacksmithToolItem(String name, int durability, int xpBonus, int minLevel, int miningLevel) {
        super(name, durability, xpBonus, minLevel, GarvaNiaJobs.BLACKSMITH, 1.0f, GarvaNia.ITEMS);
        this.miningLevel = miningLevel;
        this.miningSpeed = 1.0f;
        this.isSmithingTool = false;
        this.canBreakBars = false;
    }
    
    /**
     * The maxLevel argument is never stored or passed on.
     */
    public BlacksmithToolItem(String name, int durability, int xpBonus, int minLevel, int maxLevel,
                              float harvestSpeed, int miningLevel, float miningSpeed,
                              boolean isSmithingTool, boolean canBreakBars) {
        super(name, durability, xpBonus, minLevel, GarvaNiaJobs.BLACKSMITH, harvestSpeed, GarvaNia.ITEMS);
        this.miningLevel = miningLevel;
        this.miningSpeed = miningSpeed;
        this.isSmithingTool = isSmithingTool;
        this.canBreakBars = canBreakBars;
    }

    public boolean isSmithingTool() { return isSmithingTool; }
    public int getMiningLevel() { return miningLevel; }
    public float getMiningSpeed() { return miningSpeed; }
    public boolean canBreakBars() { return canBreakBars; }

    @Override
    public boolean canHarvestBlock(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        
        // Outil autorisé à casser les barreaux de fer
        if (canBreakBars && block == Blocks.field_150411_aY) {
            return true;
        }
        
        // The bars check above runs first, so a bars-breaking tool skips this table.
        if (block == Blocks.field_150366_p || block == Blocks.field_150352_o || 
            block == Blocks.field_150482_ag || block == Blocks.field_150412_bA || 
            block == Blocks.field_150450_ax || block == Blocks.field_150369_x ||
            block == Blocks.field_150343_Z) {
            
            // Each listed block needs a tier: the first constant needs 2, the next five need 3,
            // the last needs 4. Example: miningLevel 3 passes the tier-3 blocks but fails the
            // tier-4 one.
            int blockLevel = 1;
            if (block == Blocks.field_150366_p) blockLevel = 2;
            else if (block == Blocks.field_150352_o || block == Blocks.field_150482_ag || 
                     block == Blocks.field_150412_bA || block == Blocks.field_150450_ax || 
                     block == Blocks.field_150369_x) {
                blockLevel = 3;
            }
            else if (block == Blocks.field_150343_Z) blockLevel = 4;
            return miningLevel >= blockLevel;
        }

        // Name-substring matches are only reached for blocks outside the table, and they succeed
        // at any miningLevel.
        if (block.func_149739_a().contains("minerai_") || 
            block.func_149739_a().contains("ore_")) return true;
        
        if (block.func_149739_a().contains("granite_marin")) return true;
        if (block.func_149739_a().contains("cristal_blanc")) return true;

        return false;
    }
    
    /**
     * Wear shrinks by 1% per job level, capped at 50%, only for holders whose job is BLACKSMITH.
     * Example: level 30 and amount 3 gives round(3 × 0.7) = 2. Level 80 is capped at 0.5, so
     * round(1.5) = 2. Math.max keeps the result at least 1.
     */
    public boolean applyBlacksmithWear(ItemStack stack, EntityPlayer player, int amount) {
        if (player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            if (mpData != null && mpData.getJob() == GarvaNiaJobs.BLACKSMITH) {
                float reduction = Math.min(0.5f, mpData.getJobLevel() * 0.01f);
                amount = Math.max(1, Math.round(amount * (1.0f - reduction)));
            }
        }
        
        // When the player's field_75098_d flag is set, no damage is applied and false is returned.
        if (!player.field_71075_bZ.field_75098_d) {
            stack.func_77972_a(amount, player);
            return true;
        }
        return false;
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, 
                                      EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Super runs first because the smithing sound depends on its result.
        EnumActionResult result = super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
        
        // The sound is only played when field_72995_K is false, at volume 0.5 and a pitch between
        // 0.9 and 1.0.
        if (isSmithingTool && result == EnumActionResult.SUCCESS && !worldIn.field_72995_K) {
            worldIn.func_184133_a(null, pos, SoundEvents.field_187698_i, SoundCategory.BLOCKS, 
                0.5F, worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
        }
        
        // Barreaux de fer avec un outil qui peut les casser
        if (canBreakBars && worldIn.func_180495_p(pos).func_177230_c() == Blocks.field_150411_aY) {
            // This branch runs after and regardless of super's result, and overrides it once
            // canPlayerUse passes.
            if (canPlayerUse(player)) {
                if (!worldIn.field_72995_K) {
                    // The block is removed with the true flag. Wear and sound happen in the same
                    // guarded block, so they occur once per break.
                    worldIn.func_175655_b(pos, true);
                    worldIn.func_184133_a(null, pos, SoundEvents.field_187769_eM, SoundCategory.BLOCKS, 
                        1.0F, worldIn.field_73012_v.nextFloat() * 0.2F + 0.8F);
                    
                    // Applique l'usure (3 pour barreaux)
                    ItemStack heldItem = player.func_184586_b(hand);
                    // Base wear of 3 is still reduced by applyBlacksmithWear for blacksmith
                    // holders.
                    applyBlacksmithWear(heldItem, player, 3);
                }
                // SUCCESS is returned on both sides, even where field_72995_K is true and nothing
                // was broken.
                return EnumActionResult.SUCCESS;
            }
        }
        
        return result;
    }

    @Override
    public float func_150893_a(ItemStack stack, IBlockState state) {
        Block block = state.func_177230_c();
        
        // These are the table's blocks minus its tier-4 entry, plus the name matches. The speed is
        // given whatever the miningLevel, so the tier-4 block falls back to super.
        if (block == Blocks.field_150366_p || block == Blocks.field_150352_o || 
            block == Blocks.field_150482_ag || block == Blocks.field_150412_bA ||
            block == Blocks.field_150450_ax || block == Blocks.field_150369_x ||
            block.func_149739_a().contains("minerai_") ||
            block.func_149739_a().contains("ore_")) {
            return miningSpeed;
        }
        
        return super.func_150893_a(stack, state);
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // Pure delegation: no tool-specific per-tick behaviour.
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
    }
}
