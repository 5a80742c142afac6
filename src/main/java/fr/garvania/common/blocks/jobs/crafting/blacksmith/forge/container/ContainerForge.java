/*
 * Runs the blacksmith forge crafting screen. A 6x7 crafting matrix feeds one result slot, and each
 * matrix change re-runs a recipe search that also checks the player's job, job level and remaining
 * daily crafts. Taking the result by click or shift-click awards job XP, spends one daily craft
 * and syncs the client through handleCraftCompletion. Blacksmith tools in the grid are copied
 * before a take and written back with one point of damage rather than being used up.
 * currentRecipe, written by the matrix-change handler, is the state the two take paths read to
 * know which recipe was crafted.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.container;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.recipes.ForgeRecipeManager;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.recipes.IForgeRecipe;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.forge.slots.SlotForgeOutput;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.recipes.AtelierToForgeAdapter;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.recipes.ShapelessAtelierToForgeAdapter;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.blacksmith.BlacksmithToolItem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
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

public class ContainerForge extends Container {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Craft");
    /**
     * Passed to getXpBonus so each recipe can grant an extra XP amount specific to this station.
     */
    private static final int STATION_TYPE = 2; // Type de station Forge
    
    /**
     * Holds 42 stacks (6 by 7), but the slots below expose only matrix indices 0 to 37: 36 grid
     * cells plus two extra cells.
     */
    public InventoryCrafting craftMatrix;
    public InventoryCraftResult craftResult;
    private final World world;
    private final BlockPos pos;
    private final EntityPlayer player;
    /**
     * Guards the shift-click path so one recipe match pays out at most once; it is cleared each
     * time the matrix is re-evaluated.
     */
    private boolean hasProcessedRecipe = false;
    /**
     * Recipe found by the last matrix evaluation, or null when nothing matched; the click and
     * shift-click handlers read it to award XP.
     */
    private IForgeRecipe currentRecipe;

    public ContainerForge(InventoryPlayer playerInventory, World worldIn, BlockPos posIn) {
        this.world = worldIn;
        this.pos = posIn;
        this.player = playerInventory.field_70458_d;
        // The matrix is created with this container as its listener, so writes to it call back
        // into func_75130_a and recompute the result.
        this.craftMatrix = new InventoryCrafting(this, 6, 7);
        this.craftResult = new InventoryCraftResult();
        
        // 0 - Slot de résultat
        this.func_75146_a(new SlotForgeOutput(playerInventory.field_70458_d, craftMatrix, craftResult, 0, 143, 76));
 
  
        // Layout principal de la Forge:
        // Grid 6x6 (36 slots): slots 1-36 aux positions x:13, y:32
        // Slots d'inventaire: ligne supérieure (y:166), ligne du bas (y:224)
        
        // 1-36 - Grille de craft (6x6)
        for (int j = 0; j < 6; ++j) {
            for (int k = 0; k < 6; ++k) {
                // Grid cell k in row j maps to matrix index k + j*6. For example, j=2, k=3 gives
                // index 15, drawn at x=67, y=68. Container slot numbers run 1 to 36 in the same
                // order.
                this.func_75146_a(new Slot(craftMatrix, k + j * 6, 13 + k * 18, 32 + j * 18));
            }
        }
        
        // 37 - Slot supplémentaire en haut à gauche
        this.func_75146_a(new Slot(craftMatrix, 36, 13, 10));
        
        // 38 - Slot supplémentaire en bas à droite
        this.func_75146_a(new Slot(craftMatrix, 37, 125, 122));
        
        // Slots de l'inventaire du joueur (3 rangées x 9 colonnes): y:166
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Main inventory rows use player inventory indices 9 to 35 and become container
                // slots 39 to 65. For example, i=1, j=4 gives index 22 at x=80, y=184.
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 166 + i * 18));
            }
        }
        
        // Barre d'outils du joueur (y:224)
        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0 to 8 become container slots 66 to 74. The shift-click ranges 39 to
            // 75 and 1 to 39 depend on this exact order.
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 224));
        }
    }

    /**
     * Picks the first matching recipe in a fixed priority: registered IForgeRecipe entries, then
     * shaped adapters, then shapeless adapters. Each candidate is skipped unless the player has
     * the data capability, is a blacksmith, meets the recipe's level and still has at least one
     * daily craft. So a player with zero daily crafts sees an empty output even for a valid
     * layout.
     */
    @Override
    public void func_75130_a(IInventory inventoryIn) {
        // Réinitialiser le flag de traitement
        hasProcessedRecipe = false;
        
        IForgeRecipe recipe = null;
        // Stays empty when no candidate passes, which clears the output slot below.
        ItemStack result = ItemStack.field_190927_a;
        
        // Initialiser les adapters si nécessaire
        ForgeRecipeManager.initializeAdapters();
        
        // Chercher dans les recettes de forge natives d'abord
        for (IRecipe checkRecipe : CraftingManager.field_193380_a) {
            if (checkRecipe instanceof IForgeRecipe) {
                IForgeRecipe forgeRecipe = (IForgeRecipe) checkRecipe;
                
                // Vérifier le niveau du joueur et les craft journaliers
                IGarvaNiaData mpData = player.getCapability(
                    GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                
                if (mpData != null && 
                    mpData.getJob() == GarvaNiaJobs.BLACKSMITH &&
                    mpData.getJobLevel() >= forgeRecipe.getLevelRequired() &&
                    mpData.getDailyCraftLimit() > 0) {
                    
                    if (forgeRecipe.matches(craftMatrix, world)) {
                        recipe = forgeRecipe;
                        // The result is built from the current matrix, not a cached output, so
                        // ingredient data on the stacks can affect it.
                        result = checkRecipe.func_77572_b(craftMatrix);
                        break;
                    }
                }
            }
        }
        
        // Si aucune recette native trouvée, chercher dans les recettes d'atelier adaptées
        if (recipe == null) {
            // Chercher dans les recettes shaped adaptées
            for (AtelierToForgeAdapter adapter : 
                 ForgeRecipeManager.getShapedAdaptedRecipes()) {
                
                // The capability is looked up again for every adapter, so job data changed during
                // the loop is seen by later candidates.
                IGarvaNiaData mpData = player.getCapability(
                    GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                
                if (mpData != null && 
                    mpData.getJob() == GarvaNiaJobs.BLACKSMITH &&
                    mpData.getJobLevel() >= adapter.getLevelRequired() &&
                    mpData.getDailyCraftLimit() > 0) {
                    
                    if (adapter.matches(craftMatrix, world)) {
                        recipe = adapter;
                        result = adapter.getCraftingResult(craftMatrix);
                        break;
                    }
                }
            }
            
            // Si toujours pas de recette, chercher dans les shapeless adaptées
            if (recipe == null) {
                // Only reached when neither registered recipes nor shaped adapters matched, so a
                // shaped match always wins over a shapeless one.
                for (ShapelessAtelierToForgeAdapter adapter : 
                     ForgeRecipeManager.getShapelessAdaptedRecipes()) {
                    
                    IGarvaNiaData mpData = player.getCapability(
                        GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                    
                    if (mpData != null && 
                        mpData.getJob() == GarvaNiaJobs.BLACKSMITH &&
                        mpData.getJobLevel() >= adapter.getLevelRequired() &&
                        mpData.getDailyCraftLimit() > 0) {
                        
                        if (adapter.matches(craftMatrix, world)) {
                            recipe = adapter;
                            result = adapter.getCraftingResult(craftMatrix);
                            break;
                        }
                    }
                }
            }
        }
        
        // Placer le résultat dans le slot de sortie
        craftResult.func_70299_a(0, result);
        
        // Définir la recette actuelle dans le craftResult pour la gestion des XP
        if (recipe != null) {
            this.currentRecipe = recipe;
        } else {
            this.currentRecipe = null;
        }
    }
    
    /**
     * Wraps the default click handling to award XP when the result is taken and to give back tools
     * the craft removed from the grid. The tool snapshot and the pre-click recipe and output must
     * be captured before super runs, because the take changes both the matrix and currentRecipe.
     */
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer playerIn) {
        // Sauvegarder les outils avant l'interaction
        Map<Integer, ItemStack> toolsBefore = new HashMap<>();
        for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
            ItemStack stack = craftMatrix.func_70301_a(i);
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                toolsBefore.put(i, stack.func_77946_l());
            }
        }
        
        // Mémoriser la recette et le résultat AVANT que le craft ne détruise les items
        IForgeRecipe recipeBefore = this.currentRecipe;
        // Kept by reference. After the click, the comparison below treats a different object in
        // the result slot as proof that the output was taken.
        ItemStack outputBefore = craftResult.func_70301_a(0);
        
        ItemStack result = super.func_184996_a(slotId, dragType, clickTypeIn, playerIn);
        
        // XP et limite journalière seulement si le résultat a été pris (le shift-clic passe par func_82846_b)
        if (slotId == 0 && clickTypeIn != ClickType.QUICK_MOVE && !outputBefore.func_190926_b()
                && craftResult.func_70301_a(0) != outputBefore && recipeBefore != null) {
            // Uses the recipe from before the click, since the recomputation right after may
            // already have replaced currentRecipe. The recomputation refreshes the output from the
            // remaining ingredients and the reduced daily limit.
            handleCraftCompletion(recipeBefore);
            this.func_75130_a(this.craftMatrix);
        }
        
        // Si on a pris le résultat, restaurer et endommager les outils
        if (slotId == 0 && !result.func_190926_b()) {
            // Runs for any take from the output, shift-click included. It only fills matrix cells
            // that are now empty, so tools the shift-click path already put back are not
            // duplicated.
            restoreToolsWithDamage(toolsBefore);
        }
        
        return result;
    }
    
    /**
     * Puts each saved tool copy back into its original cell if that cell was emptied, after
     * applying one point of wear. A copy that breaks is not restored, so the tool is gone.
     */
    private void restoreToolsWithDamage(Map<Integer, ItemStack> toolsBefore) {
        if (toolsBefore.isEmpty()) {
            return;
        }
        
        // Restaurer les outils avec des dégâts
        for (Map.Entry<Integer, ItemStack> entry : toolsBefore.entrySet()) {
            int slotIndex = entry.getKey();
            ItemStack toolStack = entry.getValue().func_77946_l();
            ItemStack currentStack = craftMatrix.func_70301_a(slotIndex);
            
            if (currentStack.func_190926_b()) {
                // Endommager l'outil si c'est possible
                if (toolStack.func_77973_b().func_77645_m()) {
                    boolean shouldBreak = false;
                    
                    if (player instanceof EntityPlayerMP) {
                        // Server players use the stack's own damage routine, which receives the
                        // player's random source and reports whether the stack broke.
                        shouldBreak = toolStack.func_96631_a(1, player.func_70681_au(), 
                                                                 (EntityPlayerMP) player);
                    } else {
                        // Pour les autres types de players, utiliser une méthode alternative
                        toolStack.func_77964_b(toolStack.func_77952_i() + 1);
                        // Wear is applied by hand here. For example, a tool at damage 99 of a
                        // maximum of 100 reaches 100 and counts as broken.
                        shouldBreak = toolStack.func_77952_i() >= toolStack.func_77958_k();
                    }
                    
                    if (!shouldBreak) {
                        craftMatrix.func_70299_a(slotIndex, toolStack);
                    }
                } else {
                    // Pas damageable, restaurer tel quel
                    craftMatrix.func_70299_a(slotIndex, toolStack);
                }
            }
        }
    }

    /**
     * Shift-click handling. Output goes to the player's inventory (39 to 74), grid cells 1 to 38
     * go to the inventory, and inventory stacks go to the grid.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        
        if (slot != null && slot.func_75216_d()) {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();
            
            if (index == 0) {
                // Prendre le résultat
                IForgeRecipe recipe = this.currentRecipe;
                
                // Préserver les outils
                Map<Integer, ItemStack> toolSlots = new HashMap<>();
                for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
                    ItemStack stack = craftMatrix.func_70301_a(i);
                    if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                        toolSlots.put(i, stack.func_77946_l());
                        // Tools are lifted out of the matrix before the output is moved. If the
                        // move fails, they are put back unchanged.
                        craftMatrix.func_70299_a(i, ItemStack.field_190927_a);
                    }
                }
                
                // The reverse flag fills from slot 74 downward, so the hotbar is tried before the
                // main inventory.
                if (!this.func_75135_a(itemstack1, 39, 75, true)) {
                    // Remettre les outils si l'échec
                    for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                        craftMatrix.func_70299_a(entry.getKey(), entry.getValue());
                    }
                    return ItemStack.field_190927_a;
                }
                
                // The instanceof test also rejects a null recipe, so nothing is awarded when no
                // recipe was recorded.
                if (recipe instanceof IForgeRecipe && !hasProcessedRecipe) {
                    hasProcessedRecipe = true;
                    handleCraftCompletion((IForgeRecipe) recipe);
                }
                
                // Réinitialiser les outils avec des dégâts
                for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                    ItemStack toolStack = entry.getValue();
                    boolean shouldRemove = false;
                    
                    // Only server players wear tools on this path; other player types get their
                    // tools back undamaged.
                    if (toolStack.func_77973_b().func_77645_m() && player instanceof EntityPlayerMP) {
                        shouldRemove = toolStack.func_96631_a(1, player.func_70681_au(), 
                                                                  (EntityPlayerMP) player);
                    }
                    
                    if (!shouldRemove) {
                        craftMatrix.func_70299_a(entry.getKey(), toolStack);
                    }
                }
                
                // Notifies the output slot of how many items were moved, using the stack before
                // and after the merge.
                slot.func_75220_a(itemstack1, itemstack);
            } else if (index >= 1 && index < 39) {
                // De la grille vers l'inventaire
                if (!this.func_75135_a(itemstack1, 39, 75, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (index >= 39 && index < 75) {
                // De l'inventaire vers la grille
                if (!this.func_75135_a(itemstack1, 1, 39, false)) {
                    return ItemStack.field_190927_a;
                }
            }
            
            if (itemstack1.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
            
            // An unchanged count means nothing moved. Returning empty here stops the repeated
            // shift-click handling from looping.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }
            
            // Called last, after tools are back in the matrix.
            slot.func_190901_a(playerIn, itemstack1);
        }
        
        return itemstack;
    }

    /**
     * Gère la fin du craft dans la forge
     */
    private void handleCraftCompletion(IForgeRecipe recipe) {
        // Only server-side players earn XP or spend daily crafts; on the client this does nothing.
        if (!(player instanceof EntityPlayerMP)) {
            return;
        }
        
        EntityPlayerMP playerMP = (EntityPlayerMP) player;
        IGarvaNiaData mpData = player.getCapability(
            GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        
        if (mpData == null) {
            return;
        }
        
        // Calculer l'XP total (base + bonus pour Forge)
        int baseXp = recipe.getBaseXpReward();
        int xpBonus = recipe.getXpBonus(STATION_TYPE);
        // For example, a base of 10 and a forge bonus of 5 give 15, shown as "+15 XP (+5 bonus)".
        int totalXp = baseXp + xpBonus;
        
        // Ajouter l'XP au joueur
        PlayerUtils.addJobXpToPlayer(playerMP, totalXp);
        
        // Décrémenter les crafts journaliers et synchroniser le client
        int newLimit = mpData.getDailyCraftLimit() - 1;
        // Clamped so the limit never goes below zero, even when this runs with the limit already
        // at zero.
        mpData.setDailyCraftLimit(Math.max(0, newLimit));
        mpData.clientSync(playerMP);
        
        // Afficher un message avec l'XP gagné
        StringBuilder message = new StringBuilder();
        message.append(TextFormatting.GREEN).append("Craft réussi ! ");
        message.append(TextFormatting.GOLD).append("+").append(totalXp).append(" XP");
        
        if (xpBonus > 0) {
            // Montrer le bonus séparément
            message.append(TextFormatting.GREEN).append(" (")
                   .append(TextFormatting.GOLD).append("+").append(xpBonus)
                   .append(" ").append(TextFormatting.GREEN).append("bonus)");
        }
        
        // The message below reads the limit after the decrement, so it shows the crafts left.
        player.func_145747_a(new TextComponentString(message.toString()));
        
        // Afficher l'information sur le craft journalier
        player.func_145747_a(new TextComponentString(
            TextFormatting.GREEN + "Craft journalier restant : " + 
            TextFormatting.GOLD + mpData.getDailyCraftLimit()));
    }
    

    /**
     * Vérifie si un item est un outil spécial qui doit être préservé
     */
    private boolean isSpecialTool(Item item) {
        // Matches three specific tool items by identity, every BlacksmithToolItem subclass, and
        // one vanilla item. Stacks of these are the ones copied and written back around a take.
        return item == ModTools.MARTEAU || item == ModTools.PINCE || item == ModTools.SCISSORS ||
               item instanceof BlacksmithToolItem || item == Items.field_151131_as;
    }
    
    /**
     * On the server, every non-empty matrix stack is returned to the player's inventory. The
     * output slot is not returned, so an untaken result is simply dropped from the screen.
     */
    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);
        
        if (!this.world.field_72995_K) {
            // Vider la grille et rendre les items au joueur
            for (int i = 0; i < craftMatrix.func_70302_i_(); ++i) {
                ItemStack stack = craftMatrix.func_70301_a(i);
                if (!stack.func_190926_b()) {
                    playerIn.field_71071_by.func_191975_a(this.world, stack);
                }
            }
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        IGarvaNiaData mpData = playerIn.getCapability(
            GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        
        // Besides the distance check (64 squared means within 8 blocks of the block's centre), the
        // player must still be a blacksmith with daily crafts left. Once the last daily craft is
        // spent, this returns false and the screen is no longer usable.
        return mpData != null &&
               mpData.getJob() == GarvaNiaJobs.BLACKSMITH &&
               mpData.getDailyCraftLimit() > 0 &&
               playerIn.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5) <= 64.0;
    }
}
