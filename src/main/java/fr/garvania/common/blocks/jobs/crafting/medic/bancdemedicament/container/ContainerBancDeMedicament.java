package fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.container;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.recipes.IBancDeMedicamentRecipe;
import fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.slots.SlotBancDeMedicamentOutput;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;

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
 * Container pour le banc de médicament
 * Fournit les slots pour la crafting avancée médicale
 */
public class ContainerBancDeMedicament extends Container {
    
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Craft");
    public InventoryCrafting craftMatrix;
    public InventoryCraftResult craftResult;
    private final World world;
    private final BlockPos pos;
    private final EntityPlayer player;
    /**
     * Limits shift-click XP to one award per grid change. func_75130_a clears this flag on every
     * change.
     */
    private boolean hasProcessedRecipe = false;
    
    /**
     * Matrix cells: 0-35 are the 6x6 grid and 36-37 the tool slots. Cells 38-41 exist in the 6 x 7
     * matrix with no slot drawn. Container slots: 0 is the output, 1-36 the grid, 37-38 the tools,
     * 39-65 the inventory and 66-74 the hotbar. The shift-click ranges depend on this order.
     */
    public ContainerBancDeMedicament(InventoryPlayer playerInventory, World worldIn, BlockPos posIn) {
        this.world = worldIn;
        this.pos = posIn;
        this.player = playerInventory.field_70458_d;
        
        // Créer la crafting matrix
        this.craftMatrix = new InventoryCrafting(this, 6, 7);
        this.craftResult = new InventoryCraftResult();
        
        // Slot de sortie
        this.func_75146_a(new SlotBancDeMedicamentOutput(playerInventory.field_70458_d, this.craftMatrix, this.craftResult, 0, 143, 76));
        
        // Grille 6x6 pour la crafting avancée
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 6; col++) {
                // Premier slot à (13, 32), espacement de 18 pixels
                int xPos = 13 + col * 18;
                int yPos = 32 + row * 18;
                // Example: row 2, col 3 is cell 15, drawn at (67, 68).
                int slotIndex = col + row * 6;
                
                this.func_75146_a(new Slot(this.craftMatrix, slotIndex, xPos, yPos));
            }
        }
        
        // Slots pour les outils
        // Slot outil 1 à gauche (13, 10)
        this.func_75146_a(new Slot(this.craftMatrix, 36, 13, 10));
        // Slot outil 2 à droite (125, 122)
        this.func_75146_a(new Slot(this.craftMatrix, 37, 125, 122));
        
        // Slots de l'inventaire du joueur
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Player indices start at 9 because 0-8 are the hotbar.
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 166 + row * 18));
            }
        }
        
        // Slots du hotbar
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 224));
        }
    }
    
    /**
     * Rappelé quand l'inventaire change
     */
    public void func_75130_a(IInventory inventoryIn) {
        this.hasProcessedRecipe = false;
        IRecipe matchingRecipe = null;
        ItemStack resultStack = ItemStack.field_190927_a;
        
        // Chercher une recette qui matche la grille de crafting
        for (IRecipe recipe : CraftingManager.field_193380_a) {
            if (recipe instanceof IBancDeMedicamentRecipe) {
                IBancDeMedicamentRecipe bancDeMedicamentRecipe = (IBancDeMedicamentRecipe) recipe;
                // Vérifier le job, le niveau minimum et la limite quotidienne
                IGarvaNiaData mpData = (IGarvaNiaData) player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                // A recipe only counts for a medic with enough job level and at least one craft
                // left today, otherwise the output stays empty. The first matching recipe wins.
                if (mpData != null && mpData.getJob() == GarvaNiaJobs.MEDIC && 
                    mpData.getJobLevel() >= bancDeMedicamentRecipe.getLevelRequired() &&
                    mpData.getDailyCraftLimit() > 0) {
                    
                    // Vérifier si la recette matche la grille
                    if (bancDeMedicamentRecipe.matches(this.craftMatrix, this.world)) {
                        matchingRecipe = recipe;
                        resultStack = recipe.func_77572_b(this.craftMatrix);
                        break;
                    }
                }
            }
        }
        
        // The recipe is recorded with the result so a later click knows which recipe was taken. It
        // is null when nothing matched.
        this.craftResult.func_70299_a(0, resultStack);
        if (matchingRecipe != null) {
            this.craftResult.func_193056_a(matchingRecipe);
        } else {
            this.craftResult.func_193056_a(null);
        }
    }
    
    /**
     * Override pour appliquer l'XP avant le clic sur la sortie
     * et restaurer les outils avec dégats après le clic
     */
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer playerIn) {
        // Mémoriser les outils présents dans la grille avant le clic
        Map<Integer, ItemStack> toolsBefore = new HashMap<>();
        // Copies keyed by matrix cell, taken before the click can consume them.
        for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++) {
            ItemStack stack = this.craftMatrix.func_70301_a(i);
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                toolsBefore.put(i, stack.func_77946_l());
            }
        }
        
        // Mémoriser la sortie avant le clic, pour appliquer l'XP et la limite si elle est prise
        IRecipe recipeBefore = craftResult.func_193055_i();
        // Kept by reference. The check below treats the output as taken when the slot now holds a
        // different stack object.
        ItemStack outputBefore = craftResult.func_70301_a(0);
        
        // Appliquer le comportement par défaut
        ItemStack result = super.func_184996_a(slotId, dragType, clickTypeIn, playerIn);
        
        // Après un clic qui a pris la sortie, appliquer l'XP et la limite (le Shift+Clic les gère lui-même)
        if (slotId == 0 && clickTypeIn != ClickType.QUICK_MOVE && !outputBefore.func_190926_b()
                && craftResult.func_70301_a(0) != outputBefore && recipeBefore instanceof IBancDeMedicamentRecipe) {
            // Shift-click is excluded because func_82846_b awards XP itself. The grid is evaluated
            // again right after, so the lowered daily limit can empty the output.
            handleCraftCompletion((IBancDeMedicamentRecipe) recipeBefore);
            this.func_75130_a(this.craftMatrix);
        }
        
        // Remettre les outils consommés par le craft, avec 1 point de dégats
        if (slotId == 0 && !result.func_190926_b()) {
            // Only cells left empty by the click are refilled, so a tool still in place is not
            // duplicated.
            restoreToolsWithDamage(toolsBefore);
        }
        return result;
    }
    
    /**
     * Remet dans leurs slots vides les outils mémorisés, avec 1 point de dégats
     */
    private void restoreToolsWithDamage(Map<Integer, ItemStack> toolsBefore) {
        if (toolsBefore.isEmpty()) {
            return;
        }
        
        for (Map.Entry<Integer, ItemStack> entry : toolsBefore.entrySet()) {
            int slotIndex = entry.getKey();
            ItemStack toolStack = entry.getValue().func_77946_l();
            if (this.craftMatrix.func_70301_a(slotIndex).func_190926_b()) {
                if (toolStack.func_77973_b().func_77645_m()) {
                    boolean broke = false;
                    if (this.player instanceof EntityPlayerMP) {
                        // Server side, the item's own damage handling decides whether it broke.
                        broke = toolStack.func_96631_a(1, this.player.func_70681_au(), (EntityPlayerMP) this.player);
                    } else {
                        // Client side, damage is raised by hand. Example: max damage 100 and
                        // damage 99 becomes 100, counts as broken and is not put back.
                        toolStack.func_77964_b(toolStack.func_77952_i() + 1);
                        broke = toolStack.func_77952_i() >= toolStack.func_77958_k();
                    }
                    if (!broke) {
                        this.craftMatrix.func_70299_a(slotIndex, toolStack);
                    }
                    continue;
                }
                this.craftMatrix.func_70299_a(slotIndex, toolStack);
            }
        }
    }
    
    /**
     * Override pour gérer le Shift+Clic
     * - Transfère le résultat du craft dans l'inventaire
     * - Applique les dégats aux outils
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = (Slot) this.field_75151_b.get(index);
        
        if (slot != null && slot.func_75216_d()) {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();
            
            // Slot 0 = output
            if (index == 0) {
                // Read before the tools are cleared. Each change to the matrix runs func_75130_a
                // again and may replace the output and recipe.
                IRecipe recipe = (IRecipe) this.craftResult.func_193055_i();
                
                // Retirer les outils de la grille avant le crafting
                Map<Integer, ItemStack> toolSlots = new HashMap<>();
                for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++) {
                    ItemStack stack = this.craftMatrix.func_70301_a(i);
                    if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                        toolSlots.put(i, stack.func_77946_l());
                        this.craftMatrix.func_70299_a(i, ItemStack.field_190927_a);
                    }
                }
                
                // Transférer l'output dans l'inventaire (39-75), en partant de la fin
                if (!this.func_75135_a(itemstack1, 39, 75, true)) {
                    // Si ça n'a pas fonctionné, restaurer l'état avant
                    for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                        // Nothing was moved, so the tools go back without damage.
                        this.craftMatrix.func_70299_a(entry.getKey(), entry.getValue());
                    }
                    return ItemStack.field_190927_a;
                }
                
                // Appliquer le XP
                if (recipe instanceof IBancDeMedicamentRecipe && !hasProcessedRecipe) {
                    hasProcessedRecipe = true;
                    handleCraftCompletion((IBancDeMedicamentRecipe) recipe);
                }
                
                // Restaurer les outils avec 1 point de dégats
                for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                    ItemStack toolStack = entry.getValue();
                    boolean broke = false;
                    // Only the server damages tools here. On the client they come back unchanged.
                    if (toolStack.func_77973_b().func_77645_m() && this.player instanceof EntityPlayerMP) {
                        broke = toolStack.func_96631_a(1, this.player.func_70681_au(), (EntityPlayerMP) this.player);
                    }
                    if (!broke) {
                        this.craftMatrix.func_70299_a(entry.getKey(), toolStack);
                    }
                }
                
                slot.func_75220_a(itemstack1, itemstack);
            }
            
            // Transfert entre grille et inventaire
            else if (index >= 1 && index < 39) {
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
            
            // Returning empty when nothing moved stops vanilla's shift-click loop. That loop keeps
            // calling this method while the output still holds the same item.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }
            
            slot.func_190901_a(playerIn, itemstack1);
        }
        
        return itemstack;
    }
    
    /**
     * Applique les dommages aux outils dans la crafting matrix
     */
    private void applyToolDamage() {
        for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++) {
            ItemStack stack = this.craftMatrix.func_70301_a(i);
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                if (this.player instanceof EntityPlayerMP) {
                    stack.func_96631_a(1, this.player.func_70681_au(), 
                        (EntityPlayerMP) this.player);
                }
            }
        }
    }
    
    /**
     * Logique après la complétion d'un craft
     */
    private void handleCraftCompletion(IBancDeMedicamentRecipe recipe) {
        // Ne déclencher que côté serveur
        if (!(this.player instanceof EntityPlayerMP)) {
            // Only the server awards XP and lowers the limit, so each craft counts once.
            return;
        }
        
        EntityPlayerMP playerMP = (EntityPlayerMP) this.player;
        IGarvaNiaData mpData = (IGarvaNiaData) this.player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (mpData == null) {
            return;
        }
        
        // Ajouter XP du job côté SERVEUR
        int baseXp = recipe.getBaseXpReward();
        int bonusXp = recipe.getXpBonus(2);
        // Example: base 10 and bonus 5 show "+15 XP (+5 bonus)". With no bonus the parenthesis is
        // left out.
        int totalXp = baseXp + bonusXp;
        PlayerUtils.addJobXpToPlayer(playerMP, totalXp);
        
        // Décrémenter la limite quotidienne côté SERVEUR
        int newLimit = mpData.getDailyCraftLimit() - 1;
        // Clamped so the limit never goes below 0.
        mpData.setDailyCraftLimit(Math.max(0, newLimit));
        // Sent to the client so its own job checks see the new limit.
        mpData.clientSync(playerMP);
        
        // Message avec XP et crafts restants côté SERVEUR
        StringBuilder message = new StringBuilder();
        message.append(TextFormatting.GREEN).append("Craft réussi ! ");
        message.append(TextFormatting.GOLD).append("+").append(totalXp).append(" XP");
        
        if (bonusXp > 0) {
            message.append(TextFormatting.GREEN).append(" (")
                   .append(TextFormatting.GOLD).append("+").append(bonusXp)
                   .append(" ").append(TextFormatting.GREEN).append("bonus)");
        }
        
        player.func_145747_a(new TextComponentString(message.toString()));
        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Craft journalier restant : " + TextFormatting.GOLD + mpData.getDailyCraftLimit()));
    }
    
    /**
     * Indique si l'objet est un outil médical
     */
    private boolean isSpecialTool(Item item) {
        return item instanceof MedicToolItem;
    }
    
    /**
     * Ferme le container et rend les items de la grille au joueur
     */
    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);
        
        // Server only. Every matrix cell, tools and the undrawn cells included, goes back to the
        // player, and what doesn't fit is dropped in the world.
        if (!this.world.field_72995_K) {
            // Rendre les items de la grille au joueur
            for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++) {
                ItemStack stack = this.craftMatrix.func_70301_a(i);
                if (!stack.func_190926_b()) {
                    playerIn.field_71071_by.func_191975_a(this.world, stack);
                }
            }
        }
    }
    
    /**
     * Vérifie que le joueur peut encore utiliser le banc
     */
    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        IGarvaNiaData mpData = (IGarvaNiaData) playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        // The bench closes once the daily limit reaches 0 or the job changes. It also closes
        // beyond 8 blocks from the block centre, since 64 is the squared distance.
        return mpData != null && 
               mpData.getJob() == GarvaNiaJobs.MEDIC &&
               mpData.getDailyCraftLimit() > 0 &&
               playerIn.func_70092_e((double) this.pos.func_177958_n() + 0.5D, (double) this.pos.func_177956_o() + 0.5D, (double) this.pos.func_177952_p() + 0.5D) <= 64.0D;
    }
}
