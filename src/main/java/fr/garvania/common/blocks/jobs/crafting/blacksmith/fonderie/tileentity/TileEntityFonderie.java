/*
 * Runs a four-slot smelter: slot 0 holds the input, slot 1 the coal, slot 2 the ingot mould and
 * slot 3 the output. On each server tick func_73660_a burns down the fuel and lights a new coal
 * when canMelt allows. It then advances cookTime until it reaches totalCookTime, at which point
 * meltItem moves one result into slot 3, pays job XP and spends one daily craft of the working
 * player. canMelt and meltItem both ask FonderieRecipes for the result using the same player: the
 * one recorded by func_174889_b, or else one found near the block. The four timers are exposed as
 * fields 0 to 3 for the GUI, and all of them except currentBurnTime are saved to NBT.
 */
package fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.tileentity;

import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.BlockFonderie;
import fr.garvania.common.blocks.jobs.crafting.blacksmith.fonderie.recipes.FonderieRecipes;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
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

/**
 * Fonderie du forgeron : fond un minerai brut (slot 0) au charbon (slot 1),
 * dans un moule à lingot (slot 2) si la recette l'exige ; le résultat va au slot 3.
 */
public class TileEntityFonderie extends TileEntity implements IInventory, ITickable {

    /**
     * Four slots, each starting as the empty stack; every slot index used in this class lies in 0
     * to 3.
     */
    private NonNullList<ItemStack> inventory = NonNullList.<ItemStack>func_191197_a(4, ItemStack.field_190927_a);
    private String customName;
    private int burnTime;               // Temps restant du combustible
    private int currentBurnTime;        // Temps total du combustible actuel
    private int cookTime;               // Progression de la fonte
    private int totalCookTime;          // Temps total pour fondre
    /**
     * Set by func_174889_b and cleared by func_174886_c; while it is null, getWorkingPlayer
     * searches near the block instead.
     */
    private EntityPlayer currentUser;

    public String func_70005_c_()
    {
        // Without a custom name this returns the untranslated key, which func_145748_c_ then wraps
        // in a translation component.
        return this.func_145818_k_() ? this.customName : "container.fonderie";
    }

    public boolean func_145818_k_()
    {
        // An empty string counts as no custom name, so it is neither displayed nor written to NBT.
        return this.customName != null && !this.customName.isEmpty();
    }

    public void setCustomName(String customName)
    {
        this.customName = customName;
    }

    public ITextComponent func_145748_c_()
    {
        return this.func_145818_k_() ? new TextComponentString(this.func_70005_c_()) : new TextComponentTranslation(this.func_70005_c_(), new Object[0]);
    }

    public int func_70302_i_()
    {
        return this.inventory.size();
    }

    public boolean func_191420_l()
    {
        // Returns false at the first non-empty slot; only a fully empty inventory gives true.
        for (ItemStack itemstack : this.inventory)
        {
            if (!itemstack.func_190926_b())
            {
                return false;
            }
        }

        return true;
    }

    public ItemStack func_70301_a(int index)
    {
        return this.inventory.get(index);
    }

    public ItemStack func_70298_a(int index, int count)
    {
        return ItemStackHelper.func_188382_a(this.inventory, index, count);
    }

    public ItemStack func_70304_b(int index)
    {
        return ItemStackHelper.func_188383_a(this.inventory, index);
    }

