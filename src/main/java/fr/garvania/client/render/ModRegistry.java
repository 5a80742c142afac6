/*
 * Sets up the mod's client rendering once, when Forge's model registration event fires. The model
 * registry is initialised first. The player renderers in the RenderManager's skin map are then
 * swapped through reflection. shutdown stops the texture generator, empties the caches and clears
 * the flag.
 */
package fr.garvania.client.render;

import fr.garvania.client.model.registry.ModelRegistry;
import fr.garvania.client.render.texture.AsyncTextureGenerator;
import fr.garvania.client.render.texture.TextureCache;
import fr.garvania.client.render.texture.TextureManager;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(Side.CLIENT)
public class ModRegistry {

    /**
     * Guards initialize and shutdown so each runs once per cycle. shutdown sets the flag back to
     * false, which lets initialize run again.
     */
    private static boolean initialized = false;

    /**
     * Initialiser tous les systèmes de rendu
     */
    @SideOnly(Side.CLIENT)
    public static void initialize() {
        if (initialized) {
            return;
        }

        ModelRegistry.initialize();
        replacePlayerRenderers();
        
        // Set even if the renderer swap failed, because that failure is caught inside
        // replacePlayerRenderers.
        initialized = true;
    }

    /**
     * Remplacer le renderer de joueur dans la skinmap
     */
    @SideOnly(Side.CLIENT)
    private static void replacePlayerRenderers() {
        try {
            RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
            
            // Reads the private field by the exact name skinMap. If the field is missing or cannot
            // be accessed, the exception is printed and the existing renderers stay in place.
            Field skinMapField = RenderManager.class.getDeclaredField("skinMap");
            skinMapField.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, RenderPlayer> skinMap = (Map<String, RenderPlayer>) skinMapField.get(renderManager);

            RenderPlayer defaultRenderer = skinMap.get("default");
            // Each key is replaced only if it is already present. The new renderer gets false for
            // default and true for slim.
            if (defaultRenderer != null) {
                skinMap.put("default", new OptimizedRenderCustomPlayer(renderManager, false));
            }

            RenderPlayer slimRenderer = skinMap.get("slim");
            if (slimRenderer != null) {
                skinMap.put("slim", new OptimizedRenderCustomPlayer(renderManager, true));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Event de registration des models (appelé par Forge)
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onModelRegistry(ModelRegistryEvent event) {
        // Forge fires this during model registration; initialize ignores repeated calls.
        initialize();
    }

    /**
     * Event à chaque tick client
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
        }
    }

    /**
     * Nettoyer les ressources au shutdown
     */
    @SideOnly(Side.CLIENT)
    public static void shutdown() {
        if (!initialized) {
            return;
        }

        // The texture generator is stopped before the caches are emptied.
        AsyncTextureGenerator.getInstance().shutdown();
        TextureCache.getInstance().clearCache();
        TextureManager.getInstance().clearCache();
        
        initialized = false;
    }
}
