/*
 * Output slot of the cauldron's crafting grid that keeps cooking tools in the grid instead of
 * using them up. Before the normal take logic runs, each grid slot holding a tool is copied and
 * its index is recorded. After the superclass consumes the ingredients, those slots are refilled
 * from the copies, each damaged by one point if the item can take damage. The two lists are
 * rebuilt on every take.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.chaudron.slots;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModTools;
import fr.garvania.common.items.jobs.cook.CookToolItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlotChaudronOutput extends SlotCrafting {
    private final EntityPlayer player;
    private final InventoryCrafting craftMatrix;
    private List<ItemStack> storedTools = new ArrayList<>();
    private List<Integer> storedToolSlots = new ArrayList<>();

    public SlotChaudronOutput(EntityPlayer player, InventoryCrafting craftMatrix, IInventory inventoryIn, int slotIndex, int xPosition, int yPosition) {
        super(player, craftMatrix, inventoryIn, slotIndex, xPosition, yPosition);
        this.player = player;
        this.craftMatrix = craftMatrix;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
        this.findAndStoreTools();

        ItemStack result = super.func_190901_a(thePlayer, stack);

        // Clearing these slots discards whatever the superclass left in them, so the restore below
        // works only from the copies taken before the craft.
        for (int slotIndex : this.storedToolSlots) {
            this.craftMatrix.func_70299_a(slotIndex, ItemStack.field_190927_a);
        }

        this.restoreToolsWithDamage();

        return result;
    }

    /**
     * The lists stay parallel: entry i of the tools list was copied from the grid index stored at
     * entry i of the slot list.
     */
    private void findAndStoreTools() {
        this.storedTools.clear();
        this.storedToolSlots.clear();

        for (int i = 0; i < this.craftMatrix.func_70302_i_(); i++) {
            ItemStack stack = this.craftMatrix.func_70301_a(i);
            if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
                this.storedTools.add(stack.func_77946_l());
                this.storedToolSlots.add(i);
            }
        }
    }

    private void restoreToolsWithDamage() {
        for (int i = 0; i < this.storedTools.size(); i++) {
            // Copied again so the damage call never changes the stored snapshot.
            ItemStack toolStack = this.storedTools.get(i).func_77946_l();
            int slotIndex = this.storedToolSlots.get(i);

            ItemStack currentStack = this.craftMatrix.func_70301_a(slotIndex);
            if (currentStack.func_190926_b()) {
                if (toolStack.func_77973_b().func_77645_m()) {
                    boolean broke = toolStack.func_96631_a(1, this.player.func_70681_au(),
                            this.player instanceof EntityPlayerMP ? (EntityPlayerMP) this.player : null);
                    // A tool that breaks from this damage is not put back, so its slot stays
                    // empty.
                    if (!broke) {
                        this.craftMatrix.func_70299_a(slotIndex, toolStack);
                    }
                } else {
                    this.craftMatrix.func_70299_a(slotIndex, toolStack);
                }
            }
        }
    }

    /**
     * A tool is recognised either by being one of three specific items or by being an instance of
     * the cooking tool class.
     */
    private boolean isSpecialTool(Item item) {
        return item == ModTools.BOL_CUISINE
                || item == ModTools.EMINCEUR
                || item == ModTools.COUTEAU_CUISINE
                || item instanceof CookToolItem;
    }
}
