/*
 * Runs the container behind a cook's work plan: a 6x6 grid and two extra ingredient slots feed one
 * result slot, with the player's inventory and hotbar below. Each time the grid changes,
 * func_75130_a looks for the first registered IPlanDeTravailRecipe the player may craft and shows
 * its output. Taking that output by a normal click or a shift-click gives job XP, spends one daily
 * craft, and puts back into the grid any cook tool the craft removed, with one point of damage.
 * The container stays usable only while the player still qualifies as a cook with crafts left and
 * is near the block.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.container;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.recipes.IPlanDeTravailRecipe;
import fr.garvania.common.blocks.jobs.crafting.cook.plandetravail.slots.SlotPlanDeTravailOutput;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.cook.CookToolItem;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Container slot numbers used below: 0 is the result, 1-36 the grid (matrix 0-35), 37 and 38 the
 * extra slots (matrix 36 and 37), 39-65 the main inventory and 66-74 the hotbar.
 */
public class ContainerPlanDeTravail extends Container {

    private static final Logger LOGGER = LogManager.getLogger("GarvaNia Craft");

    public InventoryCrafting craftMatrix;
    public InventoryCraftResult craftResult;
    private final World world;
    private final BlockPos pos;
    private final EntityPlayer player;

    // Flag pour éviter le double traitement
    private boolean hasProcessedRecipe = false;

