// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerList.
package net.minecraft.server.management;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * Les joueurs connectés, les opérateurs, et les données des joueurs sur disque (<dossier>/world/playerdata/<uuid>.dat,
 * NBT compressé, capabilities comprises sous "ForgeCaps").
 */
public class PlayerList {
	private final MinecraftServer server;
	private final List<EntityPlayerMP> playerEntityList = new CopyOnWriteArrayList<EntityPlayerMP>();
	private final Map<UUID, EntityPlayerMP> uuidToPlayerMap = new HashMap<UUID, EntityPlayerMP>();
	private final Set<UUID> ops = new HashSet<UUID>();
	private final File playerDataDir;
	private LoginHandler loginHandler;

	/** Ce que le serveur fait à la connexion / déconnexion d'un joueur (événements, monde) : fourni par l'hôte. */
	public interface LoginHandler {
		void loggedOut(EntityPlayerMP player);
	}

	public PlayerList(MinecraftServer server) {
		this.server = server;
		this.playerDataDir = new File(new File(server.func_71238_n(), "world"), "playerdata");
	}

	public void setLoginHandler(LoginHandler handler) {
		this.loginHandler = handler;
	}

	public List<EntityPlayerMP> func_181057_v() {
		return playerEntityList;
	}

	public String[] func_72369_d() {
		String[] names = new String[playerEntityList.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = playerEntityList.get(i).func_70005_c_();
		}
		return names;
	}

	public EntityPlayerMP func_152612_a(String username) {
		for (EntityPlayerMP p : playerEntityList) {
			if (p.func_70005_c_().equalsIgnoreCase(username)) {
				return p;
			}
		}
		return null;
	}

	public EntityPlayerMP func_177451_a(UUID uuid) {
		return uuidToPlayerMap.get(uuid);
	}

	/** Ajoute un joueur à la liste des connectés. */
	public void addPlayer(EntityPlayerMP player) {
		playerEntityList.add(player);
		uuidToPlayerMap.put(player.func_110124_au(), player);
	}

	/** Retire un joueur de la liste après avoir sauvé ses données. */
	public void removePlayer(EntityPlayerMP player) {
		savePlayerData(player);
		playerEntityList.remove(player);
		if (uuidToPlayerMap.get(player.func_110124_au()) == player) {
			uuidToPlayerMap.remove(player.func_110124_au());
		}
	}

	/** La connexion du joueur s'est fermée (déconnexion, expulsion). */
	public void playerDisconnected(EntityPlayerMP player) {
		if (!playerEntityList.contains(player)) {
			return;
		}
		if (loginHandler != null) {
			loginHandler.loggedOut(player);
		} else {
			removePlayer(player);
		}
	}

	/**
	 * Fait passer le joueur dans le monde de cette dimension (à la même position), puis poste
	 * PlayerChangedDimensionEvent. Le serveur crée le monde s'il n'existe pas encore.
	 */
	public void func_187242_a(EntityPlayerMP player, int dimension) {
		int from = player.field_71093_bK;
		WorldServer oldWorld = (WorldServer) player.field_70170_p;
		WorldServer newWorld = server.getOrCreateWorld(dimension);
		if (oldWorld != null) {
			oldWorld.removeEntity(player);
		}
		player.field_71093_bK = dimension;
		player.field_70128_L = false;
		newWorld.func_72838_d(player);
		FMLCommonHandler.instance().firePlayerChangedDimensionEvent(player, from, dimension);
	}

	/**
	 * Réapparition : un nouveau joueur prend la place de l'ancien (même profil, même connexion), au point d'apparition
	 * du monde de cette dimension ; PlayerEvent.Clone puis PlayerRespawnEvent sont postés.
	 */
	public EntityPlayerMP func_72368_a(EntityPlayerMP old, int dimension, boolean conqueredEnd) {
		if (old.field_70170_p != null) {
			old.field_70170_p.removeEntity(old);
		}
		playerEntityList.remove(old);
		uuidToPlayerMap.remove(old.func_110124_au());
		WorldServer world = server.getOrCreateWorld(dimension);
		EntityPlayerMP neu = new EntityPlayerMP(server, world, old.func_146103_bH());
		neu.field_71135_a = old.field_71135_a;
		if (neu.field_71135_a != null) {
			neu.field_71135_a.field_147369_b = neu;
		}
		neu.func_193104_a(old, conqueredEnd);
		neu.setUniqueId(old.func_110124_au());
		neu.field_71093_bK = dimension;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(neu, old, !conqueredEnd));
		BlockPos spawn = world.func_175694_M();
		neu.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
		addPlayer(neu);
		world.func_72838_d(neu);
		FMLCommonHandler.instance().firePlayerRespawnEvent(neu, conqueredEnd);
		return neu;
	}

	public boolean isOp(GameProfile profile) {
		return ops.contains(profile.getId());
	}

	public void addOp(GameProfile profile) {
		ops.add(profile.getId());
	}

	public File getPlayerDataFile(UUID uuid) {
		return new File(playerDataDir, uuid + ".dat");
	}

	/** Sauve le NBT du joueur. */
	public void savePlayerData(EntityPlayerMP player) {
		try {
			playerDataDir.mkdirs();
			NBTTagCompound nbt = player.writeToNBT(new NBTTagCompound());
			File tmp = new File(playerDataDir, player.func_110124_au() + ".dat.tmp");
			File dat = getPlayerDataFile(player.func_110124_au());
			CompressedStreamTools.writeCompressed(nbt, new java.io.FileOutputStream(tmp));
			if (dat.exists() && !dat.delete()) {
				throw new java.io.IOException("cannot replace " + dat);
			}
			if (!tmp.renameTo(dat)) {
				throw new java.io.IOException("cannot rename " + tmp);
			}
		} catch (Exception e) {
			System.err.println("Failed to save player data for " + player.func_70005_c_());
			e.printStackTrace();
		}
	}

	/** Lit le NBT sauvé du joueur et le lui applique ; null s'il n'y en a pas. */
	public NBTTagCompound func_72380_a(EntityPlayerMP player) {
		File dat = getPlayerDataFile(player.func_110124_au());
		if (!dat.isFile()) {
			return null;
		}
		try {
			NBTTagCompound nbt = CompressedStreamTools.readCompressed(new java.io.FileInputStream(dat));
			player.readFromNBT(nbt);
			return nbt;
		} catch (Exception e) {
			System.err.println("Failed to load player data for " + player.func_70005_c_());
			e.printStackTrace();
			return null;
		}
	}

	public void func_72389_g() {
		for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(playerEntityList)) {
			savePlayerData(p);
		}
	}

}
