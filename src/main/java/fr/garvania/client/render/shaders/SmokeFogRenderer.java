package fr.garvania.client.render.shaders;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

/**
 * Client-only handlers. One replaces fog while the eye is inside smoke, one draws smoke as layered
 * billboards after the world, and one drops expired clouds at the end of each client tick.
 */
@Mod.EventBusSubscriber(modid = "garvania", value = Side.CLIENT)
@SideOnly(Side.CLIENT)
public class SmokeFogRenderer {

    private static final int MAX_SHADER_CLOUDS = 16; // Nombre max de sources de fumée pour le shader

    private static final ResourceLocation SMOKE_TEXTURE = new ResourceLocation("garvania", "textures/gui/effects/smoke_texture.png");

    @SubscribeEvent
    public static void onFogDensity(EntityViewRenderEvent.FogDensity event) {
        Minecraft mc = Minecraft.func_71410_x();
        Entity viewEntity = mc.func_175606_aa();
        // Interpoler la position de la caméra pour les calculs de distance
        Vec3d cameraPos = viewEntity.func_174824_e(mc.func_184121_ak());
        // Collecter les nuages à rendre (zone alentours uniquement)
        List<SmokeCloudClientData> activeEffects = collectCloudsToRender(mc, cameraPos);

        // Vérifier si la caméra est dans un nuage de fumée
        Vec3d eyePos = viewEntity.func_174824_e((float)event.getRenderPartialTicks());

        // A null colour leaves the event uncanceled, so the default fog density stays in force.
        float[] color = SmokeCloudClientData.getSmokeColorAt(eyePos);
        if (color != null) {
            // Si la caméra est dans un nuage, activer le brouillard
            event.setCanceled(true);

            // Calculer la densité du brouillard
            float closestDistance = Float.MAX_VALUE;
            // If no collected cloud gives a positive contribution, alpha stays 0, density becomes
            // 0.1 and the colour from getSmokeColorAt is kept.
            float alpha = 0.0f;

            for(SmokeCloudClientData effect : activeEffects) {
                double distance = eyePos.func_72438_d(new Vec3d(effect.position.field_72450_a, effect.position.field_72448_b, effect.position.field_72449_c));
                // This is 1 at the cloud centre and falls to 0 at the radius or beyond. For
                // example, radius 8 at distance 2 gives 0.75.
                float depthFactor = 1.0f - (float)Math.min(1.0, distance / (double)effect.radius);
                float effectAlpha = effect.density * depthFactor;

                // The strongest cloud decides both alpha and colour. On a tie the earlier cloud
                // wins, because the test is strict.
                if (effectAlpha > alpha) {
                    alpha = effectAlpha;
                    color = effect.getSmokeColor();
                }
            }

            // Activer et configurer le brouillard
            GlStateManager.func_187430_a(GlStateManager.FogMode.EXP);
            // For alpha between 0 and 1 the density runs from 0.1 to 0.7. For example, alpha 0.5
            // gives 0.4.
            event.setDensity(0.1f + alpha * 0.6f);

            // Configurer le brouillard OpenGL directement
            GL11.glFogi(GL11.GL_FOG_MODE, GL11.GL_EXP);

            // Utiliser notre formule de "density" pour définir l'intensité du brouillard
            GL11.glFogf(GL11.GL_FOG_DENSITY, 0.1f + alpha * 0.6f);

            // Définir les distances de début et fin du brouillard
            GL11.glFogf(GL11.GL_FOG_START, 0.0f);
            // OpenGL uses start and end only in linear fog mode. With GL_EXP set above, these two
            // values have no visible effect.
            GL11.glFogf(GL11.GL_FOG_END, 10.0f);

            // Définir la couleur du brouillard
            GL11.glFog(GL11.GL_FOG_COLOR, createFloatBuffer(color[0], color[1], color[2], 1.0f));

            // Activer le brouillard dans le pipeline OpenGL
            GL11.glEnable(GL11.GL_FOG);
        }

    }

