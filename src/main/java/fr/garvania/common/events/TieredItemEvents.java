/*
 * Handles Forge events tied to tiered armor and swords. Every 20 ticks, a player's armor slots are
 * scanned for TieredItemArmor stacks at or one short of their max damage. Each handled attack on a
 * player outside the early-return window costs each worn TieredItemArmor stack one durability
 * point. Damage dealt by a player holding a TieredItemSword is also matched. The handlers are
 * static, so they work with both the class-level subscriber annotation and registerEvents.
 */
package fr.garvania.common.events;

import fr.garvania.common.items.armors.TieredItemArmor;
import fr.garvania.common.items.weapons.TieredItemSword;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "garvania")
public class TieredItemEvents {

    public static void registerEvents() {
        // Registering the class object subscribes its static handlers.
        MinecraftForge.EVENT_BUS.register(TieredItemEvents.class);
    }

    /**
     * Called when a living entity updates
     */
    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {


        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            // The modulo limits the armor scan to one tick in twenty.
            if (player.field_70173_aa % 20 == 0) {

                for (ItemStack armorStack : player.field_71071_by.field_70460_b) {
                    if (!armorStack.func_190926_b() && armorStack.func_77973_b() instanceof TieredItemArmor) {
                        // Matches damage within one of the maximum, e.g. max 100 matches damage 99
                        // and 100.
                        if (armorStack.func_77952_i() >= armorStack.func_77958_k() - 1) {

                        }
                    }
                }
            }
        }
    }


    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            // Returns early while field_70172_ad is above half of field_70771_an, e.g. above 10
            // when it is 20, leaving armor untouched.
            if (player.field_70172_ad > player.field_70771_an / 2.0F) {
                return;
            }
            for (ItemStack armorStack : player.field_71071_by.field_70460_b) {
                if (!armorStack.func_190926_b() && armorStack.func_77973_b() instanceof TieredItemArmor) {

                    // Each matching stack loses one point, with the player passed as the entity
                    // argument.
                    armorStack.func_77972_a(1, player);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // Damage whose source has no func_76346_g entity, or a non-player one, is ignored.
        if (event.getSource().func_76346_g() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();
            ItemStack heldItem = player.func_184614_ca();
            if (!heldItem.func_190926_b() && heldItem.func_77973_b() instanceof TieredItemSword) {

            }
        }
    }
}
