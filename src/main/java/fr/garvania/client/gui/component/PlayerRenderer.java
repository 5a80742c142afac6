/*
 * Draws the local player in the GUI. It moves the origin to the bottom middle of the component,
 * scales to the window, and sets up lighting. It then zeroes the player's body, head and look
 * angles so the model faces the viewer turned by the yaw offset. Finally it renders and restores
 * both the angles and the GL state.
 */
package fr.garvania.client.gui.component;

import fr.garvania.client.gui.component.button.GuiComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.RenderManager;

/**
 * Le joueur local dessiné de face dans le cadre du composant, pieds en bas au milieu. L'échelle est celle d'un
 * écran de 1920x1080 (adaptée à la fenêtre) ; le décalage de lacet le fait tourner sur lui-même.
 */
public class PlayerRenderer extends GuiComponent {

    private final Minecraft mc;
    private float scale = 100F;
    private float yawOffset;

    public PlayerRenderer(float x, float y, float width, float height, Minecraft mc) {
        super(x, y, width, height);
        this.mc = mc;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** Tourne le joueur de {@code degrees} degrés (modulo 360). */
    public void increaseYawOffset(int degrees) {
        // The remainder keeps the offset within (-360, 360) as turns accumulate. For example, 350
        // + 20 gives 10, while negative turns stay negative.
        this.yawOffset = (this.yawOffset + degrees) % 360F;
    }

    @Override
    public void draw(Minecraft mc, int mouseX, int mouseY) {
        super.draw(mc, mouseX, mouseY);
        EntityPlayerSP player = this.mc.field_71439_g;
        if (player == null) return;

        // Multiplies the scale by the geometric mean of the width and height ratios to 1920x1080.
        // At 1280x720 both ratios are 2/3, so a scale of 100 becomes about 66.7.
        float screenScale = (float) (this.scale * Math.sqrt((this.mc.field_71443_c / 1920.0) * (this.mc.field_71440_d / 1080.0)));

        float renderYawOffset = player.field_70761_aq;
        float yaw = player.field_70177_z;
        float pitch = player.field_70125_A;
        float prevRotationYawHead = player.field_70758_at;
        float rotationYawHead = player.field_70759_as;

        GlStateManager.func_179142_g();
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(this.x + this.width / 2.0, this.y + this.height, 50.0);
        // Combined with the 180-degree turn about z, the negative x scale leaves x unchanged and
        // only inverts y, so the model stands upright on the GUI's downward y axis.
        GlStateManager.func_179152_a(-screenScale, screenScale, screenScale);
        GlStateManager.func_179114_b(180.0F, 0.0F, 0.0F, 1.0F);
        // Lighting is enabled while turned 135 degrees and the turn is then undone, so the light
        // keeps that angle whatever the yaw offset.
        GlStateManager.func_179114_b(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GlStateManager.func_179114_b(-135.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(this.yawOffset, 0.0F, 1.0F, 0.0F);

        // These are the live angles of the local player, so each value saved above must be written
        // back after rendering, or the player's real view and body would jump.
        player.field_70761_aq = 0.0F;
        player.field_70177_z = 0.0F;
        player.field_70125_A = 0.0F;
        player.field_70759_as = 0.0F;
        player.field_70758_at = 0.0F;

        RenderManager renderManager = this.mc.func_175598_ae();
        renderManager.func_178631_a(180.0F);
        renderManager.func_178633_a(false);
        renderManager.func_188391_a(player, 0.0, 0.0, 0.0, 0.0F, 1.0F, false);
        renderManager.func_178633_a(true);

        player.field_70761_aq = renderYawOffset;
        player.field_70177_z = yaw;
        player.field_70125_A = pitch;
        player.field_70758_at = prevRotationYawHead;
        player.field_70759_as = rotationYawHead;

        GlStateManager.func_179121_F();
        RenderHelper.func_74518_a();
        GlStateManager.func_179101_C();
        // Switches to the lightmap texture unit, turns texturing off there and returns to the
        // default unit, so later GUI drawing is not tinted by the lightmap.
        GlStateManager.func_179138_g(OpenGlHelper.field_77476_b);
        GlStateManager.func_179090_x();
        GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);
    }
}
