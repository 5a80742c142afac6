package fr.garvania.common.blocks.jobs.crafting.medic.paillasse.container;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.recipes.IPaillasseRecipe;
import fr.garvania.common.blocks.jobs.crafting.medic.paillasse.slots.SlotPaillasseOutput;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModTools;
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

public class ContainerPaillasse extends Container {

    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Craft");
    // Grille de crafting 6x7 (6 colonnes, 7 lignes)
    public InventoryCrafting craftMatrix;
    public InventoryCraftResult craftResult;

    // World et Player pour vérifications
    private final World world;
    private final BlockPos pos;
    private final EntityPlayer player;
    // Flag pour éviter de traiter plusieurs fois le même craft
    private boolean hasProcessedRecipe = false;

    public ContainerPaillasse(InventoryPlayer playerInventory, World worldIn, BlockPos posIn) {
        this.world = worldIn;
        this.pos = posIn;
        this.player = playerInventory.field_70458_d;

        // Créer la grille de crafting 6 colonnes x 7 lignes
        this.craftMatrix = new InventoryCrafting(this, 6, 7);
        this.craftResult = new InventoryCraftResult();

        // Slot de résultat (à droite)
        // INDEX 0 dans le container
        this.func_75146_a(new SlotPaillasseOutput(
                playerInventory.field_70458_d,
                this.craftMatrix,
                this.craftResult,
                0,
                143, 76  // Position à droite, centrée verticalement
        ));

        // Grille principale (6x6 = 36 slots)
        // INDEX 1-36 dans le container
        for (int y = 0; y < 6; ++y) {
            for (int x = 0; x < 6; ++x) {
                // Example: x = 5 and y = 5 give matrix index 35 drawn at pixel (103, 122).
                this.func_75146_a(new Slot(
                        this.craftMatrix,
                        x + y * 6,
                        13 + x * 18,
                        32 + y * 18
                ));
            }
        }

        // Slot supplémentaire au-dessus de la grille
        // INDEX 37 dans le container
        this.func_75146_a(new Slot(
                this.craftMatrix,
                36,
                13, 10
        ));

        // Slot supplémentaire sous le slot résultat
        // INDEX 38 dans le container
        this.func_75146_a(new Slot(
                this.craftMatrix,
                37,
                125, 122
        ));

        // Inventaire joueur (sans la hotbar)
        // INDEX 39-65 dans le container
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Example: row 2 and col 8 give player index 8 + 18 + 9 = 35, drawn at pixel (152,
                // 202).
                this.func_75146_a(new Slot(
                        playerInventory,
                        col + row * 9 + 9,  // Index 9-35 du player inventory (saute la hotbar 0-8)
                        8 + col * 18,
                        166 + row * 18
                ));
            }
        }

