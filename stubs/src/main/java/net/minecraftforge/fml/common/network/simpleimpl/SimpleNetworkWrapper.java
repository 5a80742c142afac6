// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Canal de messages d'un mod. Chaque message est écrit (toBytes, précédé de son discriminant) dans un ByteBuf netty
 * puis relu (fromBytes) dans un message neuf, comme sur le réseau, et remis au gestionnaire du côté qui le reçoit
 * inscrit pour sa classe, quel que soit son discriminant. Vers un joueur : aucun client ne tourne sur un serveur
 * dédié, le message relu est remis à sa connexion, qui l'affiche. Vers le serveur : le message relu va au
 * gestionnaire côté serveur, avec pour expéditeur le joueur connecté (celui qui « joue » le client).
 */
public class SimpleNetworkWrapper {
	private final String channelName;
	private final Map<Class<?>, Integer> discriminators = new HashMap<Class<?>, Integer>();
	private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Class<?>, IMessageHandler<IMessage, ? extends IMessage>> serverHandlers = new HashMap<Class<?>, IMessageHandler<IMessage, ? extends IMessage>>();
	private final Map<Class<?>, IMessageHandler<IMessage, ? extends IMessage>> clientHandlers = new HashMap<Class<?>, IMessageHandler<IMessage, ? extends IMessage>>();

	/** Le joueur dont les messages sendToServer partent (le « client »). */
	private static EntityPlayerMP clientPlayer;

	public SimpleNetworkWrapper(String channelName) {
		this.channelName = channelName;
	}

	public static void setClientPlayer(EntityPlayerMP player) {
		clientPlayer = player;
	}

	public static EntityPlayerMP getClientPlayer() {
		return clientPlayer;
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
		types.put(discriminator, requestMessageType);
		discriminators.put(requestMessageType, discriminator);
		(side == Side.SERVER ? serverHandlers : clientHandlers).put(requestMessageType, (IMessageHandler<IMessage, ? extends IMessage>) instantiate(messageHandler));
	}

	private static <T> T instantiate(Class<? extends T> type) {
		try {
			java.lang.reflect.Constructor<? extends T> c = type.getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Écrit puis relit le message, comme s'il passait par le réseau. */
	private IMessage transmit(IMessage message) {
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminators.get(message.getClass()));
		message.toBytes(buf);
		IMessage copy = instantiate(types.get((int) buf.readUnsignedByte()));
		copy.fromBytes(buf.slice());
		buf.release();
		return copy;
	}

	private void deliver(IMessage message, EntityPlayerMP player) {
		NetHandlerPlayServer connection = player.field_71135_a;
		if (connection != null) {
			IMessage copy = transmit(message);
			connection.receiveModMessage(channelName, copy);
			if (player == clientPlayer && FMLCommonHandler.instance().getSide() == Side.CLIENT) {
				handleOnClient(copy);
			}
		}
	}

	/** Côté client lancé : le message reçu par le joueur local va à son gestionnaire Side.CLIENT ; sa réponse part au serveur. */
	private void handleOnClient(IMessage message) {
		IMessageHandler<IMessage, ? extends IMessage> handler = clientHandlers.get(message.getClass());
		if (handler == null) {
			return;
		}
		IMessage reply;
		try {
			reply = handler.onMessage(message, new MessageContext(null, Side.CLIENT));
		} catch (Throwable t) {
			Loader.followedNotRun("client handler of " + message.getClass().getName(), t);
			return;
		}
		if (reply != null) {
			sendToServer(reply);
		}
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		deliver(message, player);
	}

	public void sendToAll(IMessage message) {
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		for (EntityPlayerMP p : server.func_184103_al().func_181057_v()) {
			deliver(message, p);
		}
	}

	public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		for (EntityPlayerMP p : server.func_184103_al().func_181057_v()) {
			double dx = point.x - p.field_70165_t;
			double dy = point.y - p.field_70163_u;
			double dz = point.z - p.field_70161_v;
			if (p.field_71093_bK == point.dimension && dx * dx + dy * dy + dz * dz < point.range * point.range) {
				deliver(message, p);
			}
		}
	}

	public void sendToDimension(IMessage message, int dimensionId) {
		MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		for (EntityPlayerMP p : server.func_184103_al().func_181057_v()) {
			if (p.field_71093_bK == dimensionId) {
				deliver(message, p);
			}
		}
	}

	/** Le message du joueur connecté arrive à son gestionnaire côté serveur ; une réponse lui est renvoyée. */
	public void sendToServer(IMessage message) {
		IMessage received = transmit(message);
		IMessageHandler<IMessage, ? extends IMessage> handler = serverHandlers.get(message.getClass());
		if (handler == null) {
			System.out.println("[paquet " + channelName + " -> serveur] " + message.getClass().getName() + " : pas de gestionnaire côté serveur");
			return;
		}
		IMessage reply = handler.onMessage(received, new MessageContext(clientPlayer.field_71135_a, Side.SERVER));
		if (reply != null) {
			sendTo(reply, clientPlayer);
		}
	}
}
