/*
 * Item that refuses use to anyone who is not a cook of level MIN_LEVEL_TO_USE or higher.
 * func_77659_a checks canUseItem before handing over to the superclass. A refused player gets a
 * red chat message when field_72995_K is false, and a FAIL result holding the unchanged stack. The
 * tooltip always shows the two warning lines. It adds a usage hint only when the local player
 * passes the same check.
 */
package fr.garvania.common.items.jobs.cook;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.items.BaseItem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Toxine de Botulinum
 * Réservée aux cuisiniers ayant le niveau requis.
 */
public class BotulinumToxinItem extends BaseItem {
    
    /**
     * The check is inclusive: a cook at level 7 passes, and one at level 6 fails.
     */
    private static final int MIN_LEVEL_TO_USE = 7;
    
    public BotulinumToxinItem(String name) {
        super(name, GarvaNia.ITEMS, 16);
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack heldItem = player.func_184586_b(hand);
        
        // Vérifie si le joueur a le niveau requis
        if (!canUseItem(player)) {
            if (!world.field_72995_K) {
                player.func_145747_a(new TextComponentString("§cVous n'avez pas les connaissances nécessaires pour utiliser cet item."));
            }
            // The held stack is returned unchanged, so a refused attempt never consumes or alters
            // the item.
            return new ActionResult<>(EnumActionResult.FAIL, heldItem);
        }
        
        return super.func_77659_a(world, player, hand);
    }
    
    /**
     * Vérifie si le joueur peut utiliser l'item
     */
    public boolean canUseItem(EntityPlayer player) {
        if (player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            // All three conditions must hold, so null data counts the same as any other job.
            return mpData != null && 
                   mpData.getJob() == GarvaNiaJobs.COOK && 
                   mpData.getJobLevel() >= MIN_LEVEL_TO_USE;
        }
        return false;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        
        tooltip.add("§8Une toxine mortelle rare.");
        tooltip.add("§cRéservé aux cuisiniers expérimentés (Niv. " + MIN_LEVEL_TO_USE + "+)");
        
        // world may be null for this tooltip method, so it is tested first. The player is the
        // local one from Minecraft.func_71410_x(), so the hint depends on who views the tooltip,
        // not on the stack.
        if (world != null && world.field_72995_K) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            // The local player field can be null, and canUseItem would call methods on it, so null
            // is ruled out first.
            if (player != null && canUseItem(player)) {
                tooltip.add("§7Utilisation: Combiner avec un plat en crafting");
            }
        }
    }
}
