/*
 * Answers a use by reading the player's air pressure on the server and sending it to that same
 * player in a PressureSyncPacket. The static display fields are shared by every instance and are
 * not written here.
 */
package fr.garvania.common.items;

import fr.garvania.GarvaNia;
import fr.garvania.common.handlers.PressureHandler;
import fr.garvania.common.network.ModPackets;
import fr.garvania.common.network.packets.PressureSyncPacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class BarometerItem extends BaseItem {
    
    public static float displayPressure = 0.0f;
    public static long displayEndTime = 0L;
    
    public BarometerItem(String name) {
        super(name);
        func_77625_d(1);
        func_77637_a(GarvaNia.ITEMS);
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Only the server side, with a server player, reads and sends; on the client the call just
        // falls through to the success result.
        if (!world.field_72995_K && player instanceof EntityPlayerMP) {
            EntityPlayerMP playerMP = (EntityPlayerMP) player;
            float pressure = (float) PressureHandler.getPressure(player);

            ModPackets.NETWORK.sendTo(
                new PressureSyncPacket(pressure),
                playerMP
            );
        }
        
        return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
    }
}