    // Méthode utilitaire pour créer un FloatBuffer à partir de valeurs RGBA
    private static FloatBuffer createFloatBuffer(float r, float g, float b, float a) {
        // This holds 4 floats of 4 bytes each. It is a direct buffer in native order, as LWJGL
        // expects when reading from native code.
        FloatBuffer buffer = ByteBuffer.allocateDirect(4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(r).put(g).put(b).put(a);
        // After the flip, position is 0 and limit is 4, so GL reads all four components.
        buffer.flip();
        return buffer;
    }

    // Rassemble les nuages pertinents à rendre
    private static List<SmokeCloudClientData> collectCloudsToRender(Minecraft mc, Vec3d cameraPos) {
        List<SmokeCloudClientData> cloudsToRender = new ArrayList<>();
        // The result is squared so that each cloud is compared with squared distance and no square
        // root is needed. For example, 8 gives (8*16+64)² = 192² = 36864.
        double maxRenderDistSq = Math.pow(mc.field_71474_y.field_151451_c * 16 + 64, 2); // Distance max en blocs au carré

        for (SmokeCloudClientData cloud : SmokeCloudClientData.activeClouds.values()) {
            if (cloud.position.func_72436_e(cameraPos) > maxRenderDistSq) continue;
            cloudsToRender.add(cloud);
        }

        return cloudsToRender;
    }

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        Entity viewer = mc.func_175606_aa();
        float partialTicks = event.getPartialTicks();

        // The y coordinate is lowered by func_70047_e(). Every quad vertex below is expressed
        // relative to this point.
        Vec3d viewerPos = viewer.func_174824_e(partialTicks).func_178786_a(0, viewer.func_70047_e(), 0);

        // Sauvegarder l'état OpenGL
        GlStateManager.func_179094_E();
        RenderHelper.func_74518_a();
        GlStateManager.func_179147_l(); // Activer la transparence
        GlStateManager.func_179129_p();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179140_f(); // Désactiver l'éclairage
        GlStateManager.func_179132_a(false);

        // Utiliser notre texture de fumée
        Minecraft.func_71410_x().func_110434_K().func_110577_a(SMOKE_TEXTURE);

        List<SmokeCloudClientData> activeEffects = collectCloudsToRender(mc, viewerPos);

        for (SmokeCloudClientData effect : activeEffects) {
            // Récupérer les valeurs de l'effet
            Vec3d smokePos = effect.position;
            float radius = effect.radius;

            // Vérifier si le nuage est visible et proche
            double distanceToSmoke = viewerPos.func_72438_d(smokePos);

            // Ne rendre que les nuages qui sont à portée visuelle et qui ne recouvrent pas trop la caméra
            if (distanceToSmoke < radius || distanceToSmoke > 128) continue;

            // Facteur d'alpha global pour ce nuage (basé sur la densité)
            float alpha = effect.density * 1.2f;
            float[] color = effect.getSmokeColor();

            // Créer plusieurs plans de fumée pour un effet 3D
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder bufferBuilder = tessellator.func_178180_c();

            // Calculer la direction de l'observateur vers le nuage
            Vec3d direction = smokePos.func_178788_d(viewerPos).func_72432_b();

            // Créer un vecteur perpendiculaire pour les billboards
            Vec3d up = Math.abs(direction.field_72448_b) > 0.99 ? new Vec3d(1, 0, 0) : new Vec3d(0, 1, 0);
            // Near vertical, the hint switches to X, because a cross product with a nearly
            // parallel vector tends to zero and cannot be normalised.
            Vec3d right = direction.func_72431_c(up).func_72432_b();
            // Recomputing up leaves right, up and direction as mutually perpendicular unit
            // vectors.
            up = right.func_72431_c(direction).func_72432_b();

            // Nombre de plans de fumée à créer
            int layers = 6;
            // Six layers cover 1.75 radii. The alpha weights for layers 0 to 5 are 0, 1/3, 2/3, 1,
            // 2/3, 1/3, all times 0.7, because layers / 2 is the integer 3.
            float layerSpacing = (radius * 1.75f) / layers;

            // Créer plusieurs couches de fumée à différentes profondeurs
            for (int layer = 0; layer < layers; layer++) {
                // Décaler chaque couche le long de l'axe vue-centre
                float layerDist = layer * layerSpacing;
                // Layer 0 sits 0.75 radius toward the viewer. Layer 5 sits 0.75 - 5 * 1.75 / 6 ≈
                // -0.708 radius, just past the centre.
                Vec3d layerPos = smokePos.func_178788_d(direction.func_186678_a(radius * 0.75 - layerDist));

                // Scale ajustée pour chaque couche
                float layerScale = radius * 1.5f;

                // Transparence progressive - plus opaque au centre
                float layerAlpha = alpha * (1.0f - Math.abs(layer - layers / 2) / (float)(layers / 2)) * 0.7f;

                // Léger mouvement animé de chaque couche
                float time = (float)((Minecraft.func_71386_F() % 10000) / 10000.0);
                // The time value repeats every 10000 units. Each layer has its own phase and
                // drifts at most 0.1 in x and y. z is never offset.
                float offsetX = MathHelper.func_76126_a(time * 2.0f * (float)Math.PI + layer * 0.7f) * 0.1f;
                float offsetY = MathHelper.func_76134_b(time * 2.0f * (float)Math.PI + layer * 0.9f) * 0.1f;

                // Dessiner la couche sous forme de quad texturé et coloré
                bufferBuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);
                // Corners lie at ±right ±up times layerScale, so each quad is 3 radii wide.
                double x = layerPos.field_72450_a - viewerPos.field_72450_a;
                double y = layerPos.field_72448_b - viewerPos.field_72448_b;
                double z = layerPos.field_72449_c - viewerPos.field_72449_c;

                // Coins du quad
                bufferBuilder.func_181662_b(x + (-right.field_72450_a - up.field_72450_a) * layerScale + offsetX,
                        y + (-right.field_72448_b - up.field_72448_b) * layerScale + offsetY,
                        z + (-right.field_72449_c - up.field_72449_c) * layerScale)
                        .func_187315_a(0.0, 0.0).func_181666_a(color[0], color[1], color[2], layerAlpha).func_181675_d();

                // The corners go around the quad in order, matching texture coordinates (0,0),
                // (1,0), (1,1), (0,1). GL_QUADS needs this cyclic order.
                bufferBuilder.func_181662_b(x + (right.field_72450_a - up.field_72450_a) * layerScale + offsetX,
                        y + (right.field_72448_b - up.field_72448_b) * layerScale + offsetY,
                        z + (right.field_72449_c - up.field_72449_c) * layerScale)
                        .func_187315_a(1.0, 0.0).func_181666_a(color[0], color[1], color[2], layerAlpha).func_181675_d();

                bufferBuilder.func_181662_b(x + (right.field_72450_a + up.field_72450_a) * layerScale + offsetX,
                        y + (right.field_72448_b + up.field_72448_b) * layerScale + offsetY,
                        z + (right.field_72449_c + up.field_72449_c) * layerScale)
                        .func_187315_a(1.0, 1.0).func_181666_a(color[0], color[1], color[2], layerAlpha).func_181675_d();

                bufferBuilder.func_181662_b(x + (-right.field_72450_a + up.field_72450_a) * layerScale + offsetX,
                        y + (-right.field_72448_b + up.field_72448_b) * layerScale + offsetY,
                        z + (-right.field_72449_c + up.field_72449_c) * layerScale)
                        .func_187315_a(0.0, 1.0).func_181666_a(color[0], color[1], color[2], layerAlpha).func_181675_d();

                // Each layer is a separate begin and draw pair, so a begin must never be left
                // without its draw.
                tessellator.func_78381_a();
            }
        }

        // Restaurer l'état OpenGL
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179145_e();
        GlStateManager.func_179089_o();
        GlStateManager.func_179084_k();
        RenderHelper.func_74519_b();

        GlStateManager.func_179121_F();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // This returns early when field_71441_e is null, because the next line dereferences it.
        if (event.phase != TickEvent.Phase.END || Minecraft.func_71410_x().field_71441_e == null) return;
        SmokeCloudClientData.cleanupExpired(Minecraft.func_71410_x().field_71441_e.func_82737_E());
    }
}
