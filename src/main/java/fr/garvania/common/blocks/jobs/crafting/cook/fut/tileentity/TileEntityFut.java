package fr.garvania.common.blocks.jobs.crafting.cook.fut.tileentity;

import fr.garvania.common.api.utils.PlayerUtils;
import fr.garvania.common.blocks.jobs.crafting.cook.fut.BlockFut;
import fr.garvania.common.blocks.jobs.crafting.cook.fut.recipes.FutRecipes;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModItems;

import java.util.HashMap;
import java.util.Map;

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

/**
 * Barrel with six slots: 0-3 are the ingredients, 4 is the FIOLE_VIDE burned as fuel, and 5 is the
 * output.
 */
public class TileEntityFut extends TileEntity implements IInventory, ITickable {

    private NonNullList<ItemStack> inventory = NonNullList.<ItemStack>func_191197_a(6, ItemStack.field_190927_a);
    private String customName;
    private int fermentationTime;      // Temps restant du combustible
    private int currentFermentationTime; // Temps total du combustible actuel
    private int cookTime;               // Progression de la fermentation
    private int totalCookTime;          // Temps total pour fermenter
    private final Map<FutRecipes.RecipeKey, Integer> levelRequirements = new HashMap<>();

    /**
     * Permet de récupérer le nom du Fut
     */
    public String func_70005_c_()
    {
        return this.func_145818_k_() ? this.customName : "container.fut";
    }

    /**
     * Permet de savoir si un nom personnalisé est utilisé
     */
    public boolean func_145818_k_()
    {
        return this.customName != null && !this.customName.isEmpty();
    }

    /**
     * Se permet de changer le nom du Fut
     */
    public void setCustomName(String customName)
    {
        this.customName = customName;
    }

    public ITextComponent func_145748_c_()
    {
        // When no custom name is set, "container.fut" is used as a translation key rather than
        // shown as text.
        return this.func_145818_k_() ? new TextComponentString(this.func_70005_c_()) : new TextComponentTranslation(this.func_70005_c_(), new Object[0]);
    }

    /**
     * Retourne la taille de l'inventaire
     */
    public int func_70302_i_()
    {
        return this.inventory.size();
    }

