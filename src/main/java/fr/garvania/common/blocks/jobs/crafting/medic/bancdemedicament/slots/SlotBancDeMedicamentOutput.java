package fr.garvania.common.blocks.jobs.crafting.medic.bancdemedicament.slots;

import fr.garvania.common.items.jobs.medic.tools.MedicToolItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SlotBancDeMedicamentOutput extends SlotCrafting {
	private final EntityPlayer player;
	private final InventoryCrafting craftMatrix;
	private List<ItemStack> storedTools = new ArrayList<>();
	private List<Integer> storedToolSlots = new ArrayList<>();

	public SlotBancDeMedicamentOutput(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventoryIn,
			int slotIndex, int xPosition, int yPosition) {
		super(player, craftingInventory, inventoryIn, slotIndex, xPosition, yPosition);
		this.player = player;
		this.craftMatrix = craftingInventory;
	}

	@Override
	public boolean func_75214_a(ItemStack stack) {
		return false;
	}

	@Override
	public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
		// Avant le craft, stocker les outils spéciaux
		findAndStoreTools();

		// Exécuter le craft normal
		ItemStack result = super.func_190901_a(thePlayer, stack);
		// Whatever the crafting step left in a recorded tool slot is discarded here, so the
		// restore below always finds that slot empty and puts back exactly one copy.
		for (int slotIndex : storedToolSlots) {
			craftMatrix.func_70299_a(slotIndex, ItemStack.field_190927_a);
		}

		// Après le craft, restaurer les outils avec dégâts
		restoreToolsWithDamage();

		return result;
	}

	/**
	 * Both lists are rebuilt on every take and stay index-aligned: storedTools entry i came from
	 * grid slot storedToolSlots entry i.
	 */
	private void findAndStoreTools() {
		storedTools.clear();
		storedToolSlots.clear();

		for (int i = 0; i < craftMatrix.func_70302_i_(); i++) {
			ItemStack stack = craftMatrix.func_70301_a(i);
			if (!stack.func_190926_b() && isSpecialTool(stack.func_77973_b())) {
				// A copy is kept because the crafting step may change or empty the stack still
				// sitting in the grid.
				storedTools.add(stack.func_77946_l()); // Copie de l'outil
				storedToolSlots.add(i); // Enregistrer le slot

			}
		}
	}

	private void restoreToolsWithDamage() {
		for (int i = 0; i < storedTools.size(); i++) {
			ItemStack toolStack = storedTools.get(i).func_77946_l(); // Prendre l'outil sauvegardé
			int slotIndex = storedToolSlots.get(i); // Récupérer le slot original

			// Vérifier que le slot original est encore disponible
			ItemStack currentStack = craftMatrix.func_70301_a(slotIndex);
			// A slot that is no longer empty is left alone, so the tool is not put back there.
			if (currentStack.func_190926_b()) {
				if (toolStack.func_77973_b().func_77645_m()) {
					// Si l'outil est endommageable, appliquer des dégâts
					boolean broke = toolStack.func_96631_a(1, player.func_70681_au(),
							player instanceof EntityPlayerMP ? (EntityPlayerMP) player : null);
					// A tool that breaks from this one point of damage is dropped, leaving its
					// slot empty.
					if (!broke) {
						// Remettre l'outil seulement s'il n'est pas cassé
						craftMatrix.func_70299_a(slotIndex, toolStack);
					}
				} else {
					// Remettre l'outil sans modification s'il n'est pas endommageable
					craftMatrix.func_70299_a(slotIndex, toolStack);
				}
			}
		}
	}

	private boolean isSpecialTool(Item item) {
		return item instanceof MedicToolItem;
	}
}
