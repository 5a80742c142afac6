/*
 * Base class for job tools: a subclass supplies canHarvestBlock, and this class decides who may
 * use the tool. canPlayerUse reads the player's MP_DATA_CAPABILITY data and passes when the job
 * matches requiredJob (or requiredJob is null) and the job level reaches minLevel. func_180614_a
 * runs that check before handing over to the superclass; on refusal it sends a red translated chat
 * message naming the condition that failed. func_77624_a appends the job, level, XP bonus and
 * speed lines to the tooltip.
 */
package fr.garvania.common.items.jobs;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.items.BaseItem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public abstract class JobToolItem extends BaseItem {
    
    private final int durability;
    private final int xpBonus;
    private final int minLevel;
    private final GarvaNiaJobs requiredJob;
    private final float harvestSpeed;
    
    public JobToolItem(String name, int durability, int xpBonus, int minLevel, 
                       GarvaNiaJobs requiredJob, float harvestSpeed, CreativeTabs tab) {
        super(name, tab);
        this.durability = durability;
        this.xpBonus = xpBonus;
        this.minLevel = minLevel;
        this.requiredJob = requiredJob;
        this.harvestSpeed = harvestSpeed;
        this.func_77625_d(1);
        // Both calls run in every constructor call, so every subclass gets func_77625_d with 1 and
        // func_77656_e with its own durability.
        this.func_77656_e(durability);
    }
    
    public int getXpBonus() { return xpBonus; }
    /**
     * The bound is inclusive: with minLevel 5, level 5 passes and level 4 fails.
     */
    public boolean isUsableAtLevel(int level) { return level >= minLevel; }

    public boolean canPlayerUse(EntityPlayer player) {
        // When the field_75098_d flag is set, both the job and level checks are skipped, so such a
        // player never reaches the refusal message path.
        if (player.field_71075_bZ.field_75098_d) return true;
        
        if (player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            
            if (mpData != null) {
                // A null requiredJob accepts any job, and only the level is then checked.
                if (requiredJob != null && mpData.getJob() != this.requiredJob) return false;
                return isUsableAtLevel(mpData.getJobLevel());
            }
        }
        // A player without the capability, or with null data, is refused, unless the first check
        // already passed.
        return false;
    }

    public GarvaNiaJobs getRequiredJob() { return requiredJob; }
    public float getHarvestSpeed() { return harvestSpeed; }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, 
                                      EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!canPlayerUse(player)) {
            // The message repeats the two conditions canPlayerUse tests, in the same order, so a
            // wrong job is reported before a low level. It is sent only when field_72995_K is
            // false, and nothing is sent when the capability or its data is missing.
            if (!worldIn.field_72995_K && player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
                IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                if (mpData != null) {
                    if (requiredJob != null && mpData.getJob() != requiredJob) {
                        player.func_145747_a(new TextComponentTranslation("message.job_tool.wrong_job", requiredJob.getName())
                            .func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
                    } else if (!isUsableAtLevel(mpData.getJobLevel())) {
                        player.func_145747_a(new TextComponentTranslation("message.job_tool.level_required", minLevel)
                            .func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
                    }
                }
            }
            // FAIL is returned on every refusal, whether or not a message went out; only permitted
            // players reach the superclass action.
            return EnumActionResult.FAIL;
        }
        return super.func_180614_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
    }
    
    /**
     * Détermine si le bloc peut être récolté
     */
    public abstract boolean canHarvestBlock(World world, BlockPos pos);

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        
        // Affiche le métier requis
        if (requiredJob != null) {
            tooltip.add(TextFormatting.AQUA + "Métier: " + TextFormatting.WHITE + requiredJob.getName());
        }
        
        // Affiche le niveau requis
        tooltip.add(TextFormatting.YELLOW + "Niveau requis: " + TextFormatting.WHITE + minLevel);
        
        // Affiche le bonus d'XP
        if (xpBonus > 0) {
            tooltip.add(TextFormatting.GREEN + "Bonus d'XP: +" + TextFormatting.WHITE + xpBonus);
        }
        
        // Affiche la vitesse de récolte
        if (harvestSpeed != 1.0f) {
            // Any factor above 1.0 reads Rapide and any below reads Lent; exactly 1.0 adds no
            // line, so the numeric factor itself is never shown.
            String speedText = harvestSpeed > 1.0f ? "Rapide" : "Lent";
            tooltip.add(TextFormatting.GOLD + "Vitesse: " + TextFormatting.WHITE + speedText);
        }
    }
}
