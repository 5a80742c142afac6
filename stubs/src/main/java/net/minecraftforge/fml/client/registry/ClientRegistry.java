// Stand-in for Forge's net.minecraftforge.fml.client.registry.ClientRegistry.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

/** The key bindings and tile entity renderers the mod registers. */
public class ClientRegistry {
	private static final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();
	private static final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> specialRenderers = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>>();

	public static void registerKeyBinding(KeyBinding key) {
		keyBindings.add(key);
	}

	public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileEntityClass, TileEntitySpecialRenderer<? super T> specialRenderer) {
		// Forge also hands it to the game's renderer dispatcher and sets its dispatcher; here it
		// is only stored.
		specialRenderers.put(tileEntityClass, specialRenderer);
	}

	/** the renderer bound to the class, or null. */
	public static TileEntitySpecialRenderer<? extends TileEntity> getSpecialRenderer(Class<? extends TileEntity> tileEntityClass) {
		return specialRenderers.get(tileEntityClass);
	}
}
