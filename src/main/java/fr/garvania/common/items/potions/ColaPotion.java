/*
 * Defines a drinkable cola whose effect depends on the drinker's race and level, read from the
 * mod's player data capability. Using it starts the drink. Finishing it consumes the stack, fires
 * the advancement and stat hooks, then applies one of two potion types. Both types give the cola
 * effect for 6000 ticks (20 * 300) and differ only in amplifier, 1 or 2.
 */
package fr.garvania.common.items.potions;

import fr.garvania.common.api.races.GarvaNiaRaces;
import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.init.ModPotions;
import fr.garvania.common.items.BaseItem;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ColaPotion extends BaseItem {

    public static final PotionType COLA_POTION =
            new PotionType("cola", new PotionEffect(ModPotions.COLA_EFFECT, 20 * 300, 1))
                    .setRegistryName("cola");

    /**
     * Shares the "cola" name with the basic type, so only the registry name and the amplifier set
     * it apart.
     */
    public static final PotionType UPGRADED_COLA_POTION =
            new PotionType("cola", new PotionEffect(ModPotions.COLA_EFFECT, 20 * 300, 2))
                    .setRegistryName("upgraded_cola");

    /**
     * The name argument is ignored, so every instance registers as "cola".
     */
    public ColaPotion(String name, CreativeTabs tab, int maxStackSize) {
        super("cola", tab, maxStackSize);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        EntityPlayer player = null;
        if (entityLiving instanceof EntityPlayer) {
            player = (EntityPlayer) entityLiving;
        }

        // Non-player drinkers always use one up. A player keeps it only when
        // field_71075_bZ.field_75098_d is set.
        if (player == null || !player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }

        if (player instanceof EntityPlayerMP) {
            CriteriaTriggers.field_193138_y.func_193148_a((EntityPlayerMP) player, stack);
        }

        // Effects are applied only where field_72995_K is false, and only after the stack has
        // shrunk, so a drink that grants nothing is still spent.
        if (!worldIn.field_72995_K) {
            applyEffect(worldIn, player);
        }

        if (player != null) {
            player.func_71029_a(StatList.func_188057_b(this));
        }
        return stack;
    }

    private void applyEffect(World worldIn, EntityPlayer player) {
        IGarvaNiaData data = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
        GarvaNiaRaces race = data.getRace();
        int level = data.getLevel();
        // Only CYBORG gets an effect: up to level 19 it receives amplifier 1, and from level 20
        // amplifier 2. Any other race drinks with no effect.
        if (race == GarvaNiaRaces.CYBORG && level < 20) {
            applyEffects(player, COLA_POTION.func_185170_a());
        } else if (race == GarvaNiaRaces.CYBORG && level >= 20) {
            applyEffects(player, UPGRADED_COLA_POTION.func_185170_a());
        }
    }

    private void applyEffects(EntityPlayer player, List<PotionEffect> effects) {
        for (PotionEffect effect : effects) {
            // Instant effects fire once through func_180793_a, with the player in all three entity
            // slots and a 1.0 multiplier. Lasting effects are added as copies, so the static
            // instances held by the PotionType are never handed to the entity.
            if (effect.func_188419_a().func_76403_b()) {
                effect.func_188419_a().func_180793_a(player, player, player, effect.func_76458_c(), 1.0D);
            } else {
                player.func_70690_d(new PotionEffect(effect));
            }
        }
    }

    /**
     * How long it takes to use or consume an item
     */
    public int func_77626_a(ItemStack stack) {
        return 32;
    }

    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.DRINK;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        // Only starts the drinking action. The outcome comes from func_77654_b once the use time
        // of 32 above runs out.
        playerIn.func_184598_c(handIn);
        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
    }
}
