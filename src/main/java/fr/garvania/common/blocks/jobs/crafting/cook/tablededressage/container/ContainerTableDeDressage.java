/*
 * Container for a cook's dressing table: a 6 by 6 grid plus two extra grid slots, one output slot
 * and the player's inventory, open only to cooks who still have daily crafts left. Every grid
 * change searches the crafting registry for the first dressing-table recipe the player's job level
 * allows that matches, and puts its result in the output. Taking the output, by click or
 * shift-click, grants job XP, uses up one daily craft, syncs and messages the player, while
 * cooking tools in the grid stay with one point of wear. hasProcessedRecipe keeps one result from
 * being completed twice and is reset on every grid change.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.tablededressage.container;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.blocks.jobs.crafting.cook.tablededressage.recipes.ITableDeDressageRecipe;
import fr.garvania.common.blocks.jobs.crafting.cook.tablededressage.slots.SlotTableDeDressageOutput;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.cook.CookToolItem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ContainerTableDeDressage extends Container
{
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Craft");
    
    public InventoryCrafting craftMatrix;
    public InventoryCraftResult craftResult;
    private final World world;
    private final BlockPos pos;
    private final EntityPlayer player;
    /**
     * Set by the shift-click path once a craft is completed; cleared each time func_75130_a
     * recomputes the output.
     */
    private boolean hasProcessedRecipe = false;
    
    public ContainerTableDeDressage(InventoryPlayer playerInventory, World worldIn, BlockPos posIn)
    {
        this.world = worldIn;
        this.pos = posIn;
        this.player = playerInventory.field_70458_d;
        // 6 by 7 gives 42 matrix indices; slots are added below for indices 0 to 37.
        this.craftMatrix = new InventoryCrafting(this, 6, 7);
        this.craftResult = new InventoryCraftResult();
        
        // Container slot 0 is the output; the shift-click ranges below rely on this order.
        this.func_75146_a(new SlotTableDeDressageOutput(playerInventory.field_70458_d, this.craftMatrix, this.craftResult, 0, 143, 76));
        
        for (int row = 0; row < 6; ++row)
        {
            for (int col = 0; col < 6; ++col)
            {
                // Matrix indices 0 to 35 become container slots 1 to 36, laid out on an 18-pixel
                // pitch.
                this.func_75146_a(new Slot(this.craftMatrix, col + row * 6, 13 + col * 18, 32 + row * 18));
            }
        }
        
        // Matrix index 36 becomes container slot 37, and index 37 on the next line becomes slot
        // 38.
        this.func_75146_a(new Slot(this.craftMatrix, 36, 13, 10));
        
        this.func_75146_a(new Slot(this.craftMatrix, 37, 125, 122));
        
        for (int row = 0; row < 3; ++row)
        {
            for (int col = 0; col < 9; ++col)
            {
                // Player inventory indices 9 to 35 become container slots 39 to 65.
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 166 + row * 18));
            }
        }
        
        for (int col = 0; col < 9; ++col)
        {
            // Hotbar indices 0 to 8 become container slots 66 to 74, so the player's side spans 39
            // to 74.
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 224));
        }
    }
    
    @Override
    public void func_75130_a(IInventory inventoryIn)
    {
        // Any grid change means a fresh result that has not been completed yet.
        this.hasProcessedRecipe = false;
        IRecipe matchingRecipe = null;
        ItemStack resultStack = ItemStack.field_190927_a;
        
        for (IRecipe recipe : CraftingManager.field_193380_a)
        {
            if (recipe instanceof ITableDeDressageRecipe)
            {
                ITableDeDressageRecipe tableDeDressageRecipe = (ITableDeDressageRecipe) recipe;
                
                IGarvaNiaData mpData = this.player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                // A recipe is considered only for a cook at or above its level with at least one
                // daily craft left; a level 3 cook skips a recipe that needs level 5, and with no
                // match the output is emptied.
                if (mpData != null && mpData.getJob() == GarvaNiaJobs.COOK && 
                    mpData.getJobLevel() >= tableDeDressageRecipe.getLevelRequired() &&
                    mpData.getDailyCraftLimit() > 0)
                {
                    if (tableDeDressageRecipe.matches(this.craftMatrix, this.world))
                    {
                        matchingRecipe = recipe;
                        resultStack = recipe.func_77572_b(this.craftMatrix);
                        // The first match in registry order wins.
                        break;
                    }
                }
            }
        }
        
        // Written even when empty, so a stale output disappears once the grid no longer matches.
        this.craftResult.func_70299_a(0, resultStack);
        
        if (matchingRecipe != null)
        {
            this.craftResult.func_193056_a(matchingRecipe);
        }
        else
        {
            this.craftResult.func_193056_a(null);
        }
    }
    
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, net.minecraft.inventory.ClickType clickTypeIn, EntityPlayer playerIn)
    {
        // Copies of the tools in the grid, keyed by matrix index, taken before super can consume
        // them.
        Map<Integer, ItemStack> toolsBefore = new HashMap<>();
        
        for (int i = 0; i < craftMatrix.func_70302_i_(); i++)
        {
            ItemStack stack = craftMatrix.func_70301_a(i);
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b()))
            {
                toolsBefore.put(i, stack.func_77946_l());
            }
        }
        
        ItemStack resultBefore = this.craftResult.func_70301_a(0);
        IRecipe recipeBefore = this.craftResult.func_193055_i();
        boolean processedBefore = this.hasProcessedRecipe;
        
        ItemStack result = super.func_184996_a(slotId, dragType, clickTypeIn, playerIn);
        
        // A plain take from the output: not a shift-click (that path is handled in func_82846_b),
        // not already completed, there was a result, and the output slot now holds a different
        // stack object than before the click.
        if (slotId == 0 && clickTypeIn != ClickType.QUICK_MOVE && !processedBefore && !resultBefore.func_190926_b()
            && this.craftResult.func_70301_a(0) != resultBefore && recipeBefore instanceof ITableDeDressageRecipe)
        {
            this.handleCraftCompletion((ITableDeDressageRecipe) recipeBefore);
            // Recomputed after completion, because the daily limit just dropped and may now rule
            // out every recipe.
            this.func_75130_a(this.craftMatrix);
        }
        
        // Tools are only restored when the click on the output actually returned a stack.
        if (slotId == 0 && !result.func_190926_b())
        {
            restoreToolsWithDamage(toolsBefore);
        }
        
        return result;
    }
    
    private void restoreToolsWithDamage(Map<Integer, ItemStack> toolsBefore)
    {
        // Only slots left empty are refilled, so a tool still in place is neither duplicated nor
        // worn twice.
        if (toolsBefore.isEmpty()) return;
        
        for (Map.Entry<Integer, ItemStack> entry : toolsBefore.entrySet())
        {
            int slotIndex = entry.getKey();
            ItemStack toolStack = entry.getValue().func_77946_l();
            
            ItemStack currentStack = craftMatrix.func_70301_a(slotIndex);
            
            if (currentStack.func_190926_b())
            {
                if (toolStack.func_77973_b().func_77645_m())
                {
                    boolean broke = false;
                    
                    if (this.player instanceof EntityPlayerMP)
                    {
                        // On the server the damage call applies the wear and reports whether the
                        // tool broke.
                        broke = toolStack.func_96631_a(1, this.player.func_70681_au(), (EntityPlayerMP)this.player);
                    }
                    else
                    {
                        // Elsewhere the damage is raised by hand and the tool counts as broken
                        // once it reaches its maximum; with maximum 50 and damage 49 it becomes 50
                        // and is not put back.
                        toolStack.func_77964_b(toolStack.func_77952_i() + 1);
                        broke = toolStack.func_77952_i() >= toolStack.func_77958_k();
                    }
                    
                    if (!broke)
                    {
                        craftMatrix.func_70299_a(slotIndex, toolStack);
                    }
                }
                else
                {
                    craftMatrix.func_70299_a(slotIndex, toolStack);
                }
            }
        }
    }
    
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        
        if (slot != null && slot.func_75216_d())
        {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();
            
            if (index == 0)
            {
                // Read before the merge, because moving the output can change the grid and the
                // recipe.
                net.minecraft.item.crafting.IRecipe recipe = this.craftResult.func_193055_i();
                
                boolean alreadyProcessed = this.hasProcessedRecipe;
                // Tools are lifted out of the grid and held here while the result moves into the
                // player's inventory.
                Map<Integer, ItemStack> toolSlots = new HashMap<>();
                for (int i = 0; i < craftMatrix.func_70302_i_(); i++)
                {
                    ItemStack stack = craftMatrix.func_70301_a(i);
                    if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b()))
                    {
                        toolSlots.put(i, stack.func_77946_l());
                        craftMatrix.func_70299_a(i, ItemStack.field_190927_a);
                    }
                }
                
                // Merges into container slots 39 to 74 in reverse order, so the hotbar fills
                // first.
                if (!this.func_75135_a(itemstack1, 39, 75, true))
                {
                    for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet())
                    {
                        // When nothing could move, the tools go back unworn and no craft is
                        // completed.
                        craftMatrix.func_70299_a(entry.getKey(), entry.getValue());
                    }
                    return ItemStack.field_190927_a;
                }
                
                if (recipe instanceof ITableDeDressageRecipe && !alreadyProcessed)
                {
                    this.hasProcessedRecipe = true;
                    // The flag is set first so this result cannot be completed again by a later
                    // check.
                    this.handleCraftCompletion((ITableDeDressageRecipe) recipe);
                }
                
                for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet())
                {
                    ItemStack toolStack = entry.getValue();
                    boolean broke = false;
                    
                    // Tools wear only on the server; elsewhere they are put back unchanged.
                    if (toolStack.func_77973_b().func_77645_m() && this.player instanceof EntityPlayerMP)
                    {
                        broke = toolStack.func_96631_a(1, this.player.func_70681_au(), (EntityPlayerMP)this.player);
                    }
                    
                    if (!broke)
                    {
                        craftMatrix.func_70299_a(entry.getKey(), toolStack);
                    }
                }
                
                slot.func_75220_a(itemstack1, itemstack);
            }
            else if (index >= 1 && index < 39)
            {
                if (!this.func_75135_a(itemstack1, 39, 75, false))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if (index >= 39 && index < 75)
            {
                if (!this.func_75135_a(itemstack1, 1, 39, false))
                {
                    return ItemStack.field_190927_a;
                }
            }
            
            if (itemstack1.func_190926_b())
            {
                slot.func_75215_d(ItemStack.field_190927_a);
            }
            else
            {
                slot.func_75218_e();
            }
            
            // An unchanged count means nothing moved; returning an empty stack stops the
            // shift-click from repeating.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E())
            {
                return ItemStack.field_190927_a;
            }
            
            slot.func_190901_a(playerIn, itemstack1);
        }
        
        return itemstack;
    }
    
    private void handleCraftCompletion(ITableDeDressageRecipe recipe)
    {
        // XP, the daily limit and the sync all run on the server only.
        if (!(this.player instanceof EntityPlayerMP))
        {
            return;
        }
        
        EntityPlayerMP playerMP = (EntityPlayerMP) this.player;
        IGarvaNiaData mpData = this.player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        
        if (mpData == null)
        {
            return;
        }
        
        int xpToAdd = recipe.getXpReward();
        PlayerUtils.addJobXpToPlayer(playerMP, xpToAdd);
        
        int newLimit = mpData.getDailyCraftLimit() - 1;
        // Clamped so the limit never drops below zero; at 1 it becomes 0, after which func_75145_c
        // closes the table and no recipe is offered.
        mpData.setDailyCraftLimit(Math.max(0, newLimit));
        
        // Pushes the new limit to the client.
        mpData.clientSync(playerMP);
        
        this.player.func_145747_a(new net.minecraft.util.text.TextComponentString(
            net.minecraft.util.text.TextFormatting.GREEN + "Craft réussi ! " + 
            net.minecraft.util.text.TextFormatting.GOLD + "+" + xpToAdd + " XP"));
        
        this.player.func_145747_a(new net.minecraft.util.text.TextComponentString(
            net.minecraft.util.text.TextFormatting.GREEN + "Craft journalier restant : " + 
            net.minecraft.util.text.TextFormatting.GOLD + mpData.getDailyCraftLimit()));
    }
    
    private boolean isSpecialTool(Item item)
    {
        return item == ModTools.COUTEAU_CUISINE 
            || item == ModTools.EMINCEUR 
            || item == ModTools.FILET_DE_SOLE
            || item == ModTools.BOL_CUISINE
            || (item instanceof CookToolItem);
    }
    
    @Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);
        
        // On the server, every non-empty grid stack is handed back to the closing player's
        // inventory.
        if (!this.world.field_72995_K)
        {
            for (int i = 0; i < this.craftMatrix.func_70302_i_(); ++i)
            {
                ItemStack stack = this.craftMatrix.func_70301_a(i);
                if (!stack.func_190926_b())
                {
                    playerIn.field_71071_by.func_191975_a(this.world, stack);
                }
            }
        }
    }
    
    @Override
    public boolean func_75145_c(EntityPlayer playerIn)
    {
        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // Only players whose job is cook may keep the table open.
        if (mpData == null || mpData.getJob() != GarvaNiaJobs.COOK)
        {
            return false;
        }
        
        if (mpData.getDailyCraftLimit() <= 0)
        {
            return false;
        }
        
        // Squared distance to the block centre, so 64 allows up to 8 blocks; a player 9 blocks
        // away gets 81 and the table closes.
        return playerIn.func_70092_e((double)this.pos.func_177958_n() + 0.5D, (double)this.pos.func_177956_o() + 0.5D, (double)this.pos.func_177952_p() + 0.5D) <= 64.0D;
    }
}
