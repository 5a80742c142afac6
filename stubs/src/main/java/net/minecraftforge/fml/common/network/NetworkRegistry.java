// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.NetworkRegistry.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class NetworkRegistry {
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();

	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

	public static class TargetPoint {
		public final double x;
		public final double y;
		public final double z;
		public final double range;
		public final int dimension;

		public TargetPoint(int dimension, double x, double y, double z, double range) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
			this.dimension = dimension;
		}
	}

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		return new SimpleNetworkWrapper(name);
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		// Keys the handler by the mod object as given; Forge looks up the mod's container first
		// and keys the handler by that.
		guiHandlers.put(mod, handler);
	}

	/** Le Container côté serveur que le gestionnaire du mod donne pour cet identifiant (null s'il n'en donne pas). */
	public Container getRemoteGuiContainer(Object mod, EntityPlayerMP player, int modGuiId, World world, int x, int y, int z) {
		IGuiHandler handler = guiHandlers.get(mod);
		if (handler == null) {
			return null;
		}
		Object element = handler.getServerGuiElement(modGuiId, player, world, x, y, z);
		// An element that is not a Container gives null here, where Forge casts it and would
		// throw.
		return element instanceof Container ? (Container) element : null;
	}

	/** Sur le client : l'écran que le gestionnaire du mod donne pour cet identifiant et cette position est ouvert. */
	public void openLocalGui(Object mod, int modGuiId, int x, int y, int z) {
		IGuiHandler handler = guiHandlers.get(mod);
		Minecraft mc = Minecraft.func_71410_x();
		if (handler == null || mc.field_71439_g == null) {
			return;
		}
		try {
			Object element = handler.getClientGuiElement(modGuiId, mc.field_71439_g, mc.field_71441_e, x, y, z);
			if (element instanceof GuiScreen) {
				mc.func_147108_a((GuiScreen) element);
			}
		} catch (Throwable t) {
			Loader.followedNotRun("client GUI " + modGuiId, t);
		}
	}
}
