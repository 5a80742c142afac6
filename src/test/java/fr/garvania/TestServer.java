package fr.garvania;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Le serveur des tests : le mod démarré par le code de démarrage de l'hôte
 * ({@link ServerLaunchWrapper#start(File, String)}), une seule fois par JVM, dans un dossier de jeu temporaire neuf,
 * avec un joueur opérateur connecté.
 * <ul>
 * <li>{@link #player()} : le joueur courant (au premier appel, le serveur démarre et {@link #DEFAULT_PLAYER} se
 * connecte) ; {@link #join(String)} connecte un autre joueur (un nom neuf = une première connexion), qui devient le
 * joueur courant : c'est son client qui envoie les {@code sendToServer}. Un test qui en change revient ensuite au
 * joueur par défaut ({@code @AfterEach} : {@code join(DEFAULT_PLAYER)}), pour les tests suivants.</li>
 * <li>{@link #asPlayer(String)} / {@link #asConsole(String)} : une ligne tapée par le joueur courant ou sur la
 * console ; renvoie 1 si la commande a réussi.</li>
 * <li>{@link #tick(int)} : avance de n ticks (tâches planifiées, événements de tick, mondes, entités, joueurs).</li>
 * <li>{@link #chat()} / {@link #packets(Class)} : le chat (sans mise en forme) et les paquets d'une classe reçus par le
 * joueur courant, déjà passés par leurs toBytes/fromBytes ; {@link #clear()} les oublie.</li>
 * <li>{@link #restart()} : « stop » (le joueur est sauvé, capabilities comprises) puis un nouveau démarrage où il se
 * reconnecte depuis sa sauvegarde ; {@link #respawn()} : le joueur réapparaît (PlayerEvent.Clone).</li>
 * <li>{@link #client()} / {@link #receiveOnClient(IMessage)} : le joueur courant tel que son client le voit (un
 * EntityPlayerSP dans un WorldClient, posé sur Minecraft) et le gestionnaire côté client d'un paquet reçu.</li>
 * </ul>
 */
public final class TestServer {

	/**
	 * Also the player connected when the server first starts.
	 */
	public static final String DEFAULT_PLAYER = "Testeur";

	/**
	 * Null until the first gameDir call, so it also marks whether the server has been started.
	 */
	private static File dir;
	private static EntityPlayerSP client;

	private TestServer() {
	}

	/** Le dossier de jeu du serveur (config/, world/playerdata/). */
	public static synchronized File gameDir() {
		// The synchronized check keeps the start to one per JVM, even when several threads reach
		// it first.
		if (dir == null) {
			try {
				// A fresh temporary folder, so no config or playerdata from an earlier run is
				// read.
				dir = Files.createTempDirectory("garvania-test-").toFile();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			// The server starts with the default player already connected.
			ServerLaunchWrapper.start(dir, DEFAULT_PLAYER);
		}
		return dir;
	}

	public static MinecraftServer server() {
		gameDir();
		return ServerLaunchWrapper.getServer();
	}

	/** Le joueur courant ; démarre le serveur au premier appel. */
	public static EntityPlayerMP player() {
		gameDir();
		EntityPlayerMP p = ServerLaunchWrapper.getPlayer();
		// With no current player, the default one is reconnected and becomes current.
		return p != null ? p : join(DEFAULT_PLAYER);
	}

	/** Connecte ce joueur (ou le reprend s'il l'est déjà) et en fait le joueur courant. */
	public static EntityPlayerMP join(String name) {
		gameDir();
		// The server already runs here; this connects this player, or resumes them if already
		// connected.
		EntityPlayerMP p = ServerLaunchWrapper.start(dir, name);
		// From now on this player's client is the one that sends sendToServer packets.
		SimpleNetworkWrapper.setClientPlayer(p);
		return p;
	}

	public static int asPlayer(String line) {
		return ServerLaunchWrapper.runCommand(player(), line);
	}

	public static int asConsole(String line) {
		return ServerLaunchWrapper.runCommand(server(), line);
	}

	public static void tick(int n) {
		gameDir();
		ServerLaunchWrapper.tick(n);
	}

	public static List<String> chat() {
		return ServerLaunchWrapper.chatOf(player());
	}

	/**
	 * isInstance also keeps subclasses; a new list is always returned, empty when nothing matches.
	 */
	public static <T> List<T> packets(Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (Object o : ServerLaunchWrapper.packetsOf(player())) {
			if (type.isInstance(o)) {
				out.add(type.cast(o));
			}
		}
		return out;
	}

	public static void clear() {
		// Only the current player's sent-packet list is emptied; other players keep theirs.
		player().field_71135_a.getSentPackets().clear();
	}

	/** Arrête (sauvegarde) puis redémarre ; le joueur courant se reconnecte et est renvoyé (un nouvel objet). */
	public static EntityPlayerMP restart() {
		// The name is read before stop, because the player object is replaced by the reconnect.
		String name = player().func_70005_c_();
		ServerLaunchWrapper.stop();
		return join(name);
	}

	public static EntityPlayerMP respawn() {
		player();
		return ServerLaunchWrapper.respawn();
	}

	/** Le joueur courant vu par son client, créé au besoin (même profil). */
	public static EntityPlayerSP client() {
		EntityPlayerMP p = player();
		Minecraft mc = Minecraft.func_71410_x();
		// Rebuilt when there is none yet or when the current player changed since the last call,
		// compared by func_110124_au.
		if (client == null || !client.func_110124_au().equals(p.func_110124_au())) {
			WorldClient world = new WorldClient();
			client = new EntityPlayerSP(mc, world, p.func_146103_bH(), null);
			world.field_73010_i.add(client);
			// Set on the Minecraft instance so code reading it there sees this client.
			mc.field_71441_e = world;
			mc.field_71439_g = client;
		}
		return client;
	}

	/** Le client du joueur courant reçoit ce paquet : son gestionnaire côté client s'exécute. */
	@SuppressWarnings("unchecked")
	public static void receiveOnClient(IMessage packet) {
		// client() runs first so a client exists before the handler does. The cast fails with
		// ClassCastException unless the message is its own handler.
		client();
		((IMessageHandler<IMessage, ?>) packet).onMessage(packet, new MessageContext(null, Side.CLIENT));
	}
}
