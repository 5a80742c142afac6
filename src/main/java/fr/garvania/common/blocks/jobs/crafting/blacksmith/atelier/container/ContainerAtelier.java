/*
 * Pairs a 6x7 crafting inventory (36 grid cells plus two specialised cells) with an output slot
 * and the player's inventory. Whenever the matrix changes, the output is rebuilt from the first
 * registered IAtelierRecipe that the player's blacksmith data permits. Taking the output by click
 * or shift-click grants job XP, lowers the daily craft limit and syncs it. Tool items go back into
 * the grid afterwards, damageable ones one point worse, unless they break. On close, the server
 * hands matrix contents back to the player, and the container reports itself usable only for a
 * blacksmith with crafts left within 8 blocks.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.container;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.recipes.IAtelierRecipe;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.atelier.slots.SlotAtelierOutput;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.blacksmith.BlacksmithToolItem;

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
 * Container pour l'Atelier du Forgeron
 * 75 slots total : 1 output (index 0) + 36 grille craft (indices 1-36)
 * + 2 slots spécialisés (indices 37-38) + inventaire joueur (39-74)
 */
public class ContainerAtelier extends Container {
    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Craft");

    /**
     * A 6 wide by 7 high matrix: cells 0-35 are the grid in row-major order and cells 36 and 37
     * are the two specialised slots.
     */
    public InventoryCrafting craftMatrix;
    public InventoryCraftResult craftResult;
    private final World world;
    private final BlockPos pos;
    private final EntityPlayer player;

    /**
     * Cleared each time func_75130_a re-evaluates the matrix, and set by the shift-click path just
     * before it awards progression, so that path awards it at most once per evaluation.
     */
    private boolean hasProcessedRecipe = false;

