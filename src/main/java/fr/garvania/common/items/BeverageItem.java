/*
 * Drinkable item that starts a 32-tick drink on right-click and, when the use finishes, adds
 * thirst and saturation through the player's thirst capability. Unclean drinks may also sicken the
 * drinker, and the finished use hands back a container. All values come fixed from the constructor
 * and are exposed through IThirstQuenching.
 */
package fr.garvania.common.items;

import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BeverageItem extends BaseItem implements IThirstQuenching {

    private final float thirstQuenching;
    private final float thirstSaturation;
    private final boolean isUnclean;
    private final ItemStack returnItem;

    /**
     * returnItem must not be null because the finish step calls methods on it; pass an empty stack
     * to fall back to the item's own container item.
     */
    public BeverageItem(String name, float thirstQuenching, float saturation, boolean isUnclean, ItemStack returnItem) {
        super(name);
        this.thirstQuenching = thirstQuenching;
        this.thirstSaturation = saturation;
        this.isUnclean = isUnclean;
        this.returnItem = returnItem;
        func_77625_d(1);
    }

    @Override
    public float getThirstQuenching(ItemStack stack) {
        return thirstQuenching;
    }

    @Override
    public float getThirstSaturation(ItemStack stack) {
        return thirstSaturation;
    }

    @Override
    public boolean isUnclean() {
        return isUnclean;
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entityLiving) {
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            IThirst thirst = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);

            // Non-player entities and players without the thirst capability gain nothing, but
            // still get the return stack below.
            if (thirst != null) {
                thirst.drink(getThirstQuenching(stack), getThirstSaturation(stack));

                // Each drink of an unclean beverage rolls once: with a 0.5 chance it applies 600
                // ticks of nausea and 300 ticks of poison together, never just one of them.
                if (isUnclean() && world.field_73012_v.nextFloat() < 0.5f) {
                    player.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 600)); // Nausée
                    player.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 300)); // Poison
                }
            }
        }

        // A non-empty returnItem wins and is copied, so the stored stack is never handed out;
        // otherwise the item's container item is returned and becomes the held stack.
        return !returnItem.func_190926_b() ? returnItem.func_77946_l() : stack.func_77973_b().getContainerItem(stack);
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    @Override
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.DRINK;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Setting the active hand begins the use; the finish step runs only after the 32-tick
        // duration elapses.
        player.func_184598_c(hand);
        return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }

    public ItemStack getReturnItem() {
        return this.returnItem;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        tooltip.add("§9Hydratation: §b+" + thirstQuenching);
    }
}
