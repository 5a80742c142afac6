/*
 * Implements a crafting station whose slots and craft cycle run on the server for one using
 * player. A positive processTime counts down in func_73660_a; at zero the subclass's processCraft
 * runs, and a new cycle starts if the recipe still passes canCraft and the output slot is empty.
 * Ingredients are not removed when a craft finishes. Their slot/count pairs wait in
 * pendingConsumptions and are applied by checkPendingCrafts once the output slot is empty, called
 * either on idle ticks or when the output slot is cleared. handleSuccessfulCraft grants job XP and
 * lowers the daily limit once per cycle. The whole state round-trips through NBT.
 */
package fr.garvania.common.craft;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public abstract class GarvaNiaCraftingTileEntity extends TileEntity implements IGarvaNiaCraftingInventory, ITickable {

    /**
     * Sized by the constructor; loading rebuilds it at the same size from func_70302_i_().
     */
    protected NonNullList<ItemStack> inventory;
	    /**
	     * While null, ticking does nothing and canCraft returns false.
	     */
	    protected EntityPlayer usingPlayer;
	    /**
	     * Ticks left in the current craft; 0 means idle. Exposed as field id 0.
	     */
	    protected int processTime;
	    /**
	     * Non-zero marks a finished craft whose ingredients are still pending. Exposed as field id
	     * 1.
	     */
	    protected int craftResult;
	    protected List<CraftingResult.ItemPosition> pendingConsumptions;
	    /**
	     * Stops handleSuccessfulCraft from lowering the daily limit twice in a cycle; it is reset
	     * to false just before each processCraft.
	     */
	    protected boolean limitAlreadyReduced = false;

 public GarvaNiaCraftingTileEntity(int inventorySize) {
       this.inventory = NonNullList.func_191197_a(inventorySize, ItemStack.field_190927_a);
       this.pendingConsumptions = new ArrayList<>();
 }

    public void func_73660_a() {
        // Returns early when field_145850_b.field_72995_K is set or when no player is using the
        // station.
        if (this.field_145850_b.field_72995_K || this.usingPlayer == null) return;
        
        if (this.processTime > 0) {
            this.processTime--;
            
            // When the countdown reaches zero, the craft is completed, and another starts only if
            // the recipe still fits, the player still qualifies and the output slot is empty.
            if (this.processTime <= 0) {
                this.limitAlreadyReduced = false;
                processCraft();
                
                IGarvaNiaCraftingRecipe recipe = this.getCurrentRecipe();
                if (recipe != null && canCraft(recipe) && this.func_70301_a(getOutputSlot()).func_190926_b()) {
                    startCraftingProcess();
                }
            }
            
            this.func_70296_d();
        } else {
            // Idle ticks keep polling so that pending ingredients are removed as soon as the
            // output slot is emptied.
            checkPendingCrafts();
        }
    }

    // Consumes the ingredients of the last craft once the output slot has been emptied
    protected void checkPendingCrafts() {
        // All three conditions are needed. Already-empty slots are skipped, and a slot left empty
        // is reset to ItemStack.field_190927_a. Clearing the list and craftResult afterwards keeps
        // the tick and the slot setter from applying the same consumption twice.
        if (this.craftResult > 0 && this.func_70301_a(getOutputSlot()).func_190926_b() && !pendingConsumptions.isEmpty()) {
            for (CraftingResult.ItemPosition pos : pendingConsumptions) {
                ItemStack stack = this.func_70301_a(pos.slot);
                if (!stack.func_190926_b()) {
                    stack.func_190918_g(pos.count);
                    if (stack.func_190926_b()) {
                        this.func_70299_a(pos.slot, ItemStack.field_190927_a);
                    }
                }
            }
            pendingConsumptions.clear();
            this.craftResult = 0;
        }
    }
    
    protected abstract void processCraft();
    protected abstract IGarvaNiaCraftingRecipe getCurrentRecipe();

    protected void handleSuccessfulCraft(IGarvaNiaCraftingRecipe recipe, CraftingResult result) {
        // Only an EntityPlayerMP with player data gets XP, a lower limit or messages.
        if (!(usingPlayer instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP) usingPlayer;
        IGarvaNiaData mpData = GarvaNiaDataHelper.getPlayerData(player);
        if (mpData == null) return;
        
                float xpMultiplier = recipe.getXpMultiplier(getStationType());
        
        // Example: a base of 10, 3 crafts and a multiplier of 1.25 give Math.round(37.5) = 38 XP.
        int totalXp = Math.round(recipe.getBaseXpReward() * result.getCraftCount() * xpMultiplier);
        GarvaNiaDataHelper.addJobXpToPlayer(player, totalXp);
        mpData.clientSync(player);
        
        if (!limitAlreadyReduced) {
            // The limit drops by the number of crafts and is clamped at zero, so a limit of 2
            // after 5 crafts becomes 0.
            int newLimit = mpData.getDailyCraftLimit() - result.getCraftCount();
            mpData.setDailyCraftLimit(Math.max(0, newLimit));
            mpData.clientSync(player);
            limitAlreadyReduced = true;
        }
        
        StringBuilder message = new StringBuilder();
        message.append(TextFormatting.GREEN).append("Craft réussi ! ");
        message.append(TextFormatting.GOLD).append("+").append(totalXp).append(" XP");
        
        // The bonus is shown only above 1.0; a multiplier of 1.25 shows as 25%.
        if (xpMultiplier > 1.0f) {
            message.append(TextFormatting.GREEN).append(" (")
                   .append(TextFormatting.GOLD).append("+")
                   .append(Math.round((xpMultiplier - 1.0f) * 100))
                   .append("% ").append(TextFormatting.GREEN).append("bonus)");
        }
        
        // The craft-count suffix appears only when more than one craft was made.
        if (result.getCraftCount() > 1) {
            message.append(TextFormatting.AQUA).append(" x").append(result.getCraftCount());
        }
        
        player.func_145747_a(new TextComponentString(message.toString()));
        player.func_145747_a(new TextComponentString(
            TextFormatting.GREEN + "Craft journalier restant : " + 
            TextFormatting.GOLD + mpData.getDailyCraftLimit()
        ));
    }
    
    protected abstract int getStationType();
    
    @Override
    public EntityPlayer getUsingPlayer() {
        return this.usingPlayer;
    }

    public void setUsingPlayer(EntityPlayer player) {
        this.usingPlayer = player;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        ItemStackHelper.func_191282_a(compound, this.inventory);
        compound.func_74768_a("ProcessTime", this.processTime);
        compound.func_74768_a("CraftResult", this.craftResult);
        compound.func_74757_a("LimitReduced", this.limitAlreadyReduced);
        // The pending list is stored as a Count plus compounds Item0 to Item(Count-1), each with a
        // Slot and a Count, and is left out when empty.
        if (!pendingConsumptions.isEmpty()) {
            NBTTagCompound pendingTag = new NBTTagCompound();
            pendingTag.func_74768_a("Count", pendingConsumptions.size());
            for (int i = 0; i < pendingConsumptions.size(); i++) {
                CraftingResult.ItemPosition pos = pendingConsumptions.get(i);
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74768_a("Slot", pos.slot);
                itemTag.func_74768_a("Count", pos.count);
                pendingTag.func_74782_a("Item" + i, itemTag);
            }
            compound.func_74782_a("PendingConsumptions", pendingTag);
        }
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.inventory = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, this.inventory);
        this.processTime = compound.func_74762_e("ProcessTime");
        this.craftResult = compound.func_74762_e("CraftResult");
        this.limitAlreadyReduced = compound.func_74767_n("LimitReduced");
        // Cleared first so that reloading never appends to entries already in the list; a missing
        // tag leaves the list empty.
        pendingConsumptions.clear();
        if (compound.func_74764_b("PendingConsumptions")) {
            NBTTagCompound pendingTag = compound.func_74775_l("PendingConsumptions");
            int count = pendingTag.func_74762_e("Count");
            for (int i = 0; i < count; i++) {
                NBTTagCompound itemTag = pendingTag.func_74775_l("Item" + i);
                int slot = itemTag.func_74762_e("Slot");
                int itemCount = itemTag.func_74762_e("Count");
                pendingConsumptions.add(new CraftingResult.ItemPosition(slot, itemCount));
            }
        }
    }

    public int func_70302_i_() {
        return this.inventory.size();
    }

    public boolean func_191420_l() {
        return inventory.stream().allMatch(ItemStack::func_190926_b);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return inventory.get(index);
    }

    public ItemStack func_70298_a(int index, int count) {
        return ItemStackHelper.func_188382_a(inventory, index, count);
    }

    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(inventory, index);
    }

    /**
     * Order matters: the stack is stored and clamped, then emptying the output applies pending
     * consumption, then any change to a non-output slot on the server may start a craft.
     */
    @Override
    public void func_70299_a(int index, ItemStack stack) {
        inventory.set(index, stack);
        
        // Stacks above func_70297_j_() (64) are cut down to it.
        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_()) {
            stack.func_190920_e(this.func_70297_j_());
        }
        
        if (index == getOutputSlot() && stack.func_190926_b() && craftResult > 0) {
            checkPendingCrafts();
        }
        
        // Placing or removing ingredients re-evaluates the current recipe against the using
        // player's job, level and daily limit.
        if (index != getOutputSlot() && !field_145850_b.field_72995_K) {
            IGarvaNiaCraftingRecipe recipe = getCurrentRecipe();
            if (recipe != null && canCraft(recipe)) {
                startCraftingProcess();
            }
        }
        
        this.func_70296_d();
    }

    protected abstract void startCraftingProcess();

    @Override
    public int func_70297_j_() {
        return 64;
    }

    public boolean func_70300_a(EntityPlayer player) {
        // Usable only while this tile is still the one at its position and the player's
        // func_70092_e value to the block centre (each coordinate + 0.5) is at most 64.
        return this.field_145850_b.func_175625_s(this.field_174879_c) == this && 
        	player.func_70092_e(
            (double) this.field_174879_c.func_177958_n() + 0.5D, 
            (double) this.field_174879_c.func_177956_o() + 0.5D, 
            (double) this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player) {}

    public void func_174886_c(EntityPlayer player) {}

    /**
     * Every slot except the output accepts items.
     */
    public boolean func_94041_b(int index, ItemStack stack) {
        return index != getOutputSlot();
    }

    @Override
    public int func_174887_a_(int id) {
        // Ids 0 and 1 map to processTime and craftResult, matching the count of 2 returned by
        // func_174890_g; other ids read as 0 and are ignored on write.
        switch (id) {
            case 0:
                return this.processTime;
            case 1:
                return this.craftResult;
            default:
                return 0;
        }
    }

    public void func_174885_b(int id, int value) {
        switch (id) {
            case 0:
                this.processTime = value;
                break;
            case 1:
                this.craftResult = value;
                break;
        }
    }

    public int func_174890_g() {
        return 2;
    }

    /**
     * Clears slots, pending consumption and craftResult; processTime and limitAlreadyReduced are
     * left as they are.
     */
    public void func_174888_l() {
        this.inventory.clear();
        this.pendingConsumptions.clear();
        this.craftResult = 0;
    }
}
