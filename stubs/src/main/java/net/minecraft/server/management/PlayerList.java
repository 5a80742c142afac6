// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerList.
package net.minecraft.server.management;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.List;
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
	private final File playerDataDir;
	private final List<EntityPlayerMP> playerEntityList = new CopyOnWriteArrayList<EntityPlayerMP>();
	private final Set<UUID> ops = new HashSet<UUID>();

	public PlayerList(MinecraftServer server, File playerDataDir) {
		this.server = server;
		this.playerDataDir = playerDataDir;
	}

	public List<EntityPlayerMP> func_181057_v() {
		return playerEntityList;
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
		for (EntityPlayerMP p : playerEntityList) {
			if (p.func_110124_au().equals(uuid)) {
				return p;
			}
		}
		return null;
	}

	public void addPlayer(EntityPlayerMP player) {
		playerEntityList.add(player);
	}

	/** Retire un joueur de la liste après avoir sauvé ses données. */
	public void removePlayer(EntityPlayerMP player) {
		savePlayerData(player);
		playerEntityList.remove(player);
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
	 * de l'overworld ; PlayerEvent.Clone puis PlayerRespawnEvent sont postés.
	 */
	public EntityPlayerMP respawn(EntityPlayerMP old) {
		if (old.field_70170_p != null) {
			old.field_70170_p.removeEntity(old);
		}
		playerEntityList.remove(old);
		WorldServer world = server.getOrCreateWorld(0);
		EntityPlayerMP neu = new EntityPlayerMP(server, world, old.func_146103_bH());
		neu.field_71135_a = old.field_71135_a;
		neu.field_71135_a.field_147369_b = neu;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(neu, old));
		BlockPos spawn = world.func_175694_M();
		neu.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
		addPlayer(neu);
		world.func_72838_d(neu);
		FMLCommonHandler.instance().firePlayerRespawnEvent(neu);
		return neu;
	}

	public boolean isOp(GameProfile profile) {
		return ops.contains(profile.getId());
	}

	public void addOp(GameProfile profile) {
		ops.add(profile.getId());
	}

	private File dataFile(EntityPlayerMP player) {
		return new File(playerDataDir, player.func_110124_au() + ".dat");
	}

	/** Sauve le NBT du joueur. */
	private void savePlayerData(EntityPlayerMP player) {
		playerDataDir.mkdirs();
		try {
			CompressedStreamTools.writeCompressed(player.writeToNBT(new NBTTagCompound()), new FileOutputStream(dataFile(player)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Lit le NBT sauvé du joueur et le lui applique ; false s'il n'y en a pas. */
	public boolean loadPlayerData(EntityPlayerMP player) {
		if (!dataFile(player).isFile()) {
			return false;
		}
		try {
			player.readFromNBT(CompressedStreamTools.readCompressed(new FileInputStream(dataFile(player))));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return true;
	}
}