    public void func_70299_a(int index, ItemStack stack)
    {
        ItemStack itemstack = this.inventory.get(index);
        // flag is true only when the new stack is non-empty and has the same item and tags as the
        // old one, meaning the same input was just topped up.
        boolean flag = !stack.func_190926_b() && stack.func_77969_a(itemstack) && ItemStack.func_77970_a(stack, itemstack);
        this.inventory.set(index, stack);

        // Counts above 64 are cut down on the stack that was just stored.
        if (stack.func_190916_E() > this.func_70297_j_())
        {
            stack.func_190920_e(this.func_70297_j_());
        }

        // Putting a different item into slot 0, or emptying it, restarts progress. For example,
        // swapping one ore for another at cookTime 150 sets cookTime to 0 and totalCookTime to
        // 200, while adding more of the same ore keeps 150.
        if (index == 0 && !flag)
        {
            this.totalCookTime = this.getCookTime();
            this.cookTime = 0;
            this.func_70296_d();
        }
    }

    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        // The list is rebuilt as four empty slots before loading, so slots absent from the tag end
        // up empty rather than keeping earlier stacks.
        this.inventory = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, this.inventory);
        this.burnTime = compound.func_74762_e("BurnTime");
        this.cookTime = compound.func_74762_e("CookTime");
        this.totalCookTime = compound.func_74762_e("TotalCookTime");
        // currentBurnTime is not stored; it is recomputed from slot 1, giving 1600 when coal sits
        // there and 0 otherwise.
        this.currentBurnTime = getItemBurnTime(this.inventory.get(1));

        // Type 8 is the NBT string tag id, so a CustomName stored under any other type is ignored.
        if (compound.func_150297_b("CustomName", 8))
        {
            this.setCustomName(compound.func_74779_i("CustomName"));
        }
    }

    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        compound.func_74768_a("BurnTime", this.burnTime);
        compound.func_74768_a("CookTime", this.cookTime);
        compound.func_74768_a("TotalCookTime", this.totalCookTime);
        ItemStackHelper.func_191282_a(compound, this.inventory);

        if (this.func_145818_k_())
        {
            compound.func_74778_a("CustomName", this.customName);
        }

        return compound;
    }

    public int func_70297_j_()
    {
        return 64;
    }

    public boolean isBurning()
    {
        return this.burnTime > 0;
    }

    public void func_73660_a()
    {
        // Sampled before the decrement, so a fire that goes out or is lit during this tick is
        // caught by the comparison below.
        boolean wasBurning = this.isBurning();
        boolean needsSync = false;

        if (this.isBurning())
        {
            // Fuel burns down on both client and server; only the server lights fuel, cooks and
            // changes the block state.
            --this.burnTime;
        }

        if (!this.field_145850_b.field_72995_K)
        {
            ItemStack fuel = this.inventory.get(1);

            // A new coal is lit only when something can be melted; with nothing to melt, the fire
            // is left to die out.
            if (!this.isBurning() && !fuel.func_190926_b() && this.canMelt())
            {
                this.burnTime = getItemBurnTime(fuel);
                this.currentBurnTime = this.burnTime;

                // getItemBurnTime returns 0 for anything but coal, so a non-fuel item in slot 1 is
                // not consumed.
                if (this.isBurning())
                {
                    fuel.func_190918_g(1);
                    needsSync = true;
                }
            }

            if (this.isBurning() && this.canMelt())
            {
                // totalCookTime can be 0, for example after loading a tag without TotalCookTime,
                // and is reset to 200 before counting.
                if (this.totalCookTime <= 0)
                {
                    this.totalCookTime = this.getCookTime();
                }

                // With 200 cook ticks and 1600 burn ticks, one coal covers 8 melts: cooking runs
                // on the tick that sets 1600 and on the 1599 ticks that follow.
                ++this.cookTime;

                if (this.cookTime >= this.totalCookTime)
                {
                    this.cookTime = 0;
                    this.totalCookTime = this.getCookTime();
                    this.meltItem();
                    needsSync = true;
                }
            }
            else
            {
                // Any tick without fire or without a valid recipe drops progress back to 0, so a
                // partial melt is not kept.
                this.cookTime = 0;
            }

            if (wasBurning != this.isBurning())
            {
                needsSync = true;
                // The block state is updated only on a transition, not on every tick.
                BlockFonderie.setState(this.isBurning(), this.field_145850_b, this.field_174879_c);
            }
        }

        if (needsSync)
        {
            // The tile entity is marked changed only when fuel was consumed, an item melted or the
            // fire state flipped.
            this.func_70296_d();
        }
    }

    /**
     * Temps pour fondre un item (10 secondes)
     */
    public int getCookTime()
    {
        // The same for every recipe; setting slot 0 and finishing a melt both reset totalCookTime
        // to this value.
        return 200;
    }

    /**
     * Le joueur qui a la fonderie ouverte, sinon le plus proche
     */
    private EntityPlayer getWorkingPlayer()
    {
        // An open GUI takes priority, so the player who opened the smelter is the one whose
        // recipes, daily limit and XP apply.
        if (this.currentUser != null)
        {
            return this.currentUser;
        }

        // Otherwise a player is looked up within 10.0 of the block position. If that yields null,
        // canMelt skips the daily-limit check and meltItem gives no XP.
        return this.field_145850_b.func_184137_a(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p(), 10.0D, false);
    }

    /**
     * Vrai si l'entrée donne un résultat pour ce joueur, avec le moule si besoin, et qu'il y a la place en sortie
     */
    private boolean canMelt()
    {
        ItemStack input = this.inventory.get(0);

        // Empty input never melts, which also keeps new fuel from being lit.
        if (input.func_190926_b())
        {
            return false;
        }

        EntityPlayer player = this.getWorkingPlayer();
        // The result is looked up per player, so the same input can melt for one player and not
        // for another.
        ItemStack result = FonderieRecipes.getInstance().getFonderieResult(input, player);

        if (result.func_190926_b())
        {
            return false;
        }

        // Only the item in slot 2 is checked; meltItem never consumes the mould.
        if (FonderieRecipes.getInstance().requiresMould(input) && this.inventory.get(2).func_77973_b() != ModItems.MOULE_LINGOT)
        {
            return false;
        }

        if (player != null)
        {
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

            // A player with no daily crafts left blocks melting entirely; a player without the
            // capability is not limited.
            if (mpData != null && mpData.getDailyCraftLimit() <= 0)
            {
                return false;
            }
        }

        ItemStack output = this.inventory.get(3);
        if (output.func_190926_b()) return true;
        // The output must be the same item as the result, and the merged count is bounded by both
        // 64 and the item's max stack size; for example, 63 + 2 = 65 is refused.
        if (!output.func_77969_a(result)) return false;
        int res = output.func_190916_E() + result.func_190916_E();
        return res <= this.func_70297_j_() && res <= output.func_77976_d();
    }

    /**
     * Fond l'item d'entrée et place le résultat dans le slot de sortie
     */
    public void meltItem()
    {
        // Repeats the check for direct callers of this public method, even though func_73660_a
        // already checked canMelt on the same tick.
        if (!this.canMelt())
        {
            return;
        }

        ItemStack input = this.inventory.get(0);
        EntityPlayer player = this.getWorkingPlayer();
        // The result is looked up again rather than passed in, and it uses the same player rule as
        // canMelt.
        ItemStack result = FonderieRecipes.getInstance().getFonderieResult(input, player);
        ItemStack output = this.inventory.get(3);

        if (output.func_190926_b())
        {
            // A copy is stored, so the recipe's stack is not shared with the inventory.
            this.inventory.set(3, result.func_77946_l());
        }
        else if (output.func_77973_b() == result.func_77973_b())
        {
            // Compares by item only here, since canMelt already required the two stacks to match.
            output.func_190917_f(result.func_190916_E());
        }

        if (player instanceof EntityPlayerMP)
        {
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);

            if (mpData != null)
            {
                float experience = FonderieRecipes.getInstance().getFonderieExperience(result);
                // Experience is truncated to an int, so 2.7 XP pays 2.
                PlayerUtils.addJobXpToPlayer((EntityPlayerMP) player, (int) experience);
                mpData.clientSync((EntityPlayerMP) player);
                player.func_145747_a(new TextComponentString("\u00a7aFonte r\u00e9ussie ! \u00a76+" + (int) experience + " XP"));

                // The counter does not go below 0; canMelt already rejects a player at 0, so it is
                // at least 1 when reached through func_73660_a.
                if (mpData.getDailyCraftLimit() > 0)
                {
                    mpData.setDailyCraftLimit(mpData.getDailyCraftLimit() - 1);
                    mpData.clientSync((EntityPlayerMP) player);
                    player.func_145747_a(new TextComponentString("\u00a7aCraft journalier restant : \u00a76" + mpData.getDailyCraftLimit()));
                }
            }
        }

        // Exactly one input item is consumed per melt, and only after the result and rewards are
        // handled.
        input.func_190918_g(1);
    }

    /**
     * Durée de combustion (un charbon = 8 fontes)
     */
    public static int getItemBurnTime(ItemStack stack)
    {
        // 1600 ticks is eight times getCookTime's 200.
        if (!isItemFuel(stack)) return 0;
        return 1600;
    }

    /**
     * Seul le charbon alimente la fonderie
     */
    public static boolean isItemFuel(ItemStack stack)
    {
        // Only the single item Items.field_151044_h counts as fuel.
        return !stack.func_190926_b() && stack.func_77973_b() == Items.field_151044_h;
    }

    public static boolean isItemMould(ItemStack stack)
    {
        return !stack.func_190926_b() && stack.func_77973_b() == ModItems.MOULE_LINGOT;
    }

    public boolean func_70300_a(EntityPlayer player)
    {
        // Usable only while this object is still the tile entity at its position and the player's
        // squared distance to the block centre is at most 64, which means within 8 blocks.
        return this.field_145850_b.func_175625_s(this.field_174879_c) != this ? false : player.func_70092_e((double)this.field_174879_c.func_177958_n() + 0.5D, (double)this.field_174879_c.func_177956_o() + 0.5D, (double)this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player)
    {
        this.currentUser = player;
    }

    public void func_174886_c(EntityPlayer player)
    {
        // Only the recorded user clears the field, so another player closing the GUI does not drop
        // it.
        if (this.currentUser == player)
        {
            this.currentUser = null;
        }
    }

    public boolean func_94041_b(int index, ItemStack stack)
    {
        // Slot 3 takes no insertion at all; slot 0 accepts any item and leaves the recipe check to
        // canMelt.
        if (index == 3) return false;
        if (index == 1) return isItemFuel(stack);
        if (index == 2) return isItemMould(stack);
        return true;
    }

    public String getGuiID()
    {
        return "garvania:fonderie";
    }

    public int func_174887_a_(int id)
    {
        // Ids 0 to 3 match func_174885_b and the count of 4 returned by func_174890_g; unknown ids
        // read as 0 and are ignored on write.
        switch (id)
        {
            case 0:
                return this.burnTime;
            case 1:
                return this.currentBurnTime;
            case 2:
                return this.cookTime;
            case 3:
                return this.totalCookTime;
            default:
                return 0;
        }
    }

    public void func_174885_b(int id, int value)
    {
        switch (id)
        {
            case 0:
                this.burnTime = value;
                break;
            case 1:
                this.currentBurnTime = value;
                break;
            case 2:
                this.cookTime = value;
                break;
            case 3:
                this.totalCookTime = value;
                break;
        }
    }

    public int func_174890_g()
    {
        return 4;
    }

    public void func_174888_l()
    {
        this.inventory.clear();
    }
}
