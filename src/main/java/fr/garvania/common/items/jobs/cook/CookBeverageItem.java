/*
 * Drink whose stack keeps a sip counter in NBT under UsesLeft, so one stack can be drunk maxUses
 * times before it turns into its return item. func_77654_b first applies thirst through the THIRST
 * capability and optional food restoration. When field_72995_K is false it then applies the
 * immediate effect list and hands a task for the delayed list to func_152344_a, and finally it
 * decrements the counter. addEffect, addDelayedEffect and setPremium chain on a constructed item
 * to configure it. The tooltip shows restoration and remaining sips, and shows a premium marker
 * only to cooks whose level reaches cuisinierLevel.
 */
package fr.garvania.common.items.jobs.cook;

import fr.garvania.GarvaNia;
import fr.garvania.common.api.jobs.GarvaNiaJobs;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;
import fr.garvania.common.items.BeverageItem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CookBeverageItem extends BeverageItem {
    
    /**
     * These template lists are held by the item, so every stack shares them; each use applies a
     * copy made with new PotionEffect(effect).
     */
    private final List<PotionEffect> effects;
    private final List<PotionEffect> delayedEffects;
    private final int delayTime;
    private final int cuisinierLevel;
    private final float reputationBonus;
    /**
     * Not final, because setPremium can change it after construction.
     */
    private boolean isPremium;
    private final float gigotRestoration;
    private final int maxUses;
    
    private static final String USES_LEFT_TAG = "UsesLeft";
    
    /**
     * Defaults are no food restoration, delayTime 60, no reputation bonus and a single use.
     */
    public CookBeverageItem(String name, float thirstQuenching, float thirstSaturation, 
                            boolean isUnclean, ItemStack returnItem, int cuisinierLevel) {
        this(name, thirstQuenching, thirstSaturation, isUnclean, returnItem, 
             cuisinierLevel, 0f, 60, 0f, 1);
    }
    
    public CookBeverageItem(String name, float thirstQuenching, float thirstSaturation, 
                            boolean isUnclean, ItemStack returnItem, int cuisinierLevel,
                            float gigotRestoration, int delayTime, float reputationBonus) {
        this(name, thirstQuenching, thirstSaturation, isUnclean, returnItem, 
             cuisinierLevel, gigotRestoration, delayTime, reputationBonus, 1);
    }
    
    public CookBeverageItem(String name, float thirstQuenching, float thirstSaturation, 
                            boolean isUnclean, ItemStack returnItem, int cuisinierLevel,
                            float gigotRestoration, int delayTime, float reputationBonus, int maxUses) {
        super(name, thirstQuenching, thirstSaturation, isUnclean, returnItem);
        this.effects = new ArrayList<>();
        this.delayedEffects = new ArrayList<>();
        this.delayTime = delayTime;
        this.cuisinierLevel = cuisinierLevel;
        this.reputationBonus = reputationBonus;
        this.isPremium = false;
        this.gigotRestoration = gigotRestoration;
        // The value is clamped to at least 1, so maxUses 0 or -3 still gives one sip and the
        // tooltip denominator is never 0.
        this.maxUses = Math.max(1, maxUses);
        this.func_77637_a(GarvaNia.BEVERAGE);
    }
    
    @Override
    public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn) {
        super.func_77622_d(stack, worldIn, playerIn);
        // This runs after the superclass call, so a newly crafted stack starts with UsesLeft equal
        // to maxUses.
        initializeNBT(stack);
    }
    
    /**
     * The method writes maxUses only when the key is absent, so an existing count is never reset
     * and repeated calls change nothing.
     */
    private void initializeNBT(ItemStack stack) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        NBTTagCompound nbt = stack.func_77978_p();
        if (!nbt.func_74764_b(USES_LEFT_TAG)) {
            nbt.func_74768_a(USES_LEFT_TAG, maxUses);
        }
    }
    
    /**
     * Initialisation runs here only when the stack has no tag at all.
     */
    public int getUsesLeft(ItemStack stack) {
        if (!stack.func_77942_o()) {
            initializeNBT(stack);
        }
        return stack.func_77978_p().func_74762_e(USES_LEFT_TAG);
    }
    
    public void setUsesLeft(ItemStack stack, int uses) {
        if (!stack.func_77942_o()) {
            initializeNBT(stack);
        }
        // Negative counts are stored as 0.
        stack.func_77978_p().func_74768_a(USES_LEFT_TAG, Math.max(0, uses));
    }
    
    public CookBeverageItem addEffect(PotionEffect effect) {
        this.effects.add(effect);
        return this;
    }
    
    public CookBeverageItem addDelayedEffect(PotionEffect effect) {
        this.delayedEffects.add(effect);
        return this;
    }
    
    public CookBeverageItem setPremium(boolean premium) {
        this.isPremium = premium;
        return this;
    }
    
    public boolean canDetectQuality(EntityPlayer player) {
        if (player != null && player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
            IGarvaNiaData mpData = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
            return mpData != null 
                && mpData.getJob() == GarvaNiaJobs.COOK 
                && mpData.getJobLevel() >= this.cuisinierLevel;
        }
        return false;
    }
    
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entityLiving) {
        if (!stack.func_77942_o()) {
            initializeNBT(stack);
        }
        int usesLeft = getUsesLeft(stack);
        
        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entityLiving;
            
            IThirst thirst = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
            if (thirst != null) {
                thirst.drink(getThirstQuenching(stack), getThirstSaturation(stack));
                // Unclean drinks have a 50% chance, through nextFloat() < 0.5F, of adding two
                // effects lasting 600 and 300. This sits inside the thirst branch, so a player
                // without that capability never gets them.
                if (this.isUnclean() && world.field_73012_v.nextFloat() < 0.5F) {
                    player.func_70690_d(new PotionEffect(MobEffects.field_76431_k, 600));
                    player.func_70690_d(new PotionEffect(MobEffects.field_76438_s, 300));
                }
            }
            
            if (gigotRestoration > 0) {
                // The restoration is doubled and rounded: 2.5 gives Math.round(5.0) = 5, and 1.25
                // gives Math.round(2.5) = 3, passed with 0.5f as the second argument.
                player.func_71024_bL().func_75122_a(Math.round(gigotRestoration * 2), 0.5f);
            }
            
            if (!world.field_72995_K) {
                for (PotionEffect effect : effects) {
                    player.func_70690_d(new PotionEffect(effect));
                }
                
                if (!delayedEffects.isEmpty()) {
                    int tickDelay = delayTime * 20;
                    // The task checks func_70089_S and field_70128_L again when it runs, so the
                    // delayed effects are skipped for a player who fails either check by then.
                    world.func_73046_m().func_152344_a(() -> {
                        if (player.func_70089_S() && !player.field_70128_L) {
                            for (PotionEffect effect : delayedEffects) {
                                player.func_70690_d(new PotionEffect(effect));
                            }
                        }
                    });
                }
                
                if (reputationBonus > 0 && player.hasCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null)) {
                }
            }
        }
        
        // The counter drops on every call, even when entityLiving is not a player and no effect
        // was applied.
        usesLeft--;
        
        // With maxUses 3: a fresh stack reads 3, and the first two drinks store 2 and then 1. The
        // third reaches 0 and returns a copy of the return item, or the container item when the
        // return item is empty.
        if (usesLeft <= 0) {
            // Item empty
            return !getReturnItem().func_190926_b() ? getReturnItem().func_77946_l() : stack.func_77973_b().getContainerItem(stack);
        } else {
            // Item not empty
            setUsesLeft(stack, usesLeft);
            
            // Return the same stack so it is not consumed
            return stack;
        }
    }
    
    @Override
    public int func_77626_a(ItemStack stack) {
        // The same duration, 32, is returned for every stack, whatever its remaining sips.
        return 32;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        super.func_77624_a(stack, world, tooltip, flag);
        
        if (gigotRestoration > 0) {
            tooltip.add("§6Restaure: §e" + gigotRestoration + " gigots");
        }
        
        // Reading the count can create the NBT on a stack that has none, so showing the tooltip
        // can write maxUses into the stack.
        int usesLeft = getUsesLeft(stack);
        tooltip.add("§aGorgées restantes: §e" + usesLeft + "/" + maxUses);
        
        if (world != null && world.field_72995_K) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            // The marker needs both the isPremium flag and a cook at or above cuisinierLevel;
            // other players see no hint that the drink is premium.
            if (player != null && this.isPremium && canDetectQuality(player)) {
                tooltip.add("§d✦ Qualité Premium ✦");
            }
        }
    }
}
