/*
 * Runs a three-slot cutting board: slot 0 holds the ingredient, slot 1 the tool and slot 2 the
 * output. On the server, each tick with an ingredient present and no cut running, it picks a
 * player (the current user, or else the nearest player within 10 blocks) and checks that player's
 * job data. It then looks up the recipe for ingredient and tool, and if the output fits it starts
 * a 200-tick cut, spending the tool and keeping a copy of it in toolInUse. When cookTime reaches
 * totalCookTime, decoupeItem checks everything again, fills slot 2, gives job XP, lowers the daily
 * craft limit and removes one ingredient. The four timers are exposed as ids 0 to 3 for GUI sync.
 */
package fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.tileentity;

import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.BlockPlancheADecouper;
import fr.garvania.common.blocks.jobs.crafting.cook.plancheadecouper.recipes.PlancheADecouperRecipes;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModTools;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileEntityPlancheADecouper extends TileEntity implements IInventory, ITickable {

	/**
	 * Slot order matters: the tick logic, getItemDecoupeTime on load and the slot validity check
	 * all address slots by index.
	 */
	private NonNullList<ItemStack> inventory = NonNullList.<ItemStack>func_191197_a(3, ItemStack.field_190927_a);
	private String customName;
	/**
	 * Ticks left in the current cut, lowered every tick; any value above zero means a cut is
	 * running.
	 */
	private int decoupeTime;
	/**
	 * Length the current cut started with, for display: 200 for an accepted tool and 0 otherwise.
	 */
	private int currentDecoupeTime;
	/**
	 * Counts up while a cut runs and goes back to 0 when the cut completes or the board is idle.
	 */
	private int cookTime;
	private int totalCookTime;
	/**
	 * Set when the inventory is opened and when a damageable tool is spent; the nearest-player
	 * lookup is used only while this is null.
	 */
	private EntityPlayer currentUser;
	/**
	 * Copy of the tool taken when a cut starts, so the recipe still matches at the end even if
	 * slot 1 was emptied or damaged meanwhile.
	 */
	private ItemStack toolInUse = ItemStack.field_190927_a;
	// Le joueur déjà averti pour le contenu actuel de la planche (un message, pas un par tick)
	private EntityPlayer warnedPlayer;

	@Override
	public String func_70005_c_() {
		// Uses the custom name if one is set, else the translation key.
		return this.func_145818_k_() ? this.customName : "container.plancheadecouper";
	}

	@Override
	public boolean func_145818_k_() {
		return this.customName != null && !this.customName.isEmpty();
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setCurrentUser(EntityPlayer player) {
		this.currentUser = player;
	}

	@Override
	public ITextComponent func_145748_c_() {
		return this.func_145818_k_()
				? new TextComponentString(this.func_70005_c_())
				: new TextComponentTranslation(this.func_70005_c_(), new Object[0]);
	}

	@Override
	public int func_70302_i_() {
		return this.inventory.size();
	}

	@Override
	public boolean func_191420_l() {
		for (ItemStack itemstack : this.inventory) {
			if (!itemstack.func_190926_b()) {
				return false;
			}
		}

		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return this.inventory.get(index);
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		return ItemStackHelper.func_188382_a(this.inventory, index, count);
	}

	@Override
	public ItemStack func_70304_b(int index) {
		return ItemStackHelper.func_188383_a(this.inventory, index);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		ItemStack itemstack = this.inventory.get(index);
		// flag is true when the new non-empty stack matches the stack already in the slot; only a
		// non-matching stack in slot 0 resets progress below.
		boolean flag = !stack.func_190926_b() && stack.func_77969_a(itemstack)
				&& ItemStack.func_77970_a(stack, itemstack);
		this.inventory.set(index, stack);
		// Any slot change lets the next job or tool check warn again.
		this.warnedPlayer = null;

		// The stored stack is the same object, so capping it here also caps the slot.
		if (stack.func_190916_E() > this.func_70297_j_()) {
			stack.func_190920_e(this.func_70297_j_());
		}

		// A new ingredient restarts cookTime toward getCookTime's total; decoupeTime is left
		// running.
		if (index == 0 && index + 1 == 1 && !flag) {
			ItemStack itemstack1 = this.inventory.get(index + 1);
			this.totalCookTime = this.getCookTime(stack, itemstack1);
			this.cookTime = 0;
			this.func_70296_d();
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		// Rebuilds the list at three empty slots so slots absent from the tag load as empty.
		this.inventory = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(compound, this.inventory);
		this.decoupeTime = compound.func_74762_e("DecoupeTime");
		this.cookTime = compound.func_74762_e("CookTime");
		this.totalCookTime = compound.func_74762_e("TotalCookTime");
		// Not saved; it is derived again from the tool in slot 1.
		this.currentDecoupeTime = getItemDecoupeTime(this.inventory.get(1));

		// Type 8 is the NBT string tag.
		if (compound.func_150297_b("CustomName", 8)) {
			this.setCustomName(compound.func_74779_i("CustomName"));
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		// toolInUse is not written, so a cut that survives a reload ends with whatever tool is
		// then in slot 1.
		compound.func_74768_a("DecoupeTime", this.decoupeTime);
		compound.func_74768_a("CookTime", this.cookTime);
		compound.func_74768_a("TotalCookTime", this.totalCookTime);
		ItemStackHelper.func_191282_a(compound, this.inventory);

		if (this.func_145818_k_()) {
			compound.func_74778_a("CustomName", this.customName);
		}

		return compound;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	public boolean isDecoupant() {
		return this.decoupeTime > 0;
	}

	@SideOnly(Side.CLIENT)
	public static boolean isDecoupant(IInventory inventory) {
		// Client-side form reading field 0, which is decoupeTime as synced to the GUI.
		return inventory.func_174887_a_(0) > 0;
	}

	@Override
	public void func_73660_a() {
		// Taken before the decrement so that a cut ending on this tick is caught by the state
		// check below.
		boolean wasDecoupant = this.isDecoupant();
		boolean needsUpdate = false;

		if (this.isDecoupant()) {
			--this.decoupeTime;
		}

		if (!this.field_145850_b.field_72995_K) {
			ItemStack input = this.inventory.get(0);
			ItemStack outil = this.inventory.get(1);

			// A new cut only starts once the previous one's time has run out.
			if (!input.func_190926_b() && !this.isDecoupant()) {
				EntityPlayer player = this.currentUser != null ? this.currentUser
						: this.field_145850_b.func_184137_a(this.field_174879_c.func_177958_n(),
								this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), 10.0D, false);

				ItemStack result;
				if (player != null && player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
					IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

					// A non-cook is warned once and no cut starts; a player without this
					// capability takes the else branch, which has no job checks.
					if (mpData != null && mpData.getJob() != GarvaNiaJobs.COOK) {
						if (player != this.warnedPlayer) {
							player.func_145747_a(new TextComponentString(
									"§cVous devez être cuisinier pour utiliser cet outil"));
							this.warnedPlayer = player;
						}
						return;
					}

					result = PlancheADecouperRecipes.getInstance().getPlancheADecouperResultWithTool(input, outil);

					if (result.func_190926_b()) {
						// Message d'erreur qui indique les outils possibles
						List<Item> possibleTools = PlancheADecouperRecipes.getInstance()
								.getRequiredToolsForInput(input);

						// The hint is sent only if the ingredient has known tools and the tool in
						// slot 1 is none of them, listing their display names joined by " ou ".
						if (!possibleTools.isEmpty() && !possibleTools.contains(outil.func_77973_b()) && player != this.warnedPlayer) {
							this.warnedPlayer = player;
							StringBuilder toolNames = new StringBuilder();
							for (int i = 0; i < possibleTools.size(); i++) {
								Item tool = possibleTools.get(i);
								toolNames.append(tool.func_77653_i(new ItemStack(tool)));
								if (i < possibleTools.size() - 1) {
									toolNames.append(" ou ");
								}
							}
							player.func_145747_a(new TextComponentString(
									"§cPour cet ingrédient, vous avez besoin de: " + toolNames.toString()));
						}
						return;
					}

					// Stops silently when the limit is used up or the level is too low;
					// canBeDecoupe checks these again with messages when the cut ends.
					if (mpData == null || mpData.getDailyCraftLimit() <= 0 || PlancheADecouperRecipes.getInstance()
							.getLevelRequirement(input, outil) > mpData.getJobLevel()) {
						return;
					}
				} else {
					result = PlancheADecouperRecipes.getInstance().getPlancheADecouperResultWithTool(input, outil);
					if (result.func_190926_b()) {
						return;
					}
				}

				// Checks room in slot 2 before the tool is spent, so a full output never wastes a
				// tool.
				if (!result.func_190926_b() && !outil.func_190926_b() && isItemFuel(outil) && this.canFitOutput(result)) {
					// Worked timing: on the starting tick decoupeTime is 200 and cookTime becomes
					// 1; on tick k they are 201-k and k, so the cut completes on tick 200 with
					// decoupeTime at 1, and the next tick may start a new cut.
					this.currentDecoupeTime = this.decoupeTime = getItemDecoupeTime(outil);
					this.totalCookTime = 200;
					// Copied before the tool is reduced or damaged below.
					this.toolInUse = outil.func_77946_l();

					// A bowl is used up, one per cut.
					if (outil.func_77973_b() == ModTools.BOL_CUISINE) {
						outil.func_190918_g(1);
						if (outil.func_190926_b()) {
							this.inventory.set(1, ItemStack.field_190927_a);
						}
					} else if (outil.func_77984_f()) {
						// Records the player so the XP at the end of the cut goes to them.
						this.setCurrentUser(player);

						if (player != null) {
							outil.func_77972_a(1, player);

							if (outil.func_77952_i() >= outil.func_77958_k()) {
								this.inventory.set(1, ItemStack.field_190927_a);
							}
						} else {
							int damage = outil.func_77952_i() + 1;
							outil.func_77964_b(damage);

							if (damage >= outil.func_77958_k()) {
								this.inventory.set(1, ItemStack.field_190927_a);
							}
						}
					}

					needsUpdate = true;
					this.func_70296_d();
				}
			}

			if (this.isDecoupant()) {
				++this.cookTime;

				// cookTime resets even if decoupeItem declines, in which case the cut ends with no
				// output and the ingredient kept.
				if (this.cookTime >= this.totalCookTime) {
					this.cookTime = 0;
					this.decoupeItem();
					this.toolInUse = ItemStack.field_190927_a;
					needsUpdate = true;
				}
			} else {
				this.cookTime = 0;
			}

			// The block state changes only when cutting starts or stops, not on every tick.
			if (wasDecoupant != this.isDecoupant()) {
				needsUpdate = true;
				BlockPlancheADecouper.setState(this.isDecoupant(), this.field_145850_b, this.field_174879_c);
			}
		}

		if (needsUpdate) {
			this.func_70296_d();
		}
	}

	/**
	 * Both arguments are ignored; every recipe takes 200 ticks.
	 */
	public int getCookTime(ItemStack firstInput, ItemStack secondInput) {
		return 200;
	}

	/**
	 * Fits if slot 2 is empty, or holds a matching item whose count plus the result stays within
	 * 64 and the item's max stack; e.g. 60 plus 4 fits, 60 plus 5 does not.
	 */
	private boolean canFitOutput(ItemStack result) {
		ItemStack output = this.inventory.get(2);
		if (output.func_190926_b()) {
			return true;
		}
		if (!output.func_77969_a(result)) {
			return false;
		}
		int res = output.func_190916_E() + result.func_190916_E();
		return res <= this.func_70297_j_() && res <= output.func_77976_d();
	}

	/**
	 * Checks run when a cut ends; unlike the start-of-cut check, it messages the player on each
	 * failure of level, recipe or daily limit.
	 */
	private boolean canBeDecoupe() {
		ItemStack input = this.inventory.get(0);
		ItemStack outil = this.toolInUse.func_190926_b() ? this.inventory.get(1) : this.toolInUse;

		if (input.func_190926_b() || outil.func_190926_b()) {
			return false;
		}

		EntityPlayer player = this.currentUser != null ? this.currentUser
				: this.field_145850_b.func_184137_a(this.field_174879_c.func_177958_n(),
						this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), 10.0D, false);
		ItemStack result;

		if (player != null && player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
			IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

			if (mpData == null || mpData.getJob() != GarvaNiaJobs.COOK) {
				return false;
			}

			result = PlancheADecouperRecipes.getInstance().getPlancheADecouperResultWithTool(input, outil);

			int requiredLevel = PlancheADecouperRecipes.getInstance().getLevelRequirement(input, outil);
			if (result.func_190926_b() || requiredLevel > mpData.getJobLevel()) {
				// A level too low is reported ahead of an invalid combination.
				if (requiredLevel > mpData.getJobLevel()) {
					player.func_145747_a(
							new TextComponentString("§cVous n'avez pas le niveau requis pour cette recette"));
				} else {
					player.func_145747_a(
							new TextComponentString("§cCette combinaison d'ingrédient et d'outil n'est pas valide"));
				}
				return false;
			}

			if (mpData.getDailyCraftLimit() <= 0) {
				player.func_145747_a(
						new TextComponentString("§cVous avez atteint votre limite quotidienne de crafts"));
				return false;
			}
		} else {
			result = PlancheADecouperRecipes.getInstance().getPlancheADecouperResultWithTool(input, outil);
		}

		if (result.func_190926_b()) {
			return false;
		}

		ItemStack output = this.inventory.get(2);

		if (output.func_190926_b()) {
			return true;
		}

		if (!output.func_77969_a(result)) {
			return false;
		}

		int res = output.func_190916_E() + result.func_190916_E();
		return res <= this.func_70297_j_() && res <= output.func_77976_d();
	}

	/**
	 * Called once cookTime reaches totalCookTime.
	 */
	public void decoupeItem() {
		if (!this.canBeDecoupe()) {
			return;
		}

		ItemStack input = this.inventory.get(0);
		ItemStack outil = this.toolInUse.func_190926_b() ? this.inventory.get(1) : this.toolInUse;
		ItemStack result = PlancheADecouperRecipes.getInstance().getPlancheADecouperResultWithTool(input, outil);

		if (result.func_190926_b()) {
			return;
		}

		ItemStack output = this.inventory.get(2);

		// An empty slot gets a copy, so the recipe's own stack is not placed in the inventory.
		if (output.func_190926_b()) {
			this.inventory.set(2, result.func_77946_l());
		} else if (output.func_77973_b() == result.func_77973_b()) {
			output.func_190917_f(result.func_190916_E());
		} else {
			return;
		}

		EntityPlayer player = this.currentUser != null ? this.currentUser
				: this.field_145850_b.func_184137_a(this.field_174879_c.func_177958_n(),
						this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), 10.0D, false);

		// The output is made for any user, but XP, the limit and the messages apply only to a
		// server player with the cook job.
		if (player != null && player instanceof EntityPlayerMP) {
			IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

			if (mpData != null && mpData.getJob() == GarvaNiaJobs.COOK) {
				float experience = PlancheADecouperRecipes.getInstance()
						.getPlancheADecouperExperience(result);
				// Experience is cut to an int, so 1.9 gives 1 XP.
				PlayerUtils.addJobXpToPlayer((EntityPlayerMP) player, (int) experience);
				mpData.clientSync((EntityPlayerMP) player);

				// The daily limit never goes below zero here.
				if (mpData.getDailyCraftLimit() > 0) {
					mpData.setDailyCraftLimit(mpData.getDailyCraftLimit() - 1);
					mpData.clientSync((EntityPlayerMP) player);
				}

				player.func_145747_a(
						new TextComponentString("§aDécoupage réussi ! §6+" + (int) experience + " XP"));
				player.func_145747_a(new TextComponentString(
						"§aCraft journalier restant : §6" + mpData.getDailyCraftLimit()));
			}
		}

		// One ingredient is used per cut, whatever the result count.
		input.func_190918_g(1);
	}

	/**
	 * 200 ticks for any of the four accepted tools, 0 for anything else.
	 */
	public static int getItemDecoupeTime(ItemStack stack) {
		if (!isItemFuel(stack)) {
			return 0;
		}

		return 200;
	}

	public static boolean isItemFuel(ItemStack stack) {
		if (stack.func_190926_b()) {
			return false;
		}

		return stack.func_77973_b() == ModTools.COUTEAU_CUISINE
				|| stack.func_77973_b() == ModTools.BOL_CUISINE
				|| stack.func_77973_b() == ModTools.FILET_DE_SOLE
				|| stack.func_77973_b() == ModTools.EMINCEUR;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// Usable only while this object is still the block entity at its position and the player
		// is within 8 blocks (squared distance 64).
		return this.field_145850_b.func_175625_s(this.field_174879_c) != this ? false
				: player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D,
						this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {
		this.setCurrentUser(player);
	}

	@Override
	public void func_174886_c(EntityPlayer player) {
		// Cleared only when the player who closes is the one recorded.
		if (this.currentUser == player) {
			this.currentUser = null;
		}
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		// Slot 2 is output only, slot 1 accepts only the four tools, and slot 0 accepts anything.
		if (index == 2) {
			return false;
		} else if (index != 1) {
			return true;
		} else {
			return isItemFuel(stack);
		}
	}

	public String getGuiID() {
		return "garvania:plancheadecouper";
	}

	@Override
	public int func_174887_a_(int id) {
		// Ids 0 to 3 must match the setter below and the count of 4.
		switch (id) {
		case 0:
			return this.decoupeTime;
		case 1:
			return this.currentDecoupeTime;
		case 2:
			return this.cookTime;
		case 3:
			return this.totalCookTime;
		default:
			return 0;
		}
	}

	@Override
	public void func_174885_b(int id, int value) {
		switch (id) {
		case 0:
			this.decoupeTime = value;
			break;
		case 1:
			this.currentDecoupeTime = value;
			break;
		case 2:
			this.cookTime = value;
			break;
		case 3:
			this.totalCookTime = value;
		}
	}

	@Override
	public int func_174890_g() {
		return 4;
	}

	@Override
	public void func_174888_l() {
		// Empties the slots only; the timers keep their values.
		this.inventory.clear();
	}
}
