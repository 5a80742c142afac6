// Stand-in for Minecraft 1.12.2's net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Le serveur : ses mondes (index 0 = overworld), ses joueurs, ses commandes, le compteur de ticks et la file des
 * tâches à exécuter sur son thread. La boucle (20 ticks/s) et le démarrage sont ceux de l'hôte (ServerLaunchWrapper).
 */
public class MinecraftServer implements ICommandSender, IThreadListener {
	public WorldServer[] field_71305_c = new WorldServer[0];
	private final PlayerList playerList;
	private final ServerCommandManager commandManager = new ServerCommandManager(this);
	private final Queue<FutureTask<?>> futureTaskQueue = new ArrayDeque<FutureTask<?>>();
	private int tickCounter;
	private Thread serverThread = Thread.currentThread();

	public MinecraftServer(File dataDirectory) {
		this.playerList = new PlayerList(this, new File(dataDirectory, "world/playerdata"));
	}

	public PlayerList func_184103_al() {
		return playerList;
	}

	public String[] func_71213_z() {
		String[] names = new String[playerList.func_181057_v().size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = playerList.func_181057_v().get(i).func_70005_c_();
		}
		return names;
	}

	public int func_71259_af() {
		return tickCounter;
	}

	public ICommandManager func_71187_D() {
		return commandManager;
	}

	/** Le monde de cette dimension, créé (et ajouté à field_71305_c) s'il n'existe pas. */
	public WorldServer getOrCreateWorld(int dimension) {
		for (WorldServer w : field_71305_c) {
			if (w.field_73011_w.getDimension() == dimension) {
				return w;
			}
		}
		WorldServer w = new WorldServer(this, dimension);
		WorldServer[] worlds = java.util.Arrays.copyOf(field_71305_c, field_71305_c.length + 1);
		worlds[worlds.length - 1] = w;
		field_71305_c = worlds;
		return w;
	}

	public Entity func_175576_a(UUID uuid) {
		for (WorldServer w : field_71305_c) {
			for (Entity e : w.field_72996_f) {
				if (e.func_110124_au().equals(uuid)) {
					return e;
				}
			}
		}
		return null;
	}

	public void setServerThread(Thread thread) {
		this.serverThread = thread;
	}

	@Override
	public boolean isCallingFromMinecraftThread() {
		return Thread.currentThread() == serverThread;
	}

	/** Sur le thread du serveur : exécutée de suite ; sinon au début du prochain tick. */
	@Override
	public ListenableFuture<Object> func_152344_a(Runnable runnable) {
		ListenableFutureTask<Object> task = ListenableFutureTask.create(Executors.callable(runnable));
		if (isCallingFromMinecraftThread()) {
			task.run();
			try {
				task.get();
			} catch (Exception e) {
				throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
			}
		} else {
			synchronized (futureTaskQueue) {
				futureTaskQueue.add(task);
			}
		}
		return task;
	}

	/** Exécute les tâches en attente et avance le compteur : le début d'un tick. */
	public void runScheduledTasks() {
		++tickCounter;
		while (true) {
			FutureTask<?> task;
			synchronized (futureTaskQueue) {
				task = futureTaskQueue.poll();
			}
			if (task == null) {
				break;
			}
			task.run();
			try {
				task.get();
			} catch (Exception e) {
				(e.getCause() != null ? e.getCause() : e).printStackTrace();
			}
		}
	}

	// --- ICommandSender : la console ---

	@Override
	public String func_70005_c_() {
		return "Server";
	}

	@Override
	public void func_145747_a(ITextComponent component) {
		System.out.println("[console] " + TextFormatting.withoutFormatting(component.func_150254_d()));
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName) {
		return true;
	}

	@Override
	public World func_130014_f_() {
		return field_71305_c[0];
	}

	@Override
	public MinecraftServer func_184102_h() {
		return this;
	}
}
