// Stand-in for Minecraft 1.12.2's net.minecraft.inventory.Container.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

/**
 * The slots a player works with through a screen. Clicks are plain: pick up / put down (left all, right half or one),
 * shift-click through transferStackInSlot, number keys swap with the hotbar, Q throws, double click gathers, drag spreads.
 */
public abstract class Container {

	/** inventoryItemStacks: last known contents, for detectAndSendChanges */
	public NonNullList<ItemStack> field_75153_a = NonNullList.<ItemStack>func_191196_a();
	/** inventorySlots */
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	/** windowId */
	public int field_75152_c;
	/** listeners */
	protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

	private int field_94535_f = -1;
	private int field_94536_g;
	private final Set<Slot> field_94537_h = new HashSet<Slot>();

	/** addSlotToContainer */
	protected Slot func_75146_a(Slot slotIn) {
		slotIn.field_75222_d = this.field_75151_b.size();
		this.field_75151_b.add(slotIn);
		this.field_75153_a.add(ItemStack.field_190927_a);
		return slotIn;
	}

	/** addListener */
	public void func_75132_a(IContainerListener listener) {
		if (this.field_75149_d.contains(listener)) {
			throw new IllegalArgumentException("Listener already listening");
		}
		this.field_75149_d.add(listener);
		listener.func_71110_a(this, this.func_75138_a());
		this.func_75142_b();
	}

	/** getInventory: the current stack of every slot */
	public NonNullList<ItemStack> func_75138_a() {
		NonNullList<ItemStack> list = NonNullList.<ItemStack>func_191196_a();
		for (Slot slot : this.field_75151_b) {
			list.add(slot.func_75211_c());
		}
		return list;
	}

	/** detectAndSendChanges: every slot that changed is sent to the listeners */
	public void func_75142_b() {
		for (int i = 0; i < this.field_75151_b.size(); ++i) {
			ItemStack current = this.field_75151_b.get(i).func_75211_c();
			ItemStack known = this.field_75153_a.get(i);
			if (!ItemStack.areItemStacksEqual(known, current)) {
				known = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
				this.field_75153_a.set(i, known);
				for (IContainerListener listener : this.field_75149_d) {
					listener.func_71111_a(this, i, known);
				}
			}
		}
	}

