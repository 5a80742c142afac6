// Stand-in for Forge 1.12.2's net.minecraftforge.fml.relauncher.ServerLaunchWrapper.
package net.minecraftforge.fml.relauncher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/**
 * L'hôte : un serveur dédié qui charge le mod (voir {@link Loader}), crée l'overworld, connecte un joueur
 * opérateur, avance de 20 ticks par seconde et lit l'entrée standard : une ligne « /… » est une commande du joueur,
 * une autre ligne une commande de la console, « stop » sauve le joueur et arrête.
 * <p>
 * Usage : {@code ServerLaunchWrapper <joueur>} depuis un dossier de travail dont {@code run/} est le dossier de jeu
 * (run/config, run/world/playerdata). Les tests passent par l'API statique (start, runCommand, tick, stop) : le mod
 * n'est chargé qu'une fois par JVM.
 */
public class ServerLaunchWrapper {
	private static MinecraftServer server;
	private static File gameDir;
	private static EntityPlayerMP player;
	private static String playerName;
	private static boolean deathNoticed;
	private static Side side;
	/** Faux après « stop » : la boucle de main s'arrête. */
	private static boolean running = true;

	public static void main(String[] args) throws Exception {
		String name = args.length > 0 && !args[0].trim().isEmpty() ? args[0].trim() : "Joueur";
		Side side = args.length > 1 && args[1].trim().equalsIgnoreCase("client") ? Side.CLIENT : Side.SERVER;
		start(new File("run"), name, side);
		System.out.println("[hôte] Serveur prêt : " + name + " est connecté. Une ligne « /commande » = commande du joueur, "
				+ "une autre ligne = commande de la console, « respawn » = réapparaître après la mort, « login » = se reconnecter après une expulsion, « stop » = sauver et arrêter.");

		final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
				try {
					String line;
					while ((line = in.readLine()) != null) {
						lines.add(line);
					}
				} catch (IOException e) {
					// entrée fermée
				}
			}
		}, "Server console handler");
		reader.setDaemon(true);
		reader.start();

		long next = System.nanoTime();
		while (running) {
			String line;
			while ((line = lines.poll()) != null && running) {
				try {
					handleInputLine(line);
				} catch (RuntimeException e) {
					System.err.println("[hôte] erreur sur « " + line + " »");
					e.printStackTrace();
				}
			}
			if (!running) {
				break;
			}
			tick(1);
			next += 50000000L;
			long wait = next - System.nanoTime();
			if (wait > 0) {
				Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
			} else {
				next = System.nanoTime();
			}
		}
		stop();
		System.exit(0);
	}

	/** Une ligne de l'entrée standard. */
	private static void handleInputLine(String line) {
		String t = line.trim();
		if (t.isEmpty()) {
			return;
		}
		if (t.equals("stop") || t.equals("/stop")) {
			running = false;
			return;
		}
		if (t.equals("login")) {
			start(gameDir, playerName);
			return;
		}
		if (t.equals("respawn")) {
			if (player == null) {
				System.out.println("[hôte] aucun joueur connecté");
			} else {
				respawn();
			}
			return;
		}
		if (t.startsWith("/")) {
			if (player == null) {
				System.out.println("[hôte] aucun joueur connecté");
				return;
			}
			if (side == Side.CLIENT) {
				runClientCommand(t);
			} else {
				runCommand(player, t);
			}
		} else {
			runCommand(server, t);
		}
	}

	/**
	 * Démarre l'hôte dans ce dossier de jeu (une seule fois par JVM) et y connecte ce joueur, opérateur ; s'il a été
	 * déconnecté par {@link #stop()}, le reconnecte (ses données sauvées sont relues). Renvoie le joueur.
	 */
	public static synchronized EntityPlayerMP start(File dir, String name) {
		return start(dir, name, side == null ? Side.SERVER : side);
	}

	/**
	 * Comme {@link #start(File, String)}, du côté donné (une fois par JVM). Side.CLIENT : le client et son serveur
	 * intégré — proxy client, abonnés client, Minecraft.func_71410_x() avec un EntityPlayerSP et un WorldClient pour le
	 * joueur ; ce que le serveur envoie au joueur va aussi à son gestionnaire Side.CLIENT ; rendus d'entités construits après le
	 * chargement ; à chaque tick : ClientTickEvent, l'écran ouvert, le monde du client et son joueur.
	 */
	public static synchronized EntityPlayerMP start(File dir, String name, Side requested) {
		if (side != null && side != requested) {
			throw new IllegalStateException("The host already runs the " + side + " side in this JVM");
		}
		if (server == null) {
			side = requested;
			FMLCommonHandler.instance().setSide(side);
			configureLogging();
			gameDir = dir.getAbsoluteFile();
			gameDir.mkdirs();
			server = new MinecraftServer(gameDir);
			FMLCommonHandler.instance().setMinecraftServerInstance(server);
			if (side == Side.CLIENT) {
				Minecraft.func_71410_x();
			}
			Loader loader = new Loader(gameDir, side);
			loader.loadMods();
			if (side == Side.CLIENT) {
				RenderingRegistry.loadEntityRenderers(Minecraft.func_71410_x().func_175598_ae());
			}
			server.getOrCreateWorld(0);
			loader.serverStarting(server);
		} else if (!gameDir.equals(dir.getAbsoluteFile())) {
			throw new IllegalStateException("The host already runs in " + gameDir + ", not " + dir.getAbsoluteFile());
		}
		server.setServerThread(Thread.currentThread());
		if (player != null && name.equals(playerName) && server.func_184103_al().func_181057_v().contains(player)) {
			return player;
		}
		player = logIn(name);
		playerName = name;
		deathNoticed = false;
		return player;
	}

	/** Journaux log4j sur la console, niveau INFO (sans fichier log4j2.xml, log4j n'afficherait que les erreurs). */
	private static void configureLogging() {
		if (System.getProperty("log4j.configurationFile") != null) {
			return;
		}
		org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder<org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration> b =
				org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory.newConfigurationBuilder();
		b.setStatusLevel(org.apache.logging.log4j.Level.ERROR);
		b.add(b.newAppender("Console", "CONSOLE").add(b.newLayout("PatternLayout").addAttribute("pattern", "[%d{HH:mm:ss}] [%t/%level] [%logger]: %msg%n")));
		b.add(b.newRootLogger(org.apache.logging.log4j.Level.INFO).add(b.newAppenderRef("Console")));
		org.apache.logging.log4j.core.config.Configurator.initialize(b.build());
	}

	/** Connecte un joueur : données sauvées relues, opérateur, entrée dans son monde, PlayerLoggedInEvent. */
	private static EntityPlayerMP logIn(String name) {
		PlayerList list = server.func_184103_al();
		if (list.func_152612_a(name) != null) {
			return list.func_152612_a(name);
		}
		UUID uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
		GameProfile profile = new GameProfile(uuid, name);
		WorldServer overworld = server.getOrCreateWorld(0);
		if (side == Side.CLIENT) {
			setUpClientPlayer(profile);
		}
		EntityPlayerMP p = new EntityPlayerMP(server, overworld, profile);
		list.addOp(profile);
		if (!list.loadPlayerData(p)) {
			BlockPos spawn = overworld.func_175694_M();
			p.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
		}
		WorldServer world = server.getOrCreateWorld(p.field_71093_bK);
		p.setWorld(world);
		NetworkManager manager = new NetworkManager();
		p.field_71135_a = new NetHandlerPlayServer(server, manager, p);
		list.addPlayer(p);
		world.func_72838_d(p);
		if (side == Side.CLIENT) {
			Minecraft.func_71410_x().field_71439_g.func_70012_b(p.field_70165_t, p.field_70163_u, p.field_70161_v, p.field_70177_z, p.field_70125_A);
			// la liste des joueurs (tab) du client qui arrive : chaque joueur du serveur, lui compris
			for (EntityPlayerMP other : list.func_181057_v()) {
				Minecraft.func_71410_x().func_147114_u().addPlayerInfo(other.func_146103_bH());
			}
		}
		SimpleNetworkWrapper.setClientPlayer(p);
		System.out.println("[hôte] " + name + " rejoint la partie (" + uuid + ")");
		FMLCommonHandler.instance().firePlayerLoggedIn(p);
		return p;
	}

	/** Le client : son monde, son joueur et son contrôleur (Minecraft.field_71441_e, field_71439_g, field_71442_b). */
	private static void setUpClientPlayer(GameProfile profile) {
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e = new WorldClient();
		mc.field_71442_b = new PlayerControllerMP();
		mc.field_71439_g = new EntityPlayerSP(mc, mc.field_71441_e, profile, new NetHandlerPlayClient());
		try {
			mc.field_71441_e.func_72838_d(mc.field_71439_g);
		} catch (Throwable t) {
			Loader.followedNotRun("client player joining the client world", t);
		}
	}

	/** Une commande tapée dans le chat du client : une commande client (ClientCommandHandler) si elle existe, sinon celle du serveur. */
	public static int runClientCommand(String line) {
		String t = line.startsWith("/") ? line.substring(1) : line;
		String name = t.split(" ")[0];
		if (!ClientCommandHandler.instance.getCommands().containsKey(name)) {
			return player == null ? 0 : runCommand(player, line);
		}
		try {
			return ClientCommandHandler.instance.func_71556_a(Minecraft.func_71410_x().field_71439_g, line);
		} catch (Throwable e) {
			Loader.followedNotRun("client command " + line, e);
			return 0;
		}
	}

	/**
	 * Déconnecte un joueur (« stop », expulsion) : PlayerLoggedOutEvent, sortie du monde, sauvegarde ; côté client
	 * lancé, il sort de la liste des joueurs du client et le client du joueur local quitte le serveur (ClientDisconnectionFromServerEvent).
	 */
	public static void logOut(EntityPlayerMP p) {
		PlayerList list = server.func_184103_al();
		if (!list.func_181057_v().contains(p)) {
			return;
		}
		FMLCommonHandler.instance().firePlayerLoggedOut(p);
		if (side == Side.CLIENT && SimpleNetworkWrapper.getClientPlayer() == p) {
			MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
		}
		p.field_71135_a.field_147371_a.close(null);
		if (p.field_70170_p != null) {
			p.field_70170_p.removeEntity(p);
		}
		list.removePlayer(p);
		if (side == Side.CLIENT) {
			Minecraft.func_71410_x().func_147114_u().removePlayerInfo(p.func_110124_au());
		}
		if (SimpleNetworkWrapper.getClientPlayer() == p) {
			SimpleNetworkWrapper.setClientPlayer(null);
		}
		if (player == p) {
			player = null;
		}
		System.out.println("[hôte] " + p.func_70005_c_() + " quitte la partie");
	}

	/** Le joueur mort réapparaît (ce que demande le client par son écran de mort) ; renvoie le nouveau joueur. */
	public static synchronized EntityPlayerMP respawn() {
		server.setServerThread(Thread.currentThread());
		EntityPlayerMP old = player;
		player = server.func_184103_al().respawn(old);
		SimpleNetworkWrapper.setClientPlayer(player);
		deathNoticed = false;
		System.out.println("[hôte] " + player.func_70005_c_() + " réapparaît");
		return player;
	}

	/** Exécute une ligne de commande (avec ou sans « / ») au nom de cet expéditeur ; renvoie 1 si elle a réussi. */
	public static int runCommand(ICommandSender sender, String line) {
		server.setServerThread(Thread.currentThread());
		try {
			return server.func_71187_D().func_71556_a(sender, line);
		} catch (RuntimeException e) {
			System.err.println("Error running command " + line);
			e.printStackTrace();
			return 0;
		}
	}

	/** Avance de n ticks : tâches planifiées, ServerTickEvent, puis chaque monde (blocs, entités, joueurs). */
	public static void tick(int n) {
		server.setServerThread(Thread.currentThread());
		for (int i = 0; i < n; i++) {
			try {
				if (side == Side.CLIENT) {
					clientTick(TickEvent.Phase.START);
				}
				server.runScheduledTasks();
				FMLCommonHandler.instance().onPreServerTick();
				for (WorldServer w : server.field_71305_c) {
					w.tick();
				}
				FMLCommonHandler.instance().onPostServerTick();
				if (player != null && !player.func_70089_S() && !deathNoticed) {
					deathNoticed = true;
					System.out.println("[hôte] " + player.func_70005_c_() + " est mort : « respawn » pour réapparaître");
				}
				if (side == Side.CLIENT) {
					clientTick(TickEvent.Phase.END);
				}
			} catch (RuntimeException e) {
				System.err.println("Exception ticking the server (tick " + server.func_71259_af() + ")");
				e.printStackTrace();
			}
		}
	}

	private static void clientTick(TickEvent.Phase phase) {
		try {
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
		} catch (Throwable t) {
			Loader.followedNotRun("ClientTickEvent " + phase, t);
		}
		if (phase == TickEvent.Phase.START) {
			updateClient(Minecraft.func_71410_x());
		}
	}

	/** Le tick du client : l'écran ouvert (updateScreen), puis son monde et son joueur (PlayerTickEvent côté client). */
	private static void updateClient(Minecraft mc) {
		try {
			if (mc.field_71462_r != null) {
				mc.field_71462_r.func_73876_c();
			}
		} catch (Throwable t) {
			Loader.followedNotRun("updateScreen", t);
		}
		try {
			if (mc.field_71441_e != null) {
				mc.field_71441_e.tick();
			}
		} catch (Throwable t) {
			Loader.followedNotRun("client world tick", t);
		}
	}

	/** Sauve et déconnecte les joueurs (capabilities comprises). Le mod reste chargé : start() reconnecte. */
	public static synchronized void stop() {
		if (server == null) {
			return;
		}
		server.setServerThread(Thread.currentThread());
		for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(server.func_184103_al().func_181057_v())) {
			logOut(p);
		}
		if (!running) {
			for (WorldServer w : server.field_71305_c) {
				MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(w));
			}
			System.out.println("[hôte] Serveur arrêté");
		}
	}

	public static MinecraftServer getServer() {
		return server;
	}

	public static EntityPlayerMP getPlayer() {
		return player;
	}

	/** Les messages de chat reçus par ce joueur depuis sa connexion, sans mise en forme. */
	public static List<String> chatOf(EntityPlayerMP p) {
		List<String> out = new ArrayList<String>();
		for (Object o : new ArrayList<Object>(p.field_71135_a.getSentPackets())) {
			if (o instanceof SPacketChat) {
				out.add(TextFormatting.withoutFormatting(((SPacketChat) o).getMessage().func_150254_d()));
			}
		}
		return out;
	}

	/** Ce que ce joueur a reçu depuis sa connexion (paquets vanilla et messages de mod décodés). */
	public static List<Object> packetsOf(EntityPlayerMP p) {
		return new ArrayList<Object>(p.field_71135_a.getSentPackets());
	}
}
