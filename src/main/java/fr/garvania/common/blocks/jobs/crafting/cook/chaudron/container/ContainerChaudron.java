package fr.garvania.common.blocks.jobs.crafting.cook.chaudron.container;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.blocks.jobs.crafting.cook.chaudron.recipes.IChaudronRecipe;
import fr.garvania.common.blocks.jobs.crafting.cook.chaudron.slots.SlotChaudronOutput;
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

/**
 * Container pour l'interface du Chaudron.
 * - Grille de craft de 8 slots disposés en cercle
 * - Slot output rempli une fois la cuisson terminée
 */
public class ContainerChaudron extends Container {
    
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Craft");
    
    public InventoryCrafting craftMatrix;
    public InventoryCraftResult craftResult;
    
    private final World world;
    private final BlockPos pos;
    private final EntityPlayer player;
    
    // Flag pour éviter le traitement double
    private boolean hasProcessedRecipe = false;
    
    // Simulation de cuisson
    private int cookingTime;
    private int cookingTimeTotal;
    private static final int DEFAULT_COOKING_TIME = 600;
    
    // Recette actuelle
    private IChaudronRecipe currentRecipe;
    
    public ContainerChaudron(InventoryPlayer playerInventory, World worldIn, BlockPos posIn) {
        this.world = worldIn;
        this.pos = posIn;
        this.player = playerInventory.field_70458_d;
        
        // Grille de craft 3x3
        this.craftMatrix = new InventoryCrafting(this, 3, 3);
        this.craftResult = new InventoryCraftResult();
        
        // Slots de craft (positions pour un chaudron circulaire)
        // Ligne 1
        this.func_75146_a(new Slot(this.craftMatrix, 0, 64, 12));
        this.func_75146_a(new Slot(this.craftMatrix, 1, 98, 12));
        
        // Milieu droit
        this.func_75146_a(new Slot(this.craftMatrix, 2, 114, 33));
        this.func_75146_a(new Slot(this.craftMatrix, 3, 114, 66));
        
        // Ligne 3
        this.func_75146_a(new Slot(this.craftMatrix, 4, 98, 88));
        this.func_75146_a(new Slot(this.craftMatrix, 5, 64, 88));
        
        // Milieu gauche
        this.func_75146_a(new Slot(this.craftMatrix, 6, 48, 66));
        this.func_75146_a(new Slot(this.craftMatrix, 7, 48, 33));
        
        // Output slot (au centre du chaudron)
        this.func_75146_a(new SlotChaudronOutput(playerInventory.field_70458_d, this.craftMatrix, this.craftResult, 0, 79, 47));
        
        // Inventaire du joueur (décalé vers le bas)
        int playerY = 122;
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, playerY + i * 18));
            }
        }
        
        // Hotbar (décalé vers le bas)
        playerY += 58;
        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, playerY));
        }
    }

    @Override
    public void func_75130_a(IInventory inventoryIn) {
        this.cookingTime = 0;
        this.cookingTimeTotal = 0;
        this.currentRecipe = null;
        this.hasProcessedRecipe = false;
        
        ItemStack resultStack = ItemStack.field_190927_a;
        
        for (IRecipe recipe : CraftingManager.field_193380_a) {
            if (!(recipe instanceof IChaudronRecipe)) continue;
            
            IChaudronRecipe chaudronRecipe = (IChaudronRecipe) recipe;
            
            // Vérifie le job et le niveau du joueur
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            if (mpData == null || mpData.getJob() != GarvaNiaJobs.COOK || 
                mpData.getJobLevel() < chaudronRecipe.getLevelRequired()) continue;
            
            // Vérifie la limite journalière
            if (mpData.getDailyCraftLimit() <= 0) continue;
            
            if (chaudronRecipe.matches(this.craftMatrix, this.world)) {
                resultStack = recipe.func_77572_b(this.craftMatrix);
                this.currentRecipe = chaudronRecipe;
                this.cookingTimeTotal = chaudronRecipe.getCookingTime();
                break;
            }
        }
        
        this.craftResult.func_70299_a(0, ItemStack.field_190927_a);
        
        if (this.currentRecipe != null) {
            this.craftResult.func_193056_a((IRecipe) this.currentRecipe);
        } else {
            this.craftResult.func_193056_a(null);
        }
    }
    
    @Override
    public void func_75142_b() {
        super.func_75142_b();
        
        if (this.currentRecipe != null && this.cookingTime < this.cookingTimeTotal) {
            this.cookingTime++;
            
            for (int i = 0; i < this.field_75149_d.size(); ++i) {
                this.field_75149_d.get(i).func_71112_a(this, 0, this.cookingTime);
                this.field_75149_d.get(i).func_71112_a(this, 1, this.cookingTimeTotal);
            }
            
            if (this.cookingTime >= this.cookingTimeTotal) {
                this.craftResult.func_70299_a(0, this.currentRecipe.getCraftingResult(this.craftMatrix));
            }
        }
    }
    
    @Override
    public void func_75137_b(int id, int data) {
        if (id == 0) {
            this.cookingTime = data;
        } else if (id == 1) {
            this.cookingTimeTotal = data;
        }
    }
    
    /**
     * Gère les clics sur les slots (outils de cuisine conservés après un craft).
     */
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer playerIn) {
        // Mémoriser la recette et le résultat AVANT que le craft ne détruise les items
        IChaudronRecipe recipeBefore = this.currentRecipe;
        ItemStack outputBefore = craftResult.func_70301_a(0);
        
        // Sauvegarde l'état des outils AVANT le clic
        Map<Integer, ItemStack> toolsBefore = new HashMap<>();
        for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
            ItemStack stack = craftMatrix.func_70301_a(i);
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                toolsBefore.put(i, stack.func_77946_l());
            }
        }
        
        // Appelle le super pour faire l'action par défaut
        ItemStack result = super.func_184996_a(slotId, dragType, clickTypeIn, playerIn);
        
        // XP et limite journalière seulement si le résultat a été pris (le shift-clic passe par func_82846_b)
        if (slotId == 8 && clickTypeIn != ClickType.QUICK_MOVE && recipeBefore != null && !outputBefore.func_190926_b()
                && craftResult.func_70301_a(0) != outputBefore) {
            handleCraftCompletion(recipeBefore);
            this.func_75130_a(this.craftMatrix);
        }
        
        // Si on a cliqué sur l'output (slot 8) et qu'un craft a eu lieu ET qu'on a pris l'output
        if (slotId == 8 && !result.func_190926_b()) {
            // Restaure les outils avec dégâts après le craft (comme shift-click)
            // Cela empêche les outils d'être consommés via clic normal
            restoreToolsWithDamage(toolsBefore);
        }
        
        return result;
    }
    
    /**
     * Restaure les outils dans les slots après un craft en appliquant des dégâts.
     * Utilisé par le clic sur slot pour empêcher la consommation des outils via clic normal.
     */
    private void restoreToolsWithDamage(Map<Integer, ItemStack> toolsBefore) {
        if (toolsBefore.isEmpty()) {
            return;
        }
        
        for (Map.Entry<Integer, ItemStack> entry : toolsBefore.entrySet()) {
            int slotIndex = entry.getKey();
            ItemStack toolStack = entry.getValue().func_77946_l();
            
            if (craftMatrix.func_70301_a(slotIndex).func_190926_b()) {
                if (toolStack.func_77973_b().func_77645_m()) {
                    boolean broke = false;
                    if (player instanceof EntityPlayerMP) {
                        broke = toolStack.func_96631_a(1, player.func_70681_au(), (EntityPlayerMP) player);
                    } else {
                        toolStack.func_77964_b(toolStack.func_77952_i() + 1);
                        broke = toolStack.func_77952_i() >= toolStack.func_77958_k();
                    }
                    
                    if (!broke) {
                        craftMatrix.func_70299_a(slotIndex, toolStack);
                    }
                } else {
                    craftMatrix.func_70299_a(slotIndex, toolStack);
                }
            }
        }
    }
    
    /**
     * Gère Shift-Click pour transférer les items.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        
        if (slot != null && slot.func_75216_d()) {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();
            
            // Si on clique sur l'OUTPUT (slot 8)
            if (index == 8) {
                // Récupère la recette AVANT de consommer les items
                IRecipe recipe = this.craftResult.func_193055_i();
                
                // Sauvegarde les outils spéciaux présents dans la grille
                Map<Integer, ItemStack> toolSlots = new HashMap<>();
                for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
                    ItemStack stack = craftMatrix.func_70301_a(i);
                    if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                        toolSlots.put(i, stack.func_77946_l());
                        // Retire temporairement l'outil de la grille
                        craftMatrix.func_70299_a(i, ItemStack.field_190927_a);
                    }
                }
                
                // Essaie de transférer l'item (qui consommera automatiquement les items non-spéciaux)
                if (!this.func_75135_a(itemstack1, 9, 45, true)) {
                    // Si le transfert a échoué, restaure les items spéciaux
                    for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                        craftMatrix.func_70299_a(entry.getKey(), entry.getValue());
                    }
                    return ItemStack.field_190927_a;
                }
                
                // Handle craft completion une fois l'item transféré
                if (recipe instanceof IChaudronRecipe && !this.hasProcessedRecipe) {
                    this.hasProcessedRecipe = true;
                    handleCraftCompletion((IChaudronRecipe) recipe);
                }
                
                // Applique des dégâts aux outils spéciaux : ils sont conservés mais s'usent
                for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                    ItemStack toolStack = entry.getValue();
                    boolean broke = false;
                    if (toolStack.func_77973_b().func_77645_m()) {
                        if (player instanceof EntityPlayerMP) {
                            broke = toolStack.func_96631_a(1, player.func_70681_au(), (EntityPlayerMP) player);
                        }
                    }
                    
                    // Remet l'outil dans son slot s'il n'est pas cassé
                    if (!broke) {
                        craftMatrix.func_70299_a(entry.getKey(), toolStack);
                    }
                }
                
                slot.func_75220_a(itemstack1, itemstack);
            }
            // Si on clique sur la grille de craft (0-7)
            else if (index >= 0 && index < 8) {
                // Items de la grille de craft → InventaireJoueur
                if (!this.func_75135_a(itemstack1, 9, 45, false)) {
                    return ItemStack.field_190927_a;
                }
            }
            else if (index >= 9 && index < 45) {
                // Inventaire joueur → Grille de craft
                if (!this.func_75135_a(itemstack1, 0, 8, false)) {
                    return ItemStack.field_190927_a;
                }
            }
            
            if (itemstack1.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
            
            if (itemstack1.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }
            
            slot.func_190901_a(playerIn, itemstack1);
        }
        
        return itemstack;
    }
    
    /**
     * Traite la complétion du craft (donne XP, décremente limite).
     */
    private void handleCraftCompletion(IChaudronRecipe recipe) {
        if (!(this.player instanceof EntityPlayerMP)) return;
        
        EntityPlayerMP playerMP = (EntityPlayerMP) this.player;
        IGarvaNiaData mpData = this.player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        
        if (mpData == null) return;
        
        // Donne l'XP de job
        int xpToAdd = recipe.getXpReward();
        PlayerUtils.addJobXpToPlayer(playerMP, xpToAdd);
        
        // Décrémente le craft journalier
        int newLimit = mpData.getDailyCraftLimit() - 1;
        mpData.setDailyCraftLimit(Math.max(0, newLimit));
        
        // Synchronise avec le client
        mpData.clientSync(playerMP);
        
        this.player.func_145747_a(new TextComponentString(
            TextFormatting.GREEN + "Craft réussi ! " + 
            TextFormatting.GOLD + "+" + xpToAdd + " XP"
        ));
        this.player.func_145747_a(new TextComponentString(
            TextFormatting.GREEN + "Craft journalier restant : " + 
            TextFormatting.GOLD + mpData.getDailyCraftLimit()
        ));
    }
    
    /**
     * Vérifie si un item est un outil de cuisine spécial (conservé dans la grille et usé à chaque craft).
     */
    private boolean isSpecialTool(Item item) {
        return item == ModTools.BOL_CUISINE 
                || item == ModTools.EMINCEUR 
                || item == ModTools.COUTEAU_CUISINE
                || item instanceof CookToolItem;
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);

        if (!this.world.field_72995_K) {
            for (int i = 0; i < this.craftMatrix.func_70302_i_(); ++i) {
                ItemStack stack = this.craftMatrix.func_70301_a(i);
                if (!stack.func_190926_b()) {
                    playerIn.field_71071_by.func_191975_a(this.world, stack);
                }
            }
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        // Vérifie que le joueur est cuisinier et a des crafts disponibles
        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        return mpData != null 
            && mpData.getJob() == GarvaNiaJobs.COOK
            && mpData.getDailyCraftLimit() > 0 
            && playerIn.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
    }

    public int getField(int id) {
        switch (id) {
            case 0:
                return this.cookingTime;
            case 1:
                return this.cookingTimeTotal;
            default:
                return 0;
        }
    }

    public void setField(int id, int value) {
        switch (id) {
            case 0:
                this.cookingTime = value;
                break;
            case 1:
                this.cookingTimeTotal = value;
                break;
        }
    }

    public int getFieldCount() {
        return 2;
    }
}