    /**
     * Retourne vrai si l'inventaire est vide
     */
    public boolean func_191420_l()
    {
        for (ItemStack itemstack : this.inventory)
        {
            if (!itemstack.func_190926_b())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Retourne le stack dans le slot(i)
     */
    public ItemStack func_70301_a(int index)
    {
        return this.inventory.get(index);
    }

    /**
     * Retire un nombre d'items du stack dans le slot(i) et les retourne.
     */
    public ItemStack func_70298_a(int index, int count)
    {
        return ItemStackHelper.func_188382_a(this.inventory, index, count);
    }

    /**
     * Retourne le stack dans le slot(i) et le supprime du slot.
     */
    public ItemStack func_70304_b(int index)
    {
        return ItemStackHelper.func_188383_a(this.inventory, index);
    }

    /**
     * Définit le contenu dans le slot(i)
     */
    public void func_70299_a(int index, ItemStack stack)
    {
        ItemStack itemstack = this.inventory.get(index);
        // flag is true when the new stack passes both comparisons against the stack it replaces.
        // Only a replacement that fails them resets progress.
        boolean flag = !stack.func_190926_b() && stack.func_77969_a(itemstack) && ItemStack.func_77970_a(stack, itemstack);
        this.inventory.set(index, stack);

        // The stack is trimmed after it is stored. Because the slot holds the same object, the
        // slot content ends at most 64.
        if (stack.func_190916_E() > this.func_70297_j_())
        {
            stack.func_190920_e(this.func_70297_j_());
        }

        // Replacing an ingredient slot or the vial slot restarts progress at 0 with the full cook
        // time. Changes to the output slot never reset it.
        if ((index >= 0 && index <= 3 || index == 4) && !flag)
        {
            this.totalCookTime = this.getCookTime();
            this.cookTime = 0;
            this.func_70296_d();
        }
    }

    /**
     * Lis le NBT du Fut
     */
    public void func_145839_a(NBTTagCompound compound)
    {
        super.func_145839_a(compound);
        // Starts from a fresh six-slot list, so slots absent from the compound load as empty
        // instead of keeping old stacks.
        this.inventory = NonNullList.<ItemStack>func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        ItemStackHelper.func_191283_b(compound, this.inventory);
        this.fermentationTime = compound.func_74762_e("FermentationTime");
        this.cookTime = compound.func_74762_e("CookTime");
        this.totalCookTime = compound.func_74762_e("TotalCookTime");
        // currentFermentationTime is not saved. It is rebuilt from slot 4, so it reads 0 after
        // loading with an empty vial slot even while fermentationTime is still counting down.
        this.currentFermentationTime = getItemFermentationTime((ItemStack)this.inventory.get(4));

        if (compound.func_150297_b("CustomName", 8))
        {
            this.setCustomName(compound.func_74779_i("CustomName"));
        }
    }

    /**
     * Enregistre le NBT du Fut
     */
    public NBTTagCompound func_189515_b(NBTTagCompound compound)
    {
        super.func_189515_b(compound);
        compound.func_74768_a("FermentationTime", this.fermentationTime);
        compound.func_74768_a("CookTime", this.cookTime);
        compound.func_74768_a("TotalCookTime", this.totalCookTime);
        ItemStackHelper.func_191282_a(compound, this.inventory);

        if (this.func_145818_k_())
        {
            compound.func_74778_a("CustomName", this.customName);
        }

        return compound;
    }

    /**
     * Retourne le nombre maximal de la pile de stack.
     */
    public int func_70297_j_()
    {
        return 64;
    }

    /**
     * Est-ce que le Fut est en cours de fermentation
     */
    public boolean isFermenting()
    {
        return this.fermentationTime > 0;
    }

    @SideOnly(Side.CLIENT)
    public static boolean isFermenting(IInventory inventory)
    {
        // Reads field 0, fermentationTime, through the inventory field accessors.
        return inventory.func_174887_a_(0) > 0;
    }

    /**
     * Like the old updateEntity(), except more generic.
     */
    public void func_73660_a()
    {
        boolean wasFermenting = this.isFermenting();
        boolean needsSync = false;
        
        if (this.isFermenting())
        {
            // Fuel counts down every tick on both sides, even when there is nothing to ferment.
            --this.fermentationTime;
        }

        // Starting fuel, cook progress, output and block state changes happen only on the server.
        if (!this.field_145850_b.field_72995_K)
        {
            // Vérifier si toutes les entrées sont présentes
            boolean hasAllIngredients = this.hasRequiredIngredients();
            ItemStack water = this.inventory.get(4); // Slot 4 pour la fiole

            // Si on a tous les ingrédients et qu'on a besoin d'une fiole
            if (hasAllIngredients && !this.isFermenting())
            {
                ItemStack result = this.getRecipeResult();

                // A vial is consumed only when no fuel is left, a recipe matches, and the output
                // has room.
                if (!result.func_190926_b() && this.canFermentItem() && !water.func_190926_b() && isItemFuel(water))
                {
                    this.fermentationTime = getItemFermentationTime(water);
                    this.currentFermentationTime = this.fermentationTime;
                    water.func_190918_g(1); // Consommer la fiole
                    needsSync = true;
                    this.func_70296_d();
                }
            }

            // Progress drops back to 0 as soon as the inputs stop matching or the output fills,
            // while the fuel keeps burning.
            if (this.isFermenting() && this.canFermentItem())
            {
                ++this.cookTime;

                // Fuel and cook time are both 9600 ticks. A vial consumed on the same tick
                // progress starts lasts exactly one uninterrupted batch.
                if (this.cookTime >= this.totalCookTime)
                {
                    this.cookTime = 0;
                    this.fermentItem();
                    needsSync = true;
                }
            }
            else
            {
                this.cookTime = 0;
            }

            // The block state is only touched when the fermenting status flips, not on every tick.
            if (wasFermenting != this.isFermenting())
            {
                needsSync = true;
                BlockFut.setState(this.isFermenting(), this.field_145850_b, this.field_174879_c);
            }
        }
        
        if (needsSync) {
            this.func_70296_d();
        }
    }

    /**
     * Retourne le temps pour permettre d'effectuer la fermentation
     */
    public int getCookTime()
    {
        return 200 * 48; // 8 minutes (9600 ticks)
    }

    /**
     * Vérifie si tous les ingrédients requis sont présents
     */
    private boolean hasRequiredIngredients()
    {
        // Vérifier que tous les slots d'entrée (0, 1, 2, 3) ont au moins 1 item
        boolean hasIngredients = true;
        for (int i = 0; i < 4; i++) {
            if (this.inventory.get(i).func_190926_b()) {
                hasIngredients = false;
                break;
            }
        }
        return hasIngredients;
    }

    /**
     * Get the result of fermenting items in the Fut
     */
    private ItemStack getRecipeResult()
    {
        // Récupérer les 4 ingrédients
        ItemStack[] ingredients = new ItemStack[4];
        for (int i = 0; i < 4; i++) {
            ingredients[i] = this.inventory.get(i);
        }
        // Uses the overload without a player, so no job level is checked on this path.
        return FutRecipes.getInstance().getFutResult(ingredients);
    }

    /**
     * Returns true if the Fut can ferment an item, i.e. has a source item, destination stack isn't full, etc.
     */
    private boolean canFermentItem()
    {
        if (!this.hasRequiredIngredients())
        {
            return false;
        }
        else
        {
            ItemStack result = this.getRecipeResult();
            if (result.func_190926_b()) return false;
            ItemStack output = this.inventory.get(5); // Slot 5 pour l'output
            if (output.func_190926_b()) return true;
            if (!output.func_77969_a(result)) return false;
            // For example, 63 in the output plus a result of 1 gives 64 and is allowed, while 64
            // plus 1 is refused. The total must also fit the output's func_77976_d().
            int res = output.func_190916_E() + result.func_190916_E();
            return res <= this.func_70297_j_() && res <= output.func_77976_d();
        }
    }

    /**
     * Fermente les items du Fut et les place dans le slot de sortie
     */
    public void fermentItem()
    {
        // Checked again so that a direct call with missing ingredients or a full output does
        // nothing.
        if (canFermentItem())
        {
            ItemStack result = this.getRecipeResult();
            ItemStack output = this.inventory.get(5); // Slot 5 pour l'output

            if (output.func_190926_b())
            {
                this.inventory.set(5, result.func_77946_l());
            }
            else if (output.func_77973_b() == result.func_77973_b())
            {
                output.func_190917_f(result.func_190916_E());
            }

            // Ajouter de l'expérience au joueur le plus proche via système GarvaNia XP
            EntityPlayer player = this.field_145850_b.func_184137_a(
                    this.field_174879_c.func_177958_n(),
                    this.field_174879_c.func_177956_o(),
                    this.field_174879_c.func_177952_p(),
                    10.0D,
                    false
            );

            // XP goes to the nearest player within 10 blocks, who may not be the one who filled
            // the barrel. With nobody near, the batch is still produced and the ingredients
            // consumed.
            if (player != null && player instanceof EntityPlayerMP)
            {
                IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
                if (mpData != null)
                {
                    // Experience is truncated to an int both when awarded and in the message, so
                    // 18.0F gives 18 XP and 18.7F would also give 18.
                    float experience = FutRecipes.getInstance().getFutExperience(result);
                    
                    // Ajouter les points de métier au joueur
                    PlayerUtils.addJobXpToPlayer((EntityPlayerMP) player, (int) experience);
                    
                    // Synchroniser avec le client après modification
                    mpData.clientSync((EntityPlayerMP) player);
                    
                    // Message de confirmation
                    player.func_145747_a(new TextComponentString("\u00a7aFermentation r\u00e9ussie ! \u00a76+" + (int)experience + " XP"));
                    
                    // Décrémenter le daily craft limit si nécessaire
                    if (mpData.getDailyCraftLimit() > 0) {
                        // The limit only counts down while it is above 0. Reaching 0 does not stop
                        // fermenting here.
                        mpData.setDailyCraftLimit(mpData.getDailyCraftLimit() - 1);
                        mpData.clientSync((EntityPlayerMP) player);
                        player.func_145747_a(new TextComponentString("\u00a7aCraft journalier restant : \u00a76" + mpData.getDailyCraftLimit()));
                    }
                }
            }

            // Consommer les ingrédients
            for (int i = 0; i < 4; i++) {
                // Consumes one item from each ingredient slot per batch, after the output is
                // placed. The vial slot is left untouched.
                this.inventory.get(i).func_190918_g(1);
            }
        }
    }

    /**
     * Retourne le temps pour fermenter un item
     */
    public static int getItemFermentationTime(ItemStack stack)
    {
        // Only FIOLE_VIDE has a duration; every other stack gives 0.
        if (!isItemFuel(stack)) return 0;
        return 200 * 48; // 8 minutes (9600 ticks)
    }

    /**
     * Retourne vrai si l'item est un combustible valide
     */
    public static boolean isItemFuel(ItemStack stack)
    {
        if (stack.func_190926_b()) return false;
        Item item = stack.func_77973_b();
        // Vérifier si c'est la Fiole_Vide
        return item == ModItems.FIOLE_VIDE;
    }

    /**
     * Retourne vrai si le joueur peut utiliser le Fut
     */
    public boolean func_70300_a(EntityPlayer player)
    {
        // Usable only while this tile entity is still the one at its position, and within a
        // squared distance of 64 (8 blocks) of the block centre.
        return this.field_145850_b.func_175625_s(this.field_174879_c) != this ? false : player.func_70092_e((double)this.field_174879_c.func_177958_n() + 0.5D, (double)this.field_174879_c.func_177956_o() + 0.5D, (double)this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    public void func_174889_b(EntityPlayer player) {}

    public void func_174886_c(EntityPlayer player) {}

    /**
     * Vérifie si l'item peut être placé dans un slot donné
     */
    public boolean func_94041_b(int index, ItemStack stack)
    {
        // Slot 5 est le slot de sortie - pas d'insertion
        if (index == 5) return false;
        // Slot 4 est le slot de combustible (fiole)
        if (index == 4) return isItemFuel(stack);
        // Slots 0-3 sont les entrées
        return true;
    }

    public String getGuiID()
    {
        return "garvania:fut";
    }

    public int func_174887_a_(int id)
    {
        switch (id)
        {
            case 0:
                return this.fermentationTime;
            case 1:
                return this.currentFermentationTime;
            case 2:
                return this.cookTime;
            case 3:
                return this.totalCookTime;
            default:
                return 0;
        }
    }

    /**
     * Ids other than 0-3 are ignored.
     */
    public void func_174885_b(int id, int value)
    {
        switch (id)
        {
            case 0:
                this.fermentationTime = value;
                break;
            case 1:
                this.currentFermentationTime = value;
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
        // Matches the four ids, 0 to 3, handled by func_174887_a_ and func_174885_b.
        return 4;
    }

    public void func_174888_l()
    {
        this.inventory.clear();
    }
}
