/*
 * Draws a GeckoLib-animated entity inside one transform that is opened at the start and closed
 * before the superclass call. It moves to the render position, turns the model by yaw and pitch
 * blended across the frame, and lets a subclass shift it. It then scales, binds the provider's
 * texture, feeds the provider an animation event keyed by the entity's UUID hash, and hands the
 * baked model to IGeoRenderer. offset() runs before the scale, so a subclass shift is in unscaled
 * units.
 */
package fr.garvania.common.entity.render.renderers;

import java.util.Collections;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * Rendu des projectiles animés GeckoLib (requin, goutte d'eau, pied ouragan) : oriente le modèle
 * selon le lacet et le tangage du projectile, applique l'échelle puis les animations du modèle, et le dessine.
 * Les sous-classes règlent {@link #scale} et peuvent décaler le modèle avec {@link #offset()}.
 */
@SideOnly(Side.CLIENT)
public class CustomGeoProjectilesRenderer<T extends Entity & IAnimatable> extends Render<T> implements IGeoRenderer<T> {

    /**
     * Supplies the model location, texture and animations on every call; one provider serves every
     * entity this renderer draws.
     */
    protected final AnimatedGeoModel<T> modelProvider;
    /**
     * Uniform scale applied after offset(); 1.0F leaves the model at its authored size.
     */
    protected float scale = 1.0F;

    public CustomGeoProjectilesRenderer(RenderManager renderManager, AnimatedGeoModel<T> modelProvider) {
        super(renderManager);
        this.modelProvider = modelProvider;
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        // Yaw is blended between the last tick and this one and turned about the Y axis, less 90
        // degrees; for example, previous 10, current 30 and partialTicks 0.5 give 20, so the turn
        // is -70.
        GlStateManager.func_179114_b(interpolate(entity.field_70126_B, entity.field_70177_z, partialTicks) - 90.0F, 0.0F, 1.0F, 0.0F);
        // Pitch turns about the Z axis after the yaw turn, so it tilts the model in the frame the
        // yaw already turned.
        GlStateManager.func_179114_b(interpolate(entity.field_70127_C, entity.field_70125_A, partialTicks), 0.0F, 0.0F, 1.0F);
        this.offset();
        GlStateManager.func_179152_a(this.scale, this.scale, this.scale);

        // Binds the texture that func_110775_a returns below, which is the provider's, before the
        // model is drawn with it.
        this.func_180548_c(entity);
        GeoModel model = this.modelProvider.getModel(this.modelProvider.getModelLocation(entity));
        AnimationEvent<T> predicate = new AnimationEvent<T>(entity, 0.0F, 0.0F, partialTicks, false, Collections.emptyList());
        // The UUID hash is the key the provider gets for this entity's animation state, so
        // entities of the same kind are keyed apart.
        this.modelProvider.setLivingAnimations(entity, this.getUniqueID(entity), predicate);
        this.render(model, entity, partialTicks, 1.0F, 1.0F, 1.0F, 1.0F);

        // The transform is closed before the superclass call, so whatever that call draws is not
        // turned or scaled with the model.
        GlStateManager.func_179121_F();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    /**
     * Décalage appliqué avant la mise à l'échelle (aucun par défaut).
     */
    protected void offset() {
    }

    /**
     * Boxed hash of the entity's UUID; a subclass can override it to key animations some other
     * way.
     */
    protected Integer getUniqueID(T entity) {
        return entity.func_110124_au().hashCode();
    }

    @Override
    @Nullable
    protected ResourceLocation func_110775_a(T entity) {
        return this.modelProvider.getTextureLocation(entity);
    }

    /**
     * Linear blend: partialTicks 0 gives previous and 1 gives current; for example, 10 and 20 at
     * 0.25 give 12.5.
     */
    private static float interpolate(float previous, float current, float partialTicks) {
        return previous + (current - previous) * partialTicks;
    }
}
