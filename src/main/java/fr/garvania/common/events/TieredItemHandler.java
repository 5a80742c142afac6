/*
 * Once every 20 ticks, at the end of a player tick where field_72995_K is false, checks whether a
 * tiered sword in either hand or any tiered armor piece is one point short of its maximum damage.
 * Such an item is copied, its slot is emptied, and the copy goes to the item's own break handler,
 * so the handler receives the item's data after it has left the player.
 */
package fr.garvania.common.events;

import fr.garvania.common.items.armors.TieredItemArmor;
import fr.garvania.common.items.weapons.TieredItemSword;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = "garvania")
public class TieredItemHandler {

    public static void registerEvents() {
        MinecraftForge.EVENT_BUS.register(TieredItemHandler.class);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.field_72995_K) {
            EntityPlayer player = event.player;

            // Vérifier toutes les secondes (20 ticks)
            if (player.field_70173_aa % 20 != 0) return;

            // Vérifier les items dans les mains
            checkItemBreak(player.func_184586_b(EnumHand.MAIN_HAND), player, EnumHand.MAIN_HAND);
            checkItemBreak(player.func_184586_b(EnumHand.OFF_HAND), player, EnumHand.OFF_HAND);

            for (int i = 0; i < player.field_71071_by.field_70460_b.size(); i++) {
                ItemStack armorStack = player.field_71071_by.field_70460_b.get(i);
                if (!armorStack.func_190926_b() && armorStack.func_77973_b() instanceof TieredItemArmor) {
                    TieredItemArmor armorItem = (TieredItemArmor) armorStack.func_77973_b();
                    // The threshold is max damage minus one: with a maximum of 250, a piece breaks
                    // once func_77952_i() reaches 249.
                    if (armorStack.func_77952_i() >= armorItem.getMaxDamage(armorStack) - 1) {
                        // The copy is taken before the slot is cleared, because the handler still
                        // needs the stack's data once the slot holds the empty stack.
                        ItemStack brokenStack = armorStack.func_77946_l();
                        player.field_71071_by.field_70460_b.set(i, ItemStack.field_190927_a);
                        armorItem.handleArmorBreak(brokenStack, player);
                    }
                }
            }
        }
    }

    private static void checkItemBreak(ItemStack stack, EntityPlayer player, EnumHand hand) {
        if (stack.func_190926_b()) return;

        Item item = stack.func_77973_b();

        // Vérifier les épées (weapons)
        if (item instanceof TieredItemSword) {
            TieredItemSword swordItem = (TieredItemSword) item;
            if (stack.func_77952_i() >= swordItem.getMaxDamage(stack) - 1) {
                ItemStack brokenStack = stack.func_77946_l();
                // The slot is emptied through the given hand, so the main hand and off hand are
                // handled independently in the same check.
                player.func_184611_a(hand, ItemStack.field_190927_a);
                swordItem.handleWeaponBreak(brokenStack, player);
            }
        }

    }
}
