package fr.garvania.client.render.sphere;

import fr.garvania.client.render.ShaderCallback;
import fr.garvania.client.render.ShaderHelper;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.ARBShaderObjects;

public class SphereManager {

    // Static map to hold sphere render objects with unique IDs
    private static HashMap<Long, SphereRenderObject> sphereVBO = new HashMap<>();
    private static long id = 0; // Counter for generating unique sphere IDs

    // Shader callback to apply effects to the rendered sphere
    public static final ShaderCallback callback = shader -> {
        int disfigurationUniform = ARBShaderObjects.glGetUniformLocationARB(shader, "disfiguration");
        ARBShaderObjects.glUniform1fARB(disfigurationUniform, 0.4f); // Set the disfiguration factor

        int grainIntensityUniform = ARBShaderObjects.glGetUniformLocationARB(shader, "grainIntensity");
        ARBShaderObjects.glUniform1fARB(grainIntensityUniform, 1f); // Set grain effect intensity
    };

    // Method to render a sphere object in the game world
    @SideOnly(Side.CLIENT)
    private static void renderSphere(SphereRenderObject sphereRenderObject) {
        RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
        Vec3d view = new Vec3d(manager.field_78730_l, manager.field_78731_m, manager.field_78728_n); // Get the camera view position
        Vec3d center = sphereRenderObject.getCenter(); // Get the sphere's center
        float radius = sphereRenderObject.getRadius(); // Get the sphere's radius

        GlStateManager.func_179094_E(); // Push the current matrix
        GlStateManager.func_179129_p(); // Disable face culling
        GlStateManager.func_179090_x(); // Disable texture mapping
        GlStateManager.func_179140_f(); // Disable lighting
        GlStateManager.func_179147_l(); // Enable blending
        GlStateManager.func_179132_a(false); // Disable writing to the depth buffer

        // Translate rendering to the sphere's position relative to the camera
        GlStateManager.func_179137_b(-view.field_72450_a + center.field_72450_a, -view.field_72448_b + center.field_72448_b, -view.field_72449_c + center.field_72449_c);
        sphereRenderObject.getVbo().render(radius); // Render the sphere using the associated VBO

        GlStateManager.func_179132_a(true); // Re-enable writing to the depth buffer
        GlStateManager.func_179098_w(); // Re-enable texture mapping
        GlStateManager.func_179145_e(); // Re-enable lighting
        GlStateManager.func_179089_o(); // Enable culling
        GlStateManager.func_179084_k(); // Disable blending
        GlStateManager.func_179121_F(); // Pop the matrix back
    }

    // Method to add a full sphere with VBO (Vertex Buffer Object)
    public static long addFullSphere(SphereRenderObject sphereRenderObject) {
        sphereRenderObject.createVbo();
        return addSphere(sphereRenderObject);
    }

    // Method to add a sphere to the map
    public static synchronized long addSphere(SphereRenderObject sphereRenderObject) {
        long currentId = id++; // Increment the ID for the new sphere
        sphereVBO.put(currentId, sphereRenderObject); // Put the sphere in the map with its ID
        return currentId; // Return the sphere's ID
    }

    // Method to remove a sphere by its ID
    public static synchronized void removeSphere(Long id) {
        SphereRenderObject object = sphereVBO.remove(id); // Remove the sphere from the map
        if (object != null && object.getVbo() != null) object.getVbo().delete(); // Delete the associated VBO
    }

    // Method to update a sphere's radius
    public static void updateSphereRadius(Long id, float radius) {
        sphereVBO.get(id).setRadius(radius); // Set the sphere's new radius
    }

    // Method to retrieve a sphere render object by its ID
    public static SphereRenderObject getSphereRenderObject(Long id) {
        return sphereVBO.get(id); // Return the sphere render object
    }

    // Event handler for ticking on both sides
    @Mod.EventBusSubscriber
    public static class EventHandler {

        @SubscribeEvent
        public static void onTick(TickEvent event) {
            if (event.phase != TickEvent.Phase.END)
                return; // Only run at the end of the tick
            if (!(event instanceof TickEvent.ServerTickEvent) && !(event instanceof TickEvent.ClientTickEvent))
                return; // Only run on the server and client ticks
            synchronized (SphereManager.class) {

            ArrayList<Long> spheresToRemove = new ArrayList<>(); // List to hold spheres to be removed

            // Iterate over all spheres and update their lifetime
            for (Long id : sphereVBO.keySet()) {
                SphereRenderObject object = SphereManager.getSphereRenderObject(id);
                object.removeLifetime(1); // Remove one tick from the lifetime
                object.getCallback().callback(object, event.side); // Execute the callback for the sphere
                if (object.getTicksLeft() < 0) { // Check if the sphere's lifetime has expired
                    spheresToRemove.add(id); // Add to the list of spheres to remove
                }
            }

            // Remove expired spheres based on the side (server or client)
            if (event.side.isServer()) {
                for (Long id : spheresToRemove) {
                    // Une sphère du client (avec VBO) est retirée par le client, qui libère son VBO
                    if (SphereManager.sphereVBO.get(id).getVbo() == null) SphereManager.sphereVBO.remove(id); // Remove sphere from the server-side map
                }
            } else {
                spheresToRemove.forEach(SphereManager::removeSphere); // Remove spheres from client-side
            }
            }
        }
    }

    // Client-side event handler to render spheres
    @Mod.EventBusSubscriber(value = Side.CLIENT)
    public static class ClientEventHandler {

        @SubscribeEvent
        public static void onWorldRenderLast(RenderWorldLastEvent event) {
            Entity viewer = Minecraft.func_71410_x().func_175606_aa(); // Get the viewer entity
            synchronized (SphereManager.class) {
            for (Long id : sphereVBO.keySet()) {
                SphereRenderObject sphereRenderObject = sphereVBO.get(id);
                if (sphereRenderObject.getVbo() == null) continue;
                Vec3d center = sphereRenderObject.getCenter();

                // Skip rendering if the sphere is too far from the viewer
                if (viewer.func_70092_e(center.field_72450_a, center.field_72448_b, center.field_72449_c) > 1024)
                    continue;

                if (sphereRenderObject.getShader() != -1) { // Check if the sphere has a shader applied
                    ShaderHelper.useShader(sphereRenderObject.getShader(), callback); // Use the shader for rendering
                    renderSphere(sphereRenderObject); // Render the sphere with the shader
                    ShaderHelper.release(); // Release the shader after rendering
                } else {
                    renderSphere(sphereRenderObject); // Render the sphere normally
                }
            }
            }
        }
    }
}
