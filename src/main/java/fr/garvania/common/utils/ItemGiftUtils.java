/*
 * Gives items or blocks to a player from either side. On the client it sends the server a packet
 * with the item's registry name, count and meta. On the server it builds the stack, puts it into
 * the inventory or drops it when that fails, then refreshes the player's container.
 */
package fr.garvania.common.utils;

import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.GiveItemPacket;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ItemGiftUtils {
    public static void giveItemToPlayer(EntityPlayer player, Item item, int count, int meta) {
        // The client branch never changes the inventory itself and relies on the server handling
        // the packet.
        if (player.field_70170_p.field_72995_K) {
            // Cote client -> packet au serveur
            String registryName = ForgeRegistries.ITEMS.getKey(item).toString();
            ModPackets.NETWORK.sendToServer(
                    new GiveItemPacket(player.func_110124_au(), registryName, count, meta)
            );
        } else {
            // Cote serveur -> donner direct
            ItemStack stack = new ItemStack(item, count, meta);
            // A false result means the stack did not fit, and the drop below keeps the item from
            // being lost.
            boolean success = player.field_71071_by.func_70441_a(stack);

            // Si l'inventaire est plein, drop au sol
            if (!success) {
                player.func_71019_a(stack, false);
            }

            // Forcer la mise a jour
            if (player instanceof EntityPlayerMP) {
                ((EntityPlayerMP)player).field_71069_bz.func_75142_b();
            }
        }
    }

    public static void giveBlockToPlayer(EntityPlayer player, Block block, int count, int meta) {
        // Converts the block to its item and delegates, so the same client/server split applies.
        Item itemBlock = Item.func_150898_a(block);
        giveItemToPlayer(player, itemBlock, count, meta);
    }
}
