/*
 * Server-side tile entity for a two-slot station that turns one item from input slot 0 into a
 * recipe result in output slot 1 after a 200-tick timer. While a player is using it, each update
 * counts processTime down. At zero it calls processCraft, which finds the first matching
 * ShapedPilonRecipe through a PilonRecipeAdapter, places the result and removes one input item.
 * When idle, it calls checkPendingCrafts and starts a new timer only if a recipe matches, canCraft
 * allows it and the output slot is empty. craftJustCompleted makes the idle branch skip one update
 * right after a craft.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.pilon.tileentity;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.blocks.jobs.crafting.medic.pilon.recipes.ShapedPilonRecipe;
import fr.garvania.common.craft.CraftingResult;
import fr.garvania.common.craft.IGarvaNiaCraftingInventory;
import fr.garvania.common.craft.IGarvaNiaCraftingRecipe;
import fr.garvania.common.craft.GarvaNiaCraftingTileEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

public class TileEntityPilon extends GarvaNiaCraftingTileEntity {

    private static final int PROCESS_TIME_MAX = 200; // 10 secondes
    private static final int INVENTORY_SIZE = 2;
    private static final int STATION_TYPE = 3;

    /**
     * Set on the update that finishes a craft so that the next update does nothing.
     */
    private boolean craftJustCompleted = false;

    public TileEntityPilon() {
        super(INVENTORY_SIZE);
    }

    @Override
    public void func_73660_a() {
        // Nothing happens on the client world or while no player is using the station.
        if (field_145850_b.field_72995_K || usingPlayer == null) return;

        if (processTime > 0) {
            processTime--;
            if (processTime <= 0) {
                // The flag is cleared before processCraft, so each completed craft starts with it
                // false.
                limitAlreadyReduced = false;
                processCraft();
                craftJustCompleted = true;
            }
            // The tile entity is marked changed on every countdown update, not only when a craft
            // finishes.
            func_70296_d();
        } else {
            // Consumes the flag: the first idle update after a craft returns here, so a new timer
            // can start at the earliest one update later.
            if (craftJustCompleted) {
                craftJustCompleted = false;
                return;
            }

            checkPendingCrafts();
            
            IGarvaNiaCraftingRecipe recipe = getCurrentRecipe();
            // The output slot must be empty, so a finished result has to be taken before the next
            // timer starts.
            if (recipe != null && canCraft(recipe) && func_70301_a(getOutputSlot()).func_190926_b()) {
                startCraftingProcess();
            }
        }
    }

    @Override
    public int getWidth() { return 1; }
    @Override
    public int getHeight() { return 1; }
    /**
     * The single input slot is index 0 and the output is index 1.
     */
    @Override
    public int getOutputSlot() { return 1; }

    @Override
    protected void startCraftingProcess() {
        processTime = PROCESS_TIME_MAX;
        func_70296_d();
    }

    @Override
    protected int getStationType() {
        return STATION_TYPE;
    }

    @Override
    protected IGarvaNiaCraftingRecipe getCurrentRecipe() {
        // An empty input slot returns null without scanning the recipe list.
        if (inventory.get(0).func_190926_b()) return null;

        // The first matching pilon recipe in the global recipe list wins, and each call wraps it
        // in a new adapter.
        for (IRecipe irecipe : CraftingManager.field_193380_a) {
            if (irecipe instanceof ShapedPilonRecipe) {
                ShapedPilonRecipe recipe = (ShapedPilonRecipe) irecipe;
                if (recipe.matches(this, field_145850_b)) {
                    return new PilonRecipeAdapter(recipe);
                }
            }
        }
        
        return null;
    }

    @Override
    protected void processCraft() {
        // The recipe is looked up again at completion, because the input may have changed during
        // the 200 updates.
        if (usingPlayer == null) return;

        IGarvaNiaCraftingRecipe recipe = getCurrentRecipe();
        if (recipe == null || !canCraft(recipe)) return;

        CraftingResult result = recipe.getCraftingResult(this);
        if (result.getResult().func_190926_b()) return;

        // If setOutput refuses the result, no input is consumed here; the craft count and
        // consumption list are kept in craftResult and pendingConsumptions instead.
        if (setOutput(result.getResult())) {
            // Ne consomme qu'1 item
            for (CraftingResult.ItemPosition itemPos : result.getConsumedItems()) {
                int slot = itemPos.slot;
                ItemStack stack = func_70301_a(slot);
                stack.func_190918_g(itemPos.count);
                if (stack.func_190926_b()) {
                    // A slot that reaches zero is replaced by the field_190927_a stack.
                    func_70299_a(slot, ItemStack.field_190927_a);
                }
            }

            handleSuccessfulCraft(recipe, result);
        } else {
            this.craftResult = result.getCraftCount();
            this.pendingConsumptions = result.getConsumedItems();
        }
    }

    /**
     * Exposes a ShapedPilonRecipe through IGarvaNiaCraftingRecipe, always checking and crafting
     * against the enclosing tile entity rather than the inventory argument.
     */
    private class PilonRecipeAdapter implements IGarvaNiaCraftingRecipe {
        private final ShapedPilonRecipe recipe;

        public PilonRecipeAdapter(ShapedPilonRecipe recipe) {
            this.recipe = recipe;
        }

        @Override
        public boolean matches(IGarvaNiaCraftingInventory inventory, World world) {
            return recipe.matches(TileEntityPilon.this, world);
        }

        @Override
        public int getLevelRequired() {
            return recipe.getLevelRequired();
        }

        @Override
        public int getBaseXpReward() {
            return recipe.getXpReward();
        }

        @Override
        public GarvaNiaJobs getRequiredJob() {
            return recipe.getRequiredJob();
        }

        @Override
        public CraftingResult getCraftingResult(IGarvaNiaCraftingInventory inventory) {
            ItemStack result = recipe.getCraftingResult(TileEntityPilon.this);
            if (result.func_190926_b()) {
                return new CraftingResult(ItemStack.field_190927_a, 0, new ArrayList<>());
            }

            List<CraftingResult.ItemPosition> consumedItems = new ArrayList<>();
            // Consumption is fixed at one item from slot 0, whatever the recipe lists, so an input
            // stack of 5 yields 5 separate crafts.
            ItemStack input = TileEntityPilon.this.func_70301_a(0);
            if (!input.func_190926_b()) {
                consumedItems.add(new CraftingResult.ItemPosition(0, 1));
            }

            return new CraftingResult(result, 1, consumedItems);
        }

        @Override
        public ItemStack getRecipeOutput() {
            return recipe.func_77571_b();
        }

        @Override
        public float getXpMultiplier(int stationType) {
            // XP is multiplied by 1.0 only for station type 3 and by 0.0 for any other type.
            return stationType == STATION_TYPE ? 1.0f : 0.0f;
        }
    }

    @Override
    public World func_145831_w() { return field_145850_b; }
    @Override
    public String func_70005_c_() { return "container.pilon"; }
    @Override
    public boolean func_145818_k_() { return false; }
}
