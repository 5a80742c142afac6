/*
 * Holds one crafting outcome: the output stack, how many crafts it covers, and which slots lose
 * how many items.
 */
package fr.garvania.common.craft;

import java.util.List;

import net.minecraft.item.ItemStack;

public class CraftingResult {
	
			private final ItemStack result;
		    /**
		     * Zero marks an empty outcome in both recipe base classes.
		     */
		    private final int craftCount;
		    private final List<ItemPosition> consumedItems;
		    
		    public CraftingResult(ItemStack result, int craftCount, List<ItemPosition> consumedItems) {
			        this.result = result;
			        this.craftCount = craftCount;
			        this.consumedItems = consumedItems;
    }
    
    public ItemStack getResult() {
        return result;
    }
    
    public int getCraftCount() {
        return craftCount;
    }
    
    public List<ItemPosition> getConsumedItems() {
        return consumedItems;
    }

    /**
     * Pairs an inventory slot index with the number of items to remove from that slot.
     */
    public static class ItemPosition {
   

		    public final int slot;
		    public final int count;
		
		    public ItemPosition(int slot, int count) {
		        this.slot = slot;
		        this.count = count;
        }
    }
}
