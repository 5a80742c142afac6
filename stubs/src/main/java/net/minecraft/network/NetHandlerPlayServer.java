// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetHandlerPlayServer.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

/**
 * Le côté serveur de la connexion d'un joueur. Aucun client ne tourne sur un serveur dédié : chaque paquet envoyé au
 * joueur est noté (pour les tests) et affiché : le texte pour un message de chat, le nom de la classe sinon.
 */
public class NetHandlerPlayServer implements INetHandler {
	public final NetworkManager field_147371_a;
	private final MinecraftServer serverController;
	public EntityPlayerMP field_147369_b;
	private final List<Object> sent = Collections.synchronizedList(new ArrayList<Object>());
	private final Map<String, int[]> printed = new HashMap<String, int[]>();

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManager, EntityPlayerMP player) {
		this.serverController = server;
		this.field_147371_a = networkManager;
		this.field_147369_b = player;
	}

	public void func_147359_a(Packet<?> packet) {
		if (!field_147371_a.func_150724_d()) {
			return;
		}
		sent.add(packet);
		if (packet instanceof SPacketChat) {
			String text = ((SPacketChat) packet).getMessage().func_150254_d();
			System.out.println("[chat -> " + field_147369_b.func_70005_c_() + "] " + TextFormatting.withoutFormatting(text));
		} else {
			printPacket("[paquet -> " + field_147369_b.func_70005_c_() + "] ", packet.getClass().getSimpleName());
		}
	}

	/**
	 * Affiche le nom du paquet ; un même paquet renvoyé à chaque tick n'est réaffiché qu'une fois toutes les 5 secondes (100 ticks),
	 * avec le nombre d'envois tus entre-temps.
	 */
	private void printPacket(String prefix, String name) {
		int now = serverController.func_71259_af();
		int[] state = printed.get(name);
		if (state == null) {
			printed.put(name, new int[] { now, 0 });
			System.out.println(prefix + name);
		} else if (now - state[0] >= 100) {
			System.out.println(prefix + name + (state[1] > 0 ? " (+" + state[1] + " envoi(s) tus depuis)" : ""));
			state[0] = now;
			state[1] = 0;
		} else {
			state[1]++;
		}
	}

	/** Un message de mod (SimpleNetworkWrapper) arrivé, décodé, chez le joueur. */
	public void receiveModMessage(String channel, Object message) {
		if (!field_147371_a.func_150724_d()) {
			return;
		}
		sent.add(message);
		printPacket("[paquet " + channel + " -> " + field_147369_b.func_70005_c_() + "] ", message.getClass().getName());
	}

	/** Tout ce qui a été envoyé au joueur (paquets vanilla et messages de mod décodés), dans l'ordre. */
	public List<Object> getSentPackets() {
		return sent;
	}

	/** Expulse le joueur : la connexion se ferme et le serveur le déconnecte (sauvegarde, PlayerLoggedOutEvent). */
	public void func_194028_b(ITextComponent textComponent) {
		System.out.println("[kick " + field_147369_b.func_70005_c_() + "] " + TextFormatting.withoutFormatting(textComponent.func_150254_d()));
		field_147371_a.close(textComponent);
		ServerLaunchWrapper.logOut(field_147369_b);
	}
}
