/*
 * Restores thirst when a player finishes using certain vanilla items, matched by identity against
 * fixed Items fields. Only the first matching branch applies. Items outside these groups, and
 * players without the thirst capability, leave thirst unchanged.
 */
package fr.garvania.common.events;

import fr.garvania.common.capability.thirst.IThirst;
import fr.garvania.common.capability.thirst.ThirstProvider;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class VanillaDrinkHandler {

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        ItemStack stack = event.getItem();

        IThirst thirst = player.getCapability(ThirstProvider.THIRST_CAPABILITY, null);
        if (thirst == null) return;

        if (stack.func_77973_b() == Items.field_151117_aB) {
            thirst.drink(4.0F, 0.3F);
        }

        else if (stack.func_77973_b() == Items.field_151068_bn && stack.func_77960_j() == 0) { // Water is meta 0
            thirst.drink(2.0F, 0.2F);
        }

        else if (stack.func_77973_b() == Items.field_151083_be || stack.func_77973_b() == Items.field_151077_bg ||
                    stack.func_77973_b() == Items.field_179557_bn || stack.func_77973_b() == Items.field_151157_am ||
                stack.func_77973_b() == Items.field_179559_bp) {
            thirst.drink(0.5F, 0.1F);
        }
        else if (stack.func_77973_b() == Items.field_151034_e || stack.func_77973_b() == Items.field_151172_bF ||
                stack.func_77973_b() == Items.field_151127_ba || stack.func_77973_b() == Items.field_185164_cV) {
            thirst.drink(1.0F, 0.2F);
        }
    }
}
