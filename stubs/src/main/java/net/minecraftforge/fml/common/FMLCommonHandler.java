// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.FMLCommonHandler.
package net.minecraftforge.fml.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/** Côté serveur dédié : le serveur en cours et les points d'appel qui postent les événements de tick et de connexion. */
public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	private MinecraftServer server;
	/**
	 * Starts as SERVER and changes only through setSide; Forge reads the side from its running
	 * environment.
	 */
	private Side side = Side.SERVER;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public void setMinecraftServerInstance(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getMinecraftServerInstance() {
		return server;
	}

	/** Le côté lancé : SERVER pour le serveur dédié, CLIENT pour le client (avec son serveur intégré). */
	public Side getSide() {
		return side;
	}

	public void setSide(Side side) {
		this.side = side;
	}

	public IThreadListener getWorldThread(INetHandler net) {
		// Always the server, even when the side is CLIENT; on the client Forge gives the client
		// thread for a client network handler.
		return server;
	}

	public void onPreServerTick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
	}

	public void onPostServerTick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	public void onPlayerPreTick(EntityPlayer player) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
	}

	public void onPlayerPostTick(EntityPlayer player) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	public void firePlayerLoggedIn(EntityPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void firePlayerLoggedOut(EntityPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
	}

	public void firePlayerChangedDimensionEvent(EntityPlayer player, int fromDim, int toDim) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, fromDim, toDim));
	}

	public void firePlayerRespawnEvent(EntityPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
	}
}