    public ContainerPlanDeTravail(InventoryPlayer playerInventory, World worldIn, BlockPos posIn) {
        this.world = worldIn;
        this.pos = posIn;
        this.player = playerInventory.field_70458_d;

        // The matrix holds 6 x 7 = 42 stacks, but only indices 0 to 37 get a slot here. The close
        // handler still walks all 42.
        this.craftMatrix = new InventoryCrafting(this, 6, 7);
        this.craftResult = new InventoryCraftResult();

        // Slot de résultat (0)
        this.func_75146_a(new SlotPlanDeTravailOutput(playerInventory.field_70458_d,
                craftMatrix, craftResult, 0, 143, 76));

        // Grille de craft 6x6 (1-36)
        for (int i = 0; i < 6; ++i) {
            for (int j = 0; j < 6; ++j) {
                // Example: row i=2, column j=3 maps to matrix index 3 + 12 = 15, drawn at x = 13 +
                // 54 = 67 and y = 32 + 36 = 68.
                this.func_75146_a(new Slot(craftMatrix, j + i * 6, 13 + j * 18, 32 + i * 18));
            }
        }

        // Slot supplémentaire (37)
        this.func_75146_a(new Slot(craftMatrix, 36, 13, 10));

        // Slot supplémentaire (38)
        this.func_75146_a(new Slot(craftMatrix, 37, 125, 122));

        // Inventaire du joueur (39-65)
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player inventory indices start at 9 because 0-8 are the hotbar. For example,
                // i=2, j=8 gives index 35 at x=152, y=202.
                this.func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 166 + i * 18));
            }
        }

        // Barre d'items (66-74)
        for (int i = 0; i < 9; ++i) {
            this.func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 224));
        }
    }

    @Override
    public void func_75130_a(net.minecraft.inventory.IInventory inventoryIn) {
        // Each grid change clears the flag, so the next take of the new output can be rewarded.
        this.hasProcessedRecipe = false;
        IRecipe matchingRecipe = null;
        ItemStack resultStack = ItemStack.field_190927_a;

        // Parcourt toutes les recettes pour trouver un match
        for (IRecipe recipe : CraftingManager.field_193380_a) {
            // Other recipe types are skipped, so ordinary crafting recipes never produce output on
            // this bench.
            if (recipe instanceof IPlanDeTravailRecipe) {
                IPlanDeTravailRecipe planRecipe = (IPlanDeTravailRecipe) recipe;
                IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                // With a daily limit of 0, or a job level below the recipe's requirement, no
                // recipe matches and the result slot is emptied.
                if (data != null
                        && data.getJob() == GarvaNiaJobs.COOK
                        && data.getJobLevel() >= planRecipe.getLevelRequired()
                        && data.getDailyCraftLimit() > 0
                        && planRecipe.matches(craftMatrix, world)) {
                    matchingRecipe = recipe;
                    // The first match in registry order wins, and the loop stops there.
                    resultStack = recipe.func_77572_b(craftMatrix);
                    break;
                }
            }
        }
        // An empty stack is written when nothing matched, which clears any output left from an
        // earlier grid state.
        craftResult.func_70299_a(0, resultStack);
        if (matchingRecipe != null) {
            // The click handlers read this stored recipe back to decide which rewards apply.
            craftResult.func_193056_a(matchingRecipe);
        } else {
            craftResult.func_193056_a(null);
        }
    }

    /**
     * Snapshots the cook tools in the grid, lets the parent click run, and then rewards the craft.
     * If the click took a result, any tool slot the click left empty gets its tool back with one
     * point of damage.
     */
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer playerIn) {
        // Sauvegarder les outils avec leurs dommages actuels
        java.util.Map<Integer, ItemStack> toolsBefore = new java.util.HashMap<>();

        for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
            ItemStack stack = craftMatrix.func_70301_a(i);
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                // A copy is stored so that later changes to the grid stack cannot alter the
                // snapshot.
                toolsBefore.put(i, stack.func_77946_l());
            }
        }

        // Si c'est le slot de résultat, on retient la recette (le shift-clic est traité dans func_82846_b)
        ItemStack resultBefore = craftResult.func_70301_a(0);
        IPlanDeTravailRecipe pendingRecipe = null;
        // Shift-clicks are left out because func_82846_b rewards those itself, and counting them
        // here would reward the same craft twice.
        if (slotId == 0 && clickTypeIn != ClickType.QUICK_MOVE && !hasProcessedRecipe && !resultBefore.func_190926_b()) {
            IRecipe recipe = craftResult.func_193055_i();

            if (recipe instanceof IPlanDeTravailRecipe) {
                pendingRecipe = (IPlanDeTravailRecipe) recipe;
            }
        }

        // Appelle la méthode parent (consomme les ingrédients)
        ItemStack result = super.func_184996_a(slotId, dragType, clickTypeIn, playerIn);

        // Récompense uniquement si le résultat a réellement été pris
        if (pendingRecipe != null && craftResult.func_70301_a(0) != resultBefore) {
            handleCraftCompletion(pendingRecipe);
            // Recomputes the output because the reward just lowered the daily limit. For example,
            // going from 1 to 0 clears the output.
            this.func_75130_a(this.craftMatrix);
        }

        // Si on a crafté, restaurer les outils avec dommages
        if (slotId == 0 && !result.func_190926_b()) {
            restoreToolsWithDamage(toolsBefore);
        }

        return result;
    }

    /**
     * A slot is filled only if the click left it empty. Tools already back in the grid, for
     * example after the shift-click path, are not damaged again.
     */
    private void restoreToolsWithDamage(java.util.Map<Integer, ItemStack> toolsBefore) {
        if (toolsBefore.isEmpty()) {
            return;
        }

        for (java.util.Map.Entry<Integer, ItemStack> entry : toolsBefore.entrySet()) {
            int slotIndex = entry.getKey();
            // The tool is copied again so the snapshot map itself stays unchanged.
            ItemStack toolStack = entry.getValue().func_77946_l();

            // Vérifier si le slot est vide
            if (craftMatrix.func_70301_a(slotIndex).func_190926_b()) {
                // Vérifier si c'est un outil pouvant subir des dommages
                if (toolStack.func_77973_b().func_77645_m()) {
                    // Appliquer 1 point de dommage à l'outil
                    boolean shouldBreak = false;
                    // On the server, the damage call decides breakage and also receives the
                    // player. On the client, damage is raised by hand.
                    if (player instanceof EntityPlayerMP) {
                        shouldBreak = toolStack.func_96631_a(1, player.func_70681_au(), (EntityPlayerMP) player);
                    } else {
                        // Example: damage 9 with a maximum of 10 becomes 10, and 10 >= 10 marks
                        // the tool as broken, so the slot stays empty.
                        toolStack.func_77964_b(toolStack.func_77952_i() + 1);
                        shouldBreak = toolStack.func_77952_i() >= toolStack.func_77958_k();
                    }

                    if (!shouldBreak) {
                        // L'outil n'a pas cassé, le restaurer dans la grille
                        craftMatrix.func_70299_a(slotIndex, toolStack);
                    }
                } else {
                    // Pas un outil avec dommages, mais restaurer quand même
                    craftMatrix.func_70299_a(slotIndex, toolStack);
                }
            }
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        ItemStack itemstack = ItemStack.field_190927_a;
        // The index is assumed to be a valid slot number from 0 to 74.
        Slot slot = (Slot) this.field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            // Result slot: the output goes into the inventory first, and tools are handled around
            // that merge.
            if (index == 0) {
                // Cliquer sur le résultat (slot 0)
                IRecipe recipe = craftResult.func_193055_i();

                // Sauvegarder les outils avec leurs dommages AVANT de les vider
                java.util.Map<Integer, ItemStack> toolSlots = new java.util.HashMap<>();
                // Each write to the grid calls func_75130_a again, so the result is recomputed
                // while the tools are out. That is why recipe and itemstack1 were captured
                // beforehand.
                for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
                    ItemStack stack = craftMatrix.func_70301_a(i);
                    if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                        toolSlots.put(i, stack.func_77946_l());
                        // Temporairement vider le slot
                        craftMatrix.func_70299_a(i, ItemStack.field_190927_a);
                    }
                }

                // Essayer de fusionner le résultat dans l'inventaire du joueur
                // On fait cela AVANT de restaurer les outils pour éviter de les placer si
                // l'inventaire est plein
                if (!this.func_75135_a(itemstack1, 39, 75, true)) {
                    // Échec de la fusion (inventaire plein) -> Restaurer les outils et sortir
                    for (java.util.Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                        // If the inventory is full, the tools go back untouched, and the empty
                        // return ends any shift-click repeat.
                        craftMatrix.func_70299_a(entry.getKey(), entry.getValue());
                    }
                    return ItemStack.field_190927_a;
                }

                // Only work-plan recipes give XP and spend a daily craft.
                if (recipe instanceof IPlanDeTravailRecipe) {
                    if (!hasProcessedRecipe) {
                        handleCraftCompletion((IPlanDeTravailRecipe) recipe);
                    }
                }

                // Succès -> Restaurer les outils (avec dommages)
                for (java.util.Map.Entry<Integer, ItemStack> entry : toolSlots.entrySet()) {
                    ItemStack toolStack = entry.getValue();
                    boolean shouldBreak = false;

                    // On the client, shouldBreak stays false, so tools are put back without damage
                    // and the server's result decides the real state.
                    if (toolStack.func_77973_b().func_77645_m()) {
                        if (player instanceof EntityPlayerMP) {
                            shouldBreak = toolStack.func_96631_a(1, player.func_70681_au(), (EntityPlayerMP) player);
                        }
                    }

                    // A broken tool is not put back, and its grid slot stays empty.
                    if (!shouldBreak) {
                        craftMatrix.func_70299_a(entry.getKey(), toolStack);
                    }
                }

                // Notifie le slot du changement de pile
                slot.func_75220_a(itemstack1, itemstack);

            } else if (index >= 1 && index < 39) {
                // Grid and extra slots (1-38) go to the player's inventory, slots 39 to 74.
                if (!this.func_75135_a(itemstack1, 39, 75, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (index >= 39 && index < 75) {
                // Inventory stacks go into the grid and extra slots (container slots 1-38), not
                // into the result slot.
                if (!this.func_75135_a(itemstack1, 1, 39, false)) {
                    return ItemStack.field_190927_a;
                }
            }

            if (itemstack1.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved. The empty return stops the parent from
            // repeating the shift-click.
            if (itemstack1.func_190916_E() == itemstack.func_190916_E()) {
                return ItemStack.field_190927_a;
            }

            // Runs the slot's take handling with what remains in the slot after the move.
            slot.func_190901_a(playerIn, itemstack1);
        }

        return itemstack;
    }

    /**
     * Server side only. Adds the recipe's XP, lowers the daily limit by one with a floor of zero,
     * syncs the data to the client, and sends two chat lines. Example: with a limit of 3 and a
     * reward of 20, the player sees "+20 XP" and "3 - 1 = 2" crafts left.
     */
    private void handleCraftCompletion(IPlanDeTravailRecipe recipe) {
        // Traitement uniquement côté serveur
        if (player instanceof EntityPlayerMP) {
            EntityPlayerMP playerMP = (EntityPlayerMP) player;
            IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            if (data == null) return;

            // XP
            int xp = recipe.getXpReward();
            fr.garvania.common.api.utils.PlayerUtils.addJobXpToPlayer(playerMP, xp);
            
            // Limite journalière
            int newLimit = data.getDailyCraftLimit() - 1;
            // The floor keeps the limit from going negative when it is already 0.
            data.setDailyCraftLimit(Math.max(0, newLimit));
            // Sends the new limit to the client so both sides agree on it.
            data.clientSync(playerMP);
            
            // Messages
            player.func_145747_a(new net.minecraft.util.text.TextComponentString(
                net.minecraft.util.text.TextFormatting.GREEN + "Craft réussi ! " + 
                net.minecraft.util.text.TextFormatting.GOLD + "+" + xp + " XP"
            ));
            player.func_145747_a(new net.minecraft.util.text.TextComponentString(
                net.minecraft.util.text.TextFormatting.GREEN + "Craft journalier restant : " + 
                net.minecraft.util.text.TextFormatting.GOLD + data.getDailyCraftLimit()
            ));
        }
    }

    /**
     * Matches four specific tools plus any CookToolItem. Only stacks that pass this check get
     * snapshotted and put back after a craft.
     */
    private boolean isSpecialTool(net.minecraft.item.Item item) {
        return item == ModTools.COUTEAU_CUISINE
                || item == ModTools.EMINCEUR
                || item == ModTools.FILET_DE_SOLE
                || item == ModTools.BOL_CUISINE
                || item instanceof CookToolItem;
    }

    @Override
    public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);

        // Only the server returns grid contents to the player. The client's copy of the grid is
        // simply discarded.
        if (!this.world.field_72995_K) {
            for (int i = 0; i < this.craftMatrix.func_70302_i_(); ++i) {
                ItemStack stack = this.craftMatrix.func_70301_a(i);
                if (!stack.func_190926_b()) {
                    // Each stack goes back into the player's inventory, and whatever does not fit
                    // is dropped in the world.
                    playerIn.field_71071_by.func_191975_a(this.world, stack);
                }
            }
        }
    }

    /**
     * The container stays open only for a cook with daily crafts left who is within 8 blocks of
     * the block's centre, because 64 is 8 squared. Reaching a limit of 0 therefore also ends
     * access.
     */
    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        IGarvaNiaData data = playerIn.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        return data != null
                && data.getJob() == GarvaNiaJobs.COOK
                && data.getDailyCraftLimit() > 0
                && playerIn.func_70092_e(
                        this.pos.func_177958_n() + 0.5,
                        this.pos.func_177956_o() + 0.5,
                        this.pos.func_177952_p() + 0.5) <= 64.0;
    }
}