        // Hotbar
        // INDEX 66-74 dans le container
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(
                    playerInventory,
                    col,  // Index 0-8 du player inventory
                    8 + col * 18,
                    224
            ));
        }
    }

    /**
     * Appelé quand la matrice change - recalcule le résultat
     */
    @Override
    public void func_75130_a(IInventory inventoryIn) {
        // Any change to the grid allows the next take of the result to count as a craft again.
        this.hasProcessedRecipe = false; // Reset le flag quand la matrice change

        // Chercher si un IPaillasseRecipe matche
        IRecipe matchingRecipe = null;
        ItemStack resultStack = ItemStack.field_190927_a;

        // Parcourir toutes les recettes
        for (IRecipe recipe : CraftingManager.field_193380_a) {
            if (recipe instanceof IPaillasseRecipe) {
                IPaillasseRecipe paillasseRecipe = (IPaillasseRecipe) recipe;

                // Vérifier les restrictions de métier, niveau et craft journalier
                IGarvaNiaData mpData = this.player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                // A player without this capability, outside the MEDIC job, below the recipe level
                // or with no crafts left sees no result.
                if (mpData != null) {
                    if (mpData.getJob() == GarvaNiaJobs.MEDIC
                            && mpData.getJobLevel() >= paillasseRecipe.getLevelRequired()
                            && mpData.getDailyCraftLimit() > 0) {

                        // Vérifier si la matrice matche
                        if (paillasseRecipe.matches(this.craftMatrix, this.world)) {
                            matchingRecipe = recipe;
                            resultStack = recipe.func_77572_b(this.craftMatrix);
                            break;
                        }
                    }
                }
            }
        }

        // Mettre à jour le résultat d'abord
        this.craftResult.func_70299_a(0, resultStack);

        // Si matchingRecipe est null, on force un reset complet
        if (matchingRecipe != null) {
            this.craftResult.func_193056_a(matchingRecipe);
        } else {
            // Reset explicit de la recette
            this.craftResult.func_193056_a(null);
        }
    }

    /**
     * Gère les clics : traite le craft sur le slot résultat et restaure les outils de la grille
     */
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer playerIn) {
        // Sauvegarder les items spéciaux dans une Map de SLOT INDEX -> ItemStack
        Map<Integer, ItemStack> toolsBefore = new java.util.HashMap<>();
        // Tools are copied before the normal click handling, because taking the result consumes
        // every grid slot, tools included.
        for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++) {
            ItemStack stack = this.craftMatrix.func_70301_a(i);
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                toolsBefore.put(i, stack.func_77946_l());
            }
        }

        // Slot 0 dans notre container est le slot résultat
        IRecipe pendingRecipe = null;
        // Only a plain click on the result slot with a result showing is tracked here.
        // Shift-clicks are left out because the shift-click handler runs the craft itself. While
        // the flag is set, a repeated click cannot queue the same craft twice.
        if (slotId == 0 && clickTypeIn != ClickType.QUICK_MOVE && !hasProcessedRecipe && !this.craftResult.func_70301_a(0).func_190926_b()) {
            IRecipe recipe = this.craftResult.func_193055_i();

            // Si c'est une IPaillasseRecipe, traiter le craft
            if (recipe instanceof IPaillasseRecipe) {
                hasProcessedRecipe = true;
                pendingRecipe = recipe;
            }
        }

        // Appeler le comportement normal de Minecraft
        ItemStack result = super.func_184996_a(slotId, dragType, clickTypeIn, playerIn);

        // Le flag est remis à zéro par le changement de matrice si le résultat a été pris
        if (pendingRecipe != null) {
            // Taking the result consumes the grid, which calls the matrix-change handler and
            // clears the flag. So a cleared flag means the craft really happened. If it is still
            // set, nothing was taken and it is reset so the next click can try again.
            if (!hasProcessedRecipe) {
                handleCraftCompletion((IPaillasseRecipe) pendingRecipe);
                // Recomputes the result after the daily limit dropped, so the last allowed craft
                // leaves the output empty.
                this.func_75130_a(this.craftMatrix);
            } else {
                hasProcessedRecipe = false;
            }
        }

        // Si on a pris un résultat, restaurer les outils
        if (slotId == 0 && !result.func_190926_b()) {
            restoreToolsWithDamage(toolsBefore);
        }

        return result;
    }

    /**
     * Restaure les outils dans leurs slots d'origine avec les dégâts appliqués
     */
    private void restoreToolsWithDamage(Map<Integer, ItemStack> toolsBefore) {
        if (toolsBefore.isEmpty()) return;

        for (Map.Entry<Integer, ItemStack> entry : toolsBefore.entrySet()) {
            int slotIndex = entry.getKey();
            // Copied again so the snapshot taken before the click is never changed.
            ItemStack toolStack = entry.getValue().func_77946_l();

            // Vérifier que le slot est maintenant vide
            if (this.craftMatrix.func_70301_a(slotIndex).func_190926_b()) {
                // Appliquer les dégâts pour les outils endommageables
                if (toolStack.func_77973_b().func_77645_m()) {
                    boolean broke = false;
                    if (this.player instanceof EntityPlayerMP) {
                        // On the server, one point of damage goes through the player-aware path.
                        // On the client the same single point is added by hand, and the tool
                        // counts as broken once damage reaches its max.
                        broke = toolStack.func_96631_a(1, this.player.func_70681_au(), (EntityPlayerMP) this.player);
                    } else {
                        toolStack.func_77964_b(toolStack.func_77952_i() + 1);
                        broke = toolStack.func_77952_i() >= toolStack.func_77958_k();
                    }

                    // Si l'outil n'est pas cassé, le remettre dans le slot
                    if (!broke) {
                        this.craftMatrix.func_70299_a(slotIndex, toolStack);
                    }
                } else {
                    // Outil non endommageable, le remettre tel quel
                    this.craftMatrix.func_70299_a(slotIndex, toolStack);
                }
            }
        }
    }

    /**
     * Gestion du shift+click - support total de tous les slots
     * IMPORTANT : On sauvegarde les outils AVANT de vider la grille
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            // Slot résultat (index 0)
            if (index == 0) {
                // CRITIQUE : Sauvegarder la recette AVANT de vider la grille !
                IRecipe recipe = this.craftResult.func_193055_i();

                // SAUVEGARDER les items spéciaux de la grille AVANT de les supprimer avec leurs slot indices
                java.util.Map<Integer, ItemStack> toolSlots = new java.util.HashMap<>();
                for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++) {
                    ItemStack stack = this.craftMatrix.func_70301_a(i);
                    if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                        toolSlots.put(i, stack.func_77946_l()); // Sauvegarder l'outil du slot i
                        this.craftMatrix.func_70299_a(i, ItemStack.field_190927_a); // Vider le slot
                    }
                }

                // Essayer de merger le résultat
                if (!this.func_75135_a(itemstack1, 39, 75, true)) {
                    // Si le merge a échoué, restaurer les outils AVEC leurs slots d'origine
                    for (java.util.Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                        this.craftMatrix.func_70299_a(entry.getKey(), entry.getValue());
                    }
                    // Returning empty stops the shift-click repeat. Tools go back unchanged, and
                    // neither XP nor the daily count moves.
                    return ItemStack.field_190927_a;
                }

                // Traiter le craft SEULEMENT si pas déjà traité
                if (recipe instanceof IPaillasseRecipe && !hasProcessedRecipe) {
                    hasProcessedRecipe = true;
                    handleCraftCompletion((IPaillasseRecipe) recipe);
                }

                // Remettre les outils dans leurs slots d'origine AVEC les dégâts appliqués
                for (java.util.Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                    ItemStack toolStack = entry.getValue();

                    // Appliquer les dégâts APRÈS le craft
                    boolean broke = false;
                    // Unlike a normal click, damage is only applied on the server here. On the
                    // client the tool goes back undamaged.
                    if (toolStack.func_77973_b().func_77645_m() && this.player instanceof EntityPlayerMP) {
                        broke = toolStack.func_96631_a(1, this.player.func_70681_au(), (EntityPlayerMP) this.player);
                    }

                    // Si l'outil n'est pas cassé, le remettre dans son slot d'origine
                    if (!broke) {
                        this.craftMatrix.func_70299_a(entry.getKey(), toolStack);
                    }
                }

                slot.func_75220_a(itemstack1, itemstack);
            }
            // Grille vers inventaire joueur
            else if (index >= 1 && index < 39) {
                if (!this.func_75135_a(itemstack1, 39, 75, false)) {
                    return ItemStack.field_190927_a;
                }
            }
            // Inventaire joueur et hotbar vers grille
            else if (index >= 39 && index < 75) {
                if (!this.func_75135_a(itemstack1, 1, 39, false)) {
                    return ItemStack.field_190927_a;
                }
            }

            if (itemstack1.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // If nothing moved, empty is returned so the shift-click loop does not repeat forever.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(playerIn, itemstack1);
        }

        return itemstack;
    }

    /**
     * Côté serveur : ajoute l'XP, décrémente les crafts journaliers et informe le joueur
     */
    private void handleCraftCompletion(IPaillasseRecipe recipe) {
        // Vérifier si on est côté serveur
        if (!(player instanceof EntityPlayerMP)) return;
        EntityPlayerMP playerMP = (EntityPlayerMP) player;

        // 1. On récupère les données du joueur
        IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (mpData == null) return;

        // 2. On ajoute l'XP
        int xpToAdd = recipe.getXpReward();
        PlayerUtils.addJobXpToPlayer(playerMP, xpToAdd);

        // 3. On décrémente le nombre de crafts restants
        int newLimit = mpData.getDailyCraftLimit() - 1;
        mpData.setDailyCraftLimit(Math.max(0, newLimit));

        // Synced before the chat messages, so the client shows the same remaining count that is
        // printed.
        mpData.clientSync(playerMP);

        // 4. Feedback chat
        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Craft réussi ! " +
                TextFormatting.GOLD + "+" + xpToAdd + " XP"));
        player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Craft journalier restant : " +
                TextFormatting.GOLD + mpData.getDailyCraftLimit()));
    }


    /**
     * Vérifie si un item est un outil "spécial" à préserver
     */
    private boolean isSpecialTool(Item item) {
        // Matches by item identity, plus any item of the medic tool class.
        return item == ModTools.SCISSORS ||
                item == ModTools.SCALPEL ||
                item == ModTools.SICKLE ||
                item == ModTools.GOLDEN_SICKLE ||
                item instanceof MedicToolItem;
    }

    /**
     * Quand le GUI se ferme, rendre les items de la grille au joueur
     */
    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);

        // Only the server gives the stacks back, so items are not duplicated on the client. Every
        // matrix index is returned, tools included.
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
        // Vérifier que le joueur peut toujours utiliser cette paillasse
        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        if (mpData == null) return false;

        // The GUI closes once the player leaves MEDIC, has no crafts left, or is more than 8
        // blocks from the block centre (squared distance 64).
        return mpData.getJob() == GarvaNiaJobs.MEDIC &&
                mpData.getDailyCraftLimit() > 0 &&
                playerIn.func_70092_e(this.pos.func_177958_n() + 0.5D, this.pos.func_177956_o() + 0.5D, this.pos.func_177952_p() + 0.5D) <= 64.0D;
    }
}
