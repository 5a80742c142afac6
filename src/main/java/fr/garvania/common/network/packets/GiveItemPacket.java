/*
 * Asks the server to place an item stack, chosen by registry name, count and metadata, into the
 * inventory of the player with a given UUID. The handler resolves both the player and the item
 * inside a task given to the world's IThreadListener. If either lookup fails, nothing is given.
 */
package fr.garvania.common.network.packets;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class GiveItemPacket implements IMessage, IMessageHandler<GiveItemPacket, IMessage>
{
    private UUID playerUUID;
    private String itemRegistryName;
    private int count;
    private int meta;

    public GiveItemPacket() {}

    public GiveItemPacket(UUID playerUUID, String itemRegistryName, int count, int meta)
    {
        this.playerUUID = playerUUID;
        this.itemRegistryName = itemRegistryName;
        this.count = count;
        this.meta = meta;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        // The UUID travels as two raw longs, most significant bits first. The body is therefore 16
        // bytes of UUID, then the name string, then two 4-byte ints.
        this.playerUUID = new UUID(buf.readLong(), buf.readLong());
        this.itemRegistryName = ByteBufUtils.readUTF8String(buf);
        this.count = buf.readInt();
        this.meta = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeLong(playerUUID.getMostSignificantBits());
        buf.writeLong(playerUUID.getLeastSignificantBits());
        ByteBufUtils.writeUTF8String(buf, itemRegistryName);
        buf.writeInt(count);
        buf.writeInt(meta);
    }

    @Override
    public IMessage onMessage(GiveItemPacket message, MessageContext ctx)
    {
        // The world of the handler's field_147369_b entity is cast to WorldServer so it can serve
        // as the IThreadListener that runs the lambda.
        IThreadListener mainThread = (WorldServer) ctx.getServerHandler().field_147369_b.field_70170_p;
        mainThread.func_152344_a(() -> {
            EntityPlayerMP player = (EntityPlayerMP) ctx.getServerHandler().field_147369_b.func_71121_q().
                    func_152378_a(message.playerUUID);
            if (player != null)
            {
                // An unknown registry name yields null here, and the request is then ignored
                // without any error.
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(message.itemRegistryName));
                if (item != null)
                {
                    ItemStack stack = new ItemStack(item, message.count, message.meta);
                    boolean success = player.field_71071_by.func_70441_a(stack);

                    // Inventory full: drop the stack at the player's feet
                    if (!success)
                    {
                        player.func_71019_a(stack, false);
                    }
                    // func_75142_b on field_71069_bz is called in both cases, whether the stack
                    // was added to the inventory or dropped.
                    player.field_71069_bz.func_75142_b();
                }
            }
        });
        return null;
    }
}