	/** transferStackInSlot: shift-click; none by default */
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		Slot slot = this.field_75151_b.get(index);
		return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
	}

	/** slotClick */
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
		ItemStack result = ItemStack.field_190927_a;
		InventoryPlayer inventoryplayer = player.field_71071_by;

		if (clickTypeIn == ClickType.QUICK_CRAFT) {
			return this.quickCraft(slotId, dragType, player, inventoryplayer);
		}
		if (this.field_94536_g != 0) {
			this.func_94533_d();
			return result;
		}

		if ((clickTypeIn == ClickType.PICKUP || clickTypeIn == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1)) {
			if (slotId == -999) {
				ItemStack held = inventoryplayer.getCursorStack();
				if (!held.func_190926_b()) {
					if (dragType == 0) {
						player.func_71019_a(held, true);
						inventoryplayer.setCursorStack(ItemStack.field_190927_a);
					} else {
						player.func_71019_a(held.splitStack(1), true);
					}
				}
			} else if (clickTypeIn == ClickType.QUICK_MOVE) {
				if (slotId < 0) return ItemStack.field_190927_a;
				Slot slot = this.field_75151_b.get(slotId);
				if (slot == null || !slot.func_82869_a(player)) return ItemStack.field_190927_a;
				for (ItemStack moved = this.func_82846_b(player, slotId); !moved.func_190926_b()
						&& ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = this.func_82846_b(player, slotId)) {
					result = moved.func_77946_l();
				}
			} else {
				if (slotId < 0) return ItemStack.field_190927_a;
				Slot slot = this.field_75151_b.get(slotId);
				if (slot != null) {
					ItemStack inSlot = slot.func_75211_c();
					ItemStack held = inventoryplayer.getCursorStack();
					if (!inSlot.func_190926_b()) {
						result = inSlot.func_77946_l();
					}
					if (inSlot.func_190926_b()) {
						if (!held.func_190926_b() && slot.func_75214_a(held)) {
							int n = dragType == 0 ? held.func_190916_E() : 1;
							n = Math.min(n, slot.func_178170_b(held));
							slot.func_75215_d(held.splitStack(n));
						}
					} else if (slot.func_82869_a(player)) {
						if (held.func_190926_b()) {
							int n = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
							ItemStack taken = slot.func_75209_a(n);
							inventoryplayer.setCursorStack(taken);
							if (inSlot.func_190926_b()) {
								slot.func_75215_d(ItemStack.field_190927_a);
							}
							slot.func_190901_a(player, inventoryplayer.getCursorStack());
						} else if (slot.func_75214_a(held)) {
							if (inSlot.func_77973_b() == held.func_77973_b() && inSlot.func_77960_j() == held.func_77960_j()
									&& ItemStack.func_77970_a(inSlot, held)) {
								int n = dragType == 0 ? held.func_190916_E() : 1;
								n = Math.min(n, slot.func_178170_b(held) - inSlot.func_190916_E());
								n = Math.min(n, held.func_77976_d() - inSlot.func_190916_E());
								if (n > 0) {
									held.func_190918_g(n);
									inSlot.func_190917_f(n);
								}
							} else if (held.func_190916_E() <= slot.func_178170_b(held)) {
								slot.func_75215_d(held);
								inventoryplayer.setCursorStack(inSlot);
							}
						} else if (inSlot.func_77973_b() == held.func_77973_b() && held.func_77976_d() > 1
								&& (!inSlot.getHasSubtypes() || inSlot.func_77960_j() == held.func_77960_j())
								&& ItemStack.func_77970_a(inSlot, held) && !inSlot.func_190926_b()) {
							int n = inSlot.func_190916_E();
							if (n + held.func_190916_E() <= held.func_77976_d()) {
								held.func_190917_f(n);
								inSlot = slot.func_75209_a(n);
								if (inSlot.func_190926_b()) {
									slot.func_75215_d(ItemStack.field_190927_a);
								}
								slot.func_190901_a(player, inventoryplayer.getCursorStack());
							}
						}
					}
					slot.func_75218_e();
				}
			}
		} else if (clickTypeIn == ClickType.SWAP && dragType >= 0 && dragType < 9) {
			Slot slot = this.field_75151_b.get(slotId);
			ItemStack hotbar = inventoryplayer.func_70301_a(dragType);
			ItemStack inSlot = slot.func_75211_c();
			if (!hotbar.func_190926_b() || !inSlot.func_190926_b()) {
				if (hotbar.func_190926_b()) {
					if (slot.func_82869_a(player)) {
						inventoryplayer.func_70299_a(dragType, inSlot);
						slot.func_75215_d(ItemStack.field_190927_a);
						slot.func_190901_a(player, inSlot);
					}
				} else if (inSlot.func_190926_b()) {
					if (slot.func_75214_a(hotbar)) {
						int n = slot.func_178170_b(hotbar);
						if (hotbar.func_190916_E() > n) {
							slot.func_75215_d(hotbar.splitStack(n));
						} else {
							slot.func_75215_d(hotbar);
							inventoryplayer.func_70299_a(dragType, ItemStack.field_190927_a);
						}
					}
				} else if (slot.func_82869_a(player) && slot.func_75214_a(hotbar)) {
					int n = slot.func_178170_b(hotbar);
					if (hotbar.func_190916_E() > n) {
						slot.func_75215_d(hotbar.splitStack(n));
						slot.func_190901_a(player, inSlot);
						if (!inventoryplayer.func_70441_a(inSlot)) {
							player.func_71019_a(inSlot, true);
						}
					} else {
						slot.func_75215_d(hotbar);
						inventoryplayer.func_70299_a(dragType, inSlot);
						slot.func_190901_a(player, inSlot);
					}
				}
			}
		} else if (clickTypeIn == ClickType.CLONE && player.field_71075_bZ.field_75098_d && inventoryplayer.getCursorStack().func_190926_b()
				&& slotId >= 0) {
			Slot slot = this.field_75151_b.get(slotId);
			if (slot != null && slot.func_75216_d()) {
				ItemStack copy = slot.func_75211_c().func_77946_l();
				copy.func_190920_e(copy.func_77976_d());
				inventoryplayer.setCursorStack(copy);
			}
		} else if (clickTypeIn == ClickType.THROW && inventoryplayer.getCursorStack().func_190926_b() && slotId >= 0) {
			Slot slot = this.field_75151_b.get(slotId);
			if (slot != null && slot.func_75216_d() && slot.func_82869_a(player)) {
				ItemStack thrown = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
				slot.func_190901_a(player, thrown);
				player.func_71019_a(thrown, true);
			}
		} else if (clickTypeIn == ClickType.PICKUP_ALL && slotId >= 0) {
			Slot slot = this.field_75151_b.get(slotId);
			ItemStack held = inventoryplayer.getCursorStack();
			if (!held.func_190926_b() && (slot == null || !slot.func_75216_d() || !slot.func_82869_a(player))) {
				int start = dragType == 0 ? 0 : this.field_75151_b.size() - 1;
				int step = dragType == 0 ? 1 : -1;
				for (int pass = 0; pass < 2; ++pass) {
					for (int k = start; k >= 0 && k < this.field_75151_b.size() && held.func_190916_E() < held.func_77976_d(); k += step) {
						Slot other = this.field_75151_b.get(k);
						if (other.func_75216_d() && func_94527_a(other, held, true) && other.func_82869_a(player)
								&& this.func_94530_a(held, other)) {
							ItemStack there = other.func_75211_c();
							if (pass != 0 || there.func_190916_E() != there.func_77976_d()) {
								int n = Math.min(held.func_77976_d() - held.func_190916_E(), there.func_190916_E());
								ItemStack taken = other.func_75209_a(n);
								held.func_190917_f(n);
								if (taken.func_190926_b()) {
									other.func_75215_d(ItemStack.field_190927_a);
								}
								other.func_190901_a(player, taken);
							}
						}
					}
				}
			}
			this.func_75142_b();
		}
		return result;
	}

	private ItemStack quickCraft(int slotId, int dragType, EntityPlayer player, InventoryPlayer inventoryplayer) {
		int previous = this.field_94536_g;
		this.field_94536_g = func_94532_c(dragType);
		if ((previous != 1 || this.field_94536_g != 2) && previous != this.field_94536_g) {
			this.func_94533_d();
		} else if (inventoryplayer.getCursorStack().func_190926_b()) {
			this.func_94533_d();
		} else if (this.field_94536_g == 0) {
			this.field_94535_f = func_94529_b(dragType);
			if (func_180610_a(this.field_94535_f, player)) {
				this.field_94536_g = 1;
				this.field_94537_h.clear();
			} else {
				this.func_94533_d();
			}
		} else if (this.field_94536_g == 1) {
			Slot slot = slotId >= 0 && slotId < this.field_75151_b.size() ? this.field_75151_b.get(slotId) : null;
			ItemStack held = inventoryplayer.getCursorStack();
			if (slot != null && func_94527_a(slot, held, true) && slot.func_75214_a(held)
					&& (this.field_94535_f == 2 || held.func_190916_E() > this.field_94537_h.size()) && this.func_94531_b(slot)) {
				this.field_94537_h.add(slot);
			}
		} else if (this.field_94536_g == 2) {
			if (!this.field_94537_h.isEmpty()) {
				ItemStack held = inventoryplayer.getCursorStack().func_77946_l();
				int left = inventoryplayer.getCursorStack().func_190916_E();
				for (Slot slot : this.field_94537_h) {
					ItemStack carried = inventoryplayer.getCursorStack();
					if (slot != null && func_94527_a(slot, carried, true) && slot.func_75214_a(carried)
							&& (this.field_94535_f == 2 || carried.func_190916_E() >= this.field_94537_h.size()) && this.func_94531_b(slot)) {
						ItemStack put = held.func_77946_l();
						int already = slot.func_75216_d() ? slot.func_75211_c().func_190916_E() : 0;
						func_94525_a(this.field_94537_h, this.field_94535_f, put, already);
						int max = Math.min(put.func_77976_d(), slot.func_178170_b(put));
						if (put.func_190916_E() > max) {
							put.func_190920_e(max);
						}
						left -= put.func_190916_E() - already;
						slot.func_75215_d(put);
					}
				}
				held.func_190920_e(left);
				inventoryplayer.setCursorStack(held);
			}
			this.func_94533_d();
		} else {
			this.func_94533_d();
		}
		return ItemStack.field_190927_a;
	}

	/** canMergeSlot: for double-click gathering */
	public boolean func_94530_a(ItemStack stack, Slot slotIn) {
		return true;
	}

	/** onContainerClosed: what the cursor held goes back to the player, or drops */
	public void func_75134_a(EntityPlayer playerIn) {
		InventoryPlayer inventoryplayer = playerIn.field_71071_by;
		if (!inventoryplayer.getCursorStack().func_190926_b()) {
			playerIn.func_71019_a(inventoryplayer.getCursorStack(), false);
			inventoryplayer.setCursorStack(ItemStack.field_190927_a);
		}
	}

	/** clearContainer: the inventory's stacks go back to the player */
	protected void func_193327_a(EntityPlayer playerIn, World worldIn, IInventory inventoryIn) {
		for (int i = 0; i < inventoryIn.func_70302_i_(); ++i) {
			playerIn.field_71071_by.func_191975_a(worldIn, inventoryIn.func_70304_b(i));
		}
	}

	/** onCraftMatrixChanged */
	public void func_75130_a(IInventory inventoryIn) {
		this.func_75142_b();
	}

	/** updateProgressBar */
	public void func_75137_b(int id, int data) {
	}

	/** canInteractWith */
	public abstract boolean func_75145_c(EntityPlayer playerIn);

	/** mergeItemStack: moves stack into slots [startIndex, endIndex), first onto equal stacks, then into empty slots */
	protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		boolean flag = false;
		int i = reverseDirection ? endIndex - 1 : startIndex;
		if (stack.isStackable()) {
			while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex)) {
				Slot slot = this.field_75151_b.get(i);
				ItemStack there = slot.func_75211_c();
				if (!there.func_190926_b() && there.func_77973_b() == stack.func_77973_b()
						&& (!stack.getHasSubtypes() || stack.func_77960_j() == there.func_77960_j()) && ItemStack.func_77970_a(stack, there)) {
					int total = there.func_190916_E() + stack.func_190916_E();
					int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
					if (total <= max) {
						stack.func_190920_e(0);
						there.func_190920_e(total);
						slot.func_75218_e();
						flag = true;
					} else if (there.func_190916_E() < max) {
						stack.func_190918_g(max - there.func_190916_E());
						there.func_190920_e(max);
						slot.func_75218_e();
						flag = true;
					}
				}
				i += reverseDirection ? -1 : 1;
			}
		}
		if (!stack.func_190926_b()) {
			i = reverseDirection ? endIndex - 1 : startIndex;
			while (reverseDirection ? i >= startIndex : i < endIndex) {
				Slot slot = this.field_75151_b.get(i);
				ItemStack there = slot.func_75211_c();
				if (there.func_190926_b() && slot.func_75214_a(stack)) {
					int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
					if (stack.func_190916_E() > max) {
						slot.func_75215_d(stack.splitStack(max));
					} else {
						slot.func_75215_d(stack.splitStack(stack.func_190916_E()));
					}
					slot.func_75218_e();
					flag = true;
					break;
				}
				i += reverseDirection ? -1 : 1;
			}
		}
		return flag;
	}

	/** extractDragMode */
	public static int func_94529_b(int eventButton) {
		return eventButton >> 2 & 3;
	}

	/** getDragEvent */
	public static int func_94532_c(int clickedButton) {
		return clickedButton & 3;
	}

	/** isValidDragMode: 0 spread evenly, 1 one each, 2 full stacks (creative) */
	public static boolean func_180610_a(int dragModeIn, EntityPlayer player) {
		return dragModeIn == 0 || dragModeIn == 1 || dragModeIn == 2 && player.field_71075_bZ.field_75098_d;
	}

	/** resetDrag */
	protected void func_94533_d() {
		this.field_94536_g = 0;
		this.field_94537_h.clear();
	}

	/** canAddItemToSlot */
	public static boolean func_94527_a(Slot slotIn, ItemStack stack, boolean stackSizeMatters) {
		boolean empty = slotIn == null || !slotIn.func_75216_d();
		if (!empty && ItemStack.func_179545_c(stack, slotIn.func_75211_c()) && ItemStack.func_77970_a(slotIn.func_75211_c(), stack)) {
			return slotIn.func_75211_c().func_190916_E() + (stackSizeMatters ? 0 : stack.func_190916_E()) <= stack.func_77976_d();
		}
		return empty;
	}

	/** computeStackSize: what one slot of a drag gets */
	public static void func_94525_a(Set<Slot> dragSlotsIn, int dragModeIn, ItemStack stack, int slotStackSize) {
		switch (dragModeIn) {
		case 0:
			stack.func_190920_e(stack.func_190916_E() / Math.max(1, dragSlotsIn.size()));
			break;
		case 1:
			stack.func_190920_e(1);
			break;
		case 2:
			stack.func_190920_e(stack.func_77973_b().getItemStackLimit(stack));
			break;
		default:
			break;
		}
		stack.func_190917_f(slotStackSize);
	}

	/** canDragIntoSlot */
	public boolean func_94531_b(Slot slotIn) {
		return true;
	}
}
