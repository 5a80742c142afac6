/*
 * Runs a three-slot extractor: slot 0 holds the input, slot 1 the fuel (only the item
 * ModItems.FIOLE_VIDE counts) and slot 2 the output. Each tick on the server, an idle extractor
 * with a valid recipe and a fuel vial consumes one vial and starts a burn. While the burn lasts, a
 * cook counter advances, and each time it completes, extractedItem moves one recipe result into
 * the output and rewards the nearest player. The burn and cook counters are saved to NBT and
 * exposed through the numbered field accessors so a GUI container can sync them.
 */
package fr.garvania.common.blocks.jobs.crafting.medic.extracteur.tileentity;

import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.BlockExtracteur;
import fr.garvania.common.blocks.jobs.crafting.medic.extracteur.recipes.ExtracteurRecipes;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TileEntityExtracteur extends TileEntity implements IInventory, ITickable {
	private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");

	/** The ItemStacks current slot in the extractor. **/
	private NonNullList<ItemStack> inventory = NonNullList.<ItemStack>func_191197_a(3, ItemStack.field_190927_a);

	/** The extractor's name, in case we want to change it with an anvil. **/
	private String customName;

	/** The duration/burn time of the fuel item. **/
	private int extractTime;

	/** The fuel duration/burn time. **/
	private int currentExtractTime;

	/** The extractor's cook time. **/
	private int cookTime;

	/** The extractor's total cook time. **/
	private int totalCookTime;

	@Override
	public String func_70005_c_() {
		// A non-empty custom name wins; otherwise the translation key is returned.
		return this.func_145818_k_() ? this.customName : "container.extracteur";
	}

	@Override
	public boolean func_145818_k_() {
		return this.customName != null && !this.customName.isEmpty();
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	@Override
	public ITextComponent func_145748_c_() {
		// A custom name is shown verbatim, while the default key is passed through translation.
		return (ITextComponent) (this.func_145818_k_() ? new TextComponentString(this.func_70005_c_())
				: new TextComponentTranslation(this.func_70005_c_(), new Object[0]));
	}

	/**
	 * Returns the number of slots in the inventory.
	 */
	@Override
	public int func_70302_i_() {
		return this.inventory.size();
	}

	/**
	 * Returns {@code true} if this inventory is empty - that is, if every stack in the slots is empty.
	 */
	@Override
	public boolean func_191420_l() {
		for (ItemStack itemstack : this.inventory) {
			if (!itemstack.func_190926_b()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns the stack currently in the slot with the given {@code index}.
	 */
	@Override
	public ItemStack func_70301_a(int index) {
		return this.inventory.get(index);
	}

	/**
	 * Removes up to the given {@code count} items from the slot with the given {@code index}, returning them in a new
	 * stack.
	 */
	@Override
	public ItemStack func_70298_a(int index, int count) {
		return ItemStackHelper.func_188382_a(this.inventory, index, count);
	}

	/**
	 * Removes the stack in slot {@code index} with no regard for {@link #func_94041_b}.
	 */
	@Override
	public ItemStack func_70304_b(int index) {
		return ItemStackHelper.func_188383_a(this.inventory, index);
	}

	/**
	 * Sets the given {@code stack} in the slot with the given {@code index}.
	 */
	@Override
	public void func_70299_a(int index, ItemStack stack) {
		ItemStack itemstack = this.inventory.get(index);
		// True only when the new stack is non-empty and matches the old one in item, metadata and
		// NBT, as when a player tops up the same input; such a change keeps the current progress.
		boolean flag = !stack.func_190926_b() && stack.func_77969_a(itemstack)
				&& ItemStack.func_77970_a(stack, itemstack);
		this.inventory.set(index, stack);

		// The stored reference is the same object, so clamping it also clamps the slot's content.
		if (stack.func_190916_E() > this.func_70297_j_()) {
			stack.func_190920_e(this.func_70297_j_());
		}

		// Any other change to the input slot restarts progress: cookTime goes to 0 and
		// totalCookTime to getCookTime's 400 until the next refuel sets it to 200.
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
		// The list is rebuilt at the current slot count so slots absent from the NBT load as
		// empty.
		this.inventory = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(compound, this.inventory);
		this.extractTime = compound.func_74762_e("ExtractTime");
		this.cookTime = compound.func_74762_e("CookTime");
		this.totalCookTime = compound.func_74762_e("TotalCookTime");
		this.currentExtractTime = getItemExtractTime((ItemStack) this.inventory.get(2));

		// Tag type 8 is an NBT string, so a missing or differently typed entry leaves the name
		// unset.
		if (compound.func_150297_b("CustomName", 8)) {
			this.setCustomName(compound.func_74779_i("CustomName"));
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		compound.func_74768_a("ExtractTime", this.extractTime);
		compound.func_74768_a("CookTime", this.cookTime);
		compound.func_74768_a("TotalCookTime", this.totalCookTime);
		ItemStackHelper.func_191282_a(compound, this.inventory);

		if (this.func_145818_k_()) {
			compound.func_74778_a("CustomName", this.customName);
		}

		return compound;
	}

	/**
	 * Returns the maximum stack size for the extractor's slots.
	 */
	@Override
	public int func_70297_j_() {
		return 64;
	}

	public boolean isExtracting() {
		// The burn timer, not the cook counter, decides whether the machine is running.
		return this.extractTime > 0;
	}

	// == Sync GUI ==

	@SideOnly(Side.CLIENT)
	public static boolean isExtracting(IInventory inventory) {
		// Reads field 0 (extractTime) through the container-synced field interface, for the client
		// GUI.
		return inventory.func_174887_a_(0) > 0;
	}

	@Override
	public void func_73660_a() {
		// Remembers the state before this tick so a change can update the block's look below;
		// flag1 collects whether the tile must be marked dirty.
		boolean flag = this.isExtracting();
		boolean flag1 = false;
		if (this.isExtracting()) {
			// Runs on both sides, so the client counter keeps falling between syncs.
			this.extractTime--;
		}
		// Starting burns, cooking and crafting happen only on the server.
		if (!this.field_145850_b.field_72995_K) {
			ItemStack input = inventory.get(0);
			ItemStack fuel = inventory.get(1);
			if (!input.func_190926_b() && !this.isExtracting()) {
				ItemStack output = ExtracteurRecipes.getInstance().getExtracteurResult(input);
				// Room in the output is not checked here; if the output cannot take the result,
				// extractedItem skips the craft while the burn still runs.
				if (!output.func_190926_b() && !fuel.func_190926_b() && isItemFuel(fuel)) {
					this.extractTime = getItemExtractTime(fuel);
					this.currentExtractTime = this.extractTime;

					// With 400 burn ticks and 200 cook ticks, one vial yields two extractions:
					// cookTime reaches 200 when extractTime is 201, then again when it is 1, and
					// on the next tick the timer hits 0 and a new vial may be taken.
					this.totalCookTime = 200;
					// Shrinks the stack held in slot 1 directly, so the slot loses one vial.
					fuel.func_190918_g(1);
					flag1 = true;
					func_70296_d();
				}
			}

			if (this.isExtracting()) {
				// The counter advances whenever the burn lasts, even if the input was removed
				// meanwhile.
				++this.cookTime;
				if (this.cookTime >= this.totalCookTime) {
					this.cookTime = 0;
					this.extractedItem();
					flag1 = true;
				}
			} else {
				this.cookTime = 0;
			}

			if (flag != this.isExtracting()) {
				flag1 = true;
				// The block state is only switched when running turns into idle or back.
				BlockExtracteur.setState(this.isExtracting(), this.field_145850_b, this.field_174879_c);
			}
		}

		if (flag1) {
			this.func_70296_d();
		}
	}

	public int getCookTime(ItemStack input1, ItemStack input2) {
		// Both inputs are ignored; every call yields 400.
		return 400;
	}

	private boolean canBeExtract() {
		ItemStack input = inventory.get(0);
		ItemStack fuel = inventory.get(1);

		if (input.func_190926_b() || fuel.func_190926_b()) {
			return false;
		} else {
			ItemStack result = ExtracteurRecipes.getInstance().getExtracteurResult(input);

			if (result.func_190926_b())
				return false;
			else {
				ItemStack output = inventory.get(2);
				if (output.func_190926_b())
					return true;
				if (!output.func_77969_a(result))
					return false;
				int res = output.func_190916_E() + result.func_190916_E();
				return res <= func_70297_j_() && res <= output.func_77976_d();
			}
		}
	}

	public void extractedItem() {
		ItemStack input = inventory.get(0);
		ItemStack result = ExtracteurRecipes.getInstance().getExtracteurResult(input);

		if (result.func_190926_b())
			return;
		ItemStack output = inventory.get(2);
		// Skips when the output holds a different item or lacks room; the limit is the smaller of
		// 64 and the item's own max stack, e.g. 60 held plus 5 produced exceeds 64.
		if (!output.func_190926_b() && (!output.func_77969_a(result)
				|| output.func_190916_E() + result.func_190916_E() > Math.min(func_70297_j_(), output.func_77976_d())))
			return;

		// Récupérer le joueur depuis la position du block extracteur
		EntityPlayer player = this.field_145850_b.func_184137_a(
				field_174879_c.func_177958_n(),
				field_174879_c.func_177956_o(),
				field_174879_c.func_177952_p(),
				10.0D, false);

		if(player != null) {
			// The reward only needs the player's capability; if no player is close or the
			// capability is absent, the craft still goes ahead without reward.
			IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
			if(mpData != null) {
				// The recipe's float experience is truncated, so 2.7 gives 2 job XP.
				float experience = ExtracteurRecipes.getInstance().getExtracteurExperience(result);
				PlayerUtils.addJobXpToPlayer((EntityPlayerMP)player, (int)experience);
				mpData.clientSync((EntityPlayerMP)player);
				player.func_145747_a(new TextComponentString("§aCraft réussi ! §6+" + (int)experience + " XP"));

				// The daily counter is only lowered while above zero; at zero the craft is still
				// performed.
				if (mpData.getDailyCraftLimit() > 0) {
					mpData.setDailyCraftLimit(mpData.getDailyCraftLimit() - 1);
					mpData.clientSync((EntityPlayerMP)player);
					player.func_145747_a(new TextComponentString("§aCraft journalier restant : §6" + mpData.getDailyCraftLimit()));
				}
			}
		}

		// Traitement normal de l'output
		if (output.func_190926_b()) {
			this.inventory.set(2, result.func_77946_l());
		} else if (output.func_77973_b() == result.func_77973_b()) {
			output.func_190917_f(result.func_190916_E());
		} else {
			return;
		}
		// One input is used per craft, whatever the result's count.
		input.func_190918_g(1);
	}

	/**
	 * Return the cooking time in ticks for the fuel the extractor will use
	 */
	public static int getItemExtractTime(ItemStack stack) {
		// Every valid fuel burns for 400 ticks; anything else gives 0.
		if (!isItemFuel(stack)) {
			return 0;
		} else
			return 400;
	}


	/**
	 * Return true if item is a valid fuel item for the extractor.
	 */
	public static boolean isItemFuel(ItemStack stack) {
		if (stack.func_190926_b())
			return false;
		else
			return stack.func_77973_b() == ModItems.FIOLE_VIDE;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// The tile must still be the one at its position, and the player within 8 blocks of the
		// block centre (squared distance 64).
		return this.field_145850_b.func_175625_s(this.field_174879_c) != this ? false
				: player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5,
						this.field_174879_c.func_177956_o() + 0.5, this.field_174879_c.func_177952_p() + 0.5) <= 64.0;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {}

	@Override
	public void func_174886_c(EntityPlayer player) {}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		// The output slot takes nothing by insertion, slot 1 only fuel, and slot 0 anything.
		if (index == 2) {
			return false;
		} else if (index != 1) {
			return true;
		} else
			return isItemFuel(stack);
	}

	// === Array ===

	public String getGuiID() {
		return "garvania:extracteur";
	}

	@Override
	public int func_174887_a_(int id) {
		// Field ids: 0 burn remaining, 1 burn length of the current fuel, 2 cook progress, 3 cook
		// target; unknown ids read as 0.
		switch (id) {
		case 0:
			return this.extractTime;
		case 1:
			return this.currentExtractTime;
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
		// Unknown ids are ignored, so only ids 0 to 3 can change state.
		switch (id) {
		case 0:
			this.extractTime = value;
			break;
		case 1:
			this.currentExtractTime = value;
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
		// Must match the number of ids handled by the two switches above.
		return 4;
	}

	@Override
	public void func_174888_l() {
		this.inventory.clear();
	}
}