    public ContainerAtelier(InventoryPlayer playerInventory, World worldIn, BlockPos posIn) {
        this.world = worldIn;
        this.pos = posIn;
        this.player = playerInventory.field_70458_d;
        // Width 6 times height 7 gives 42 cells, of which only indices 0 to 37 get a Slot below.
        this.craftMatrix = new InventoryCrafting(this, 6, 7);
        this.craftResult = new InventoryCraftResult();

        // Slot 0: Résultat de l'Atelier
        this.func_75146_a(new SlotAtelierOutput(playerInventory.field_70458_d, craftMatrix, craftResult, 0, 143, 76));

        // Slots 1-36: Grille 6x6
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                // Row-major cell index, e.g. row 2, column 3 gives cell 15, drawn at x 67, y 68.
                this.func_75146_a(new Slot(craftMatrix, j + i * 6, 13 + j * 18, 32 + i * 18));
            }
        }

        // Slots 37-38: Slots Spécialisés (Matrice indices 36 et 37)
        this.func_75146_a(new Slot(craftMatrix, 36, 13, 10)); // Slot Spécialisé 1
        this.func_75146_a(new Slot(craftMatrix, 37, 125, 122)); // Slot Spécialisé 2

        // Slots 39-74: Inventaire Joueur
        for (int k = 0; k < 3; ++k) {
            for (int i1 = 0; i1 < 9; ++i1) {
                // Main inventory indices 9-35 become container slots 39-65; k=0, i1=0 maps
                // inventory index 9 to slot 39.
                this.func_75146_a(new Slot(playerInventory, i1 + k * 9 + 9, 8 + i1 * 18, 166 + k * 18));
            }
        }

        // Slots hotbar
        for (int l = 0; l < 9; ++l) {
            // Hotbar indices 0-8 become container slots 66-74.
            this.func_75146_a(new Slot(playerInventory, l, 8 + l * 18, 224));
        }
    }

    @Override
    public void func_75130_a(IInventory inventoryIn) {
        // Any matrix change reopens the shift-click guard for the new result.
        this.hasProcessedRecipe = false;

        IRecipe matchingRecipe = null;
        ItemStack resultStack = ItemStack.field_190927_a;

        // Scans the whole recipe registry and stops at the first Atelier recipe that passes every
        // check, so registry order decides between overlapping recipes.
        for (IRecipe recipe : CraftingManager.field_193380_a) {
            if (!(recipe instanceof IAtelierRecipe)) {
                continue;
            }

            IAtelierRecipe atelierRecipe = (IAtelierRecipe) recipe;

            // The player must be a blacksmith at or above the recipe level with at least one daily
            // craft left; otherwise no recipe can match and the output stays empty.
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            if (mpData != null
                    && mpData.getJob() == GarvaNiaJobs.BLACKSMITH
                    && mpData.getJobLevel() >= atelierRecipe.getLevelRequired()
                    && mpData.getDailyCraftLimit() > 0) {

                if (atelierRecipe.matches(this.craftMatrix, world)) {
                    matchingRecipe = recipe;
                    resultStack = recipe.func_77572_b(this.craftMatrix);
                    break;
                }
            }
        }

        // The output is always overwritten, so an empty stack clears a stale result.
        this.craftResult.func_70299_a(0, resultStack);

        if (matchingRecipe != null) {
            // Records the recipe on the result inventory, where the click handlers read it back
            // with func_193055_i.
            this.craftResult.func_193056_a(matchingRecipe);
        } else {
            this.craftResult.func_193056_a(null);
        }
    }

    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer playerIn) {
        // Copies of every tool in the matrix, keyed by matrix index, are taken before the super
        // call consumes ingredients.
        Map<Integer, ItemStack> toolsBefore = new HashMap<>();
        for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++) {
            ItemStack stack = this.craftMatrix.func_70301_a(i);
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                toolsBefore.put(i, stack.func_77946_l());
            }
        }

        // Mémoriser la recette et le résultat AVANT que le craft ne détruise les items
        IRecipe recipeBefore = craftResult.func_193055_i();
        // Kept by reference: if slot 0 afterwards holds a different object, the result was taken.
        ItemStack outputBefore = craftResult.func_70301_a(0);

        ItemStack result = super.func_184996_a(slotId, dragType, clickTypeIn, playerIn);

        // Traiter l'XP et la limite journalière uniquement si le résultat a bien été pris
        if (slotId == 0 && clickTypeIn != ClickType.QUICK_MOVE && !outputBefore.func_190926_b()
                && craftResult.func_70301_a(0) != outputBefore && recipeBefore instanceof IAtelierRecipe) {
            // Shift-clicks are excluded because func_82846_b handles their progression. The rescan
            // that follows lets the new limit take effect, e.g. a limit of 1 drops to 0 and the
            // output empties.
            handleCraftCompletion((IAtelierRecipe) recipeBefore);
            this.func_75130_a(this.craftMatrix);
        }

        if (slotId == 0 && !result.func_190926_b()) {
            // Only a slot-0 click that produced a stack restores tools.
            restoreToolsWithDamage(toolsBefore);
        }

        return result;
    }

    /**
     * Restituer les outils, endommagés s'ils sont endommageables
     */
    private void restoreToolsWithDamage(Map<Integer, ItemStack> toolsBefore) {
        // Nothing was snapshotted, so there is nothing to restore.
        if (toolsBefore.isEmpty()) {
            return;
        }

        for (Map.Entry<Integer, ItemStack> entry : toolsBefore.entrySet()) {
            int slotIndex = entry.getKey();
            ItemStack toolStack = entry.getValue().func_77946_l();

            // Only cells the craft emptied are refilled; a cell that still holds something keeps
            // it and the snapshot is dropped.
            if (this.craftMatrix.func_70301_a(slotIndex).func_190926_b()) {
                if (toolStack.func_77973_b().func_77645_m()) {
                    boolean broke = false;

                    if (this.player instanceof EntityPlayerMP) {
                        // func_96631_a returns true once the stack is broken; a broken tool is not
                        // put back.
                        broke = toolStack.func_96631_a(1, player.func_70681_au(), (EntityPlayerMP) player);
                    } else {
                        // Fallback pour les non-joueurs MP
                        toolStack.func_77964_b(toolStack.func_77952_i() + 1);
                        // Adds one damage and counts the tool as broken at max damage, e.g. max 64
                        // and damage 63 becomes 64 and breaks.
                        broke = toolStack.func_77952_i() >= toolStack.func_77958_k();
                    }

                    if (!broke) {
                        this.craftMatrix.func_70299_a(slotIndex, toolStack);
                    }
                } else {
                    // Non-damageable tools return unchanged.
                    this.craftMatrix.func_70299_a(slotIndex, toolStack);
                }
            }
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        // Index follows the slot layout: 0 output, 1-38 matrix, 39-74 player.
        Slot slot = (Slot) this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            if (index == 0) {
                // Gestion spéciale pour le Slot de Résultat de l'Atelier (Index 0)
                IRecipe recipe = craftResult.func_193055_i();
                Map<Integer, ItemStack> toolSlots = new HashMap<>();

                // Identifier les outils AVANT de les retirer
                for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
                    ItemStack stack = craftMatrix.func_70301_a(i);
                    if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                        // Tools are lifted out of the grid before the merge and kept by matrix
                        // index, so they can be put back either way.
                        toolSlots.put(i, stack.func_77946_l());
                        craftMatrix.func_70299_a(i, ItemStack.field_190927_a);
                    }
                }

                // Tentative d'ajout à l'inventaire du joueur
                if (!this.func_75135_a(itemstack1, 39, 75, true)) {
                    // Échec (inventaire plein) : Remettre les outils
                    for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                        // The merge into slots 39-74, filled from the hotbar end, failed, so tools
                        // return undamaged and nothing moves.
                        craftMatrix.func_70299_a(entry.getKey(), entry.getValue());
                    }
                    return ItemStack.field_190927_a;
                }

                // Déclencher la progression
                if (recipe instanceof IAtelierRecipe && !hasProcessedRecipe) {
                    // Set before awarding so a repeated call in the same evaluation cannot award
                    // again.
                    hasProcessedRecipe = true;
                    handleCraftCompletion((IAtelierRecipe) recipe);
                }

                // Succès : appliquer dommages ou consommer si MAX
                for (Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                    ItemStack toolStack = entry.getValue();
                    boolean broke = false;

                    // Damage applies only to damageable tools of a server-side player; all others
                    // go back unchanged.
                    if (toolStack.func_77973_b().func_77645_m() && this.player instanceof EntityPlayerMP) {
                        broke = toolStack.func_96631_a(1, player.func_70681_au(), (EntityPlayerMP) player);
                    }

                    if (!broke) {
                        // A broken tool leaves its cell empty.
                        craftMatrix.func_70299_a(entry.getKey(), toolStack);
                    }
                }

                slot.func_75220_a(itemstack1, itemstack);

            } else if (index >= 1 && index < 39) {
                // Matrix and specialised slots (1-38) move into the player inventory (39-74).
                if (!this.func_75135_a(itemstack1, 39, 75, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (index >= 39 && index < 75) {
                // Player inventory moves into the matrix slots 1-38; the output slot is never a
                // target since the range starts at 1.
                if (!this.func_75135_a(itemstack1, 1, 39, false)) {
                    return ItemStack.field_190927_a;
                }
            }

            if (itemstack1.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // No items moved, so an empty stack is returned to stop further transfer.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            slot.func_190901_a(playerIn, itemstack1);
        }

        return itemstack;
    }
    private void applyToolDamage() {
        for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
            ItemStack stack = craftMatrix.func_70301_a(i);
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                if (player instanceof EntityPlayerMP) {
                    stack.func_96631_a(1, player.func_70681_au(), (EntityPlayerMP) player);
                }
            }
        }
    }

    private void handleCraftCompletion(IAtelierRecipe recipe) {
        // Progression is applied only for a server-side player; client copies return at once.
        if (!(player instanceof EntityPlayerMP)) {
            return;
        }

        EntityPlayerMP playerMP = (EntityPlayerMP) player;
        IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        if (mpData == null) {
            return;
        }

        // Ajouter l'XP
        int xpToAdd = recipe.getXpReward();
        // Uses the base getXpReward value, without any station bonus.
        PlayerUtils.addJobXpToPlayer(playerMP, xpToAdd);

        // Réduire la limite locale
        int newLimit = mpData.getDailyCraftLimit() - 1;
        // Clamped so the limit never goes below zero, e.g. 0 minus 1 is stored as 0.
        mpData.setDailyCraftLimit(Math.max(0, newLimit));

        // Synchroniser le client
        mpData.clientSync(playerMP);

        // Messages
        player.func_145747_a(new TextComponentString(
                TextFormatting.GREEN + "Craft réussi ! " + TextFormatting.GOLD + "+" + xpToAdd + " XP"
        ));
        // Reads the limit after the decrement, so the message shows the new count.
        player.func_145747_a(new TextComponentString(
                TextFormatting.GREEN + "Craft journalier restant : " + TextFormatting.GOLD + mpData.getDailyCraftLimit()
        ));
    }

    /**
     * Vérifie si un item est un outil spécial pour l'Atelier.
     * Spécifie explicitement Marteau, Pince et Scissors + tout BlacksmithToolItem
     */
    private boolean isSpecialTool(Item item) {
        // Any BlacksmithToolItem counts, alongside the three named tools.
        return item == ModTools.MARTEAU ||
                item == ModTools.PINCE ||
                item == ModTools.SCISSORS ||
                (item instanceof BlacksmithToolItem);
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);
        // Only the server returns items, so the client copy does not duplicate them.
        if (!this.world.field_72995_K) { // Côté serveur uniquement
            for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++) {
                ItemStack stack = this.craftMatrix.func_70301_a(i);
                if (!stack.func_190926_b()) {
                    // Each non-empty matrix cell, the specialised cells included, goes back
                    // through placeItemBackInInventory.
                    playerIn.field_71071_by.func_191975_a(this.world, stack);
                }
            }
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        IGarvaNiaData mpData = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

        // 64.0 is a squared distance, so the player must stay within 8 blocks of the block centre;
        // the job and daily-limit checks match those in func_75130_a.
        return mpData != null
                && mpData.getJob() == GarvaNiaJobs.BLACKSMITH
                && mpData.getDailyCraftLimit() > 0
                && playerIn.func_70092_e(this.pos.func_177958_n() + 0.5, this.pos.func_177956_o() + 0.5, this.pos.func_177952_p() + 0.5) <= 64.0;
    }
}
