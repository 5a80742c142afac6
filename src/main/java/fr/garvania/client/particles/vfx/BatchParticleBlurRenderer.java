/*
 * Collects blur particles during a frame through the shared INSTANCE and draws them in one batch.
 * renderParticles starts the buffer, sets up GL state, lets each queued particle write its
 * vertices, restores the state, issues the draw, then empties the queue. Each added particle is
 * therefore drawn once unless it is added again.
 */
package fr.garvania.client.particles.vfx;

import fr.garvania.client.particles.vfx.implementations.ParticleCCBlur;

import java.util.ArrayList;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

public class BatchParticleBlurRenderer {

    private ArrayList<ParticleCCBlur> particlesToRender = new ArrayList<>();

    public static final BatchParticleBlurRenderer INSTANCE = new BatchParticleBlurRenderer();

    private BatchParticleBlurRenderer() {
    }

    public void addParticle(ParticleCCBlur particle) {
        particlesToRender.add(particle);
    }

    public void renderParticles(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {

        Tessellator tessellator = Tessellator.func_178181_a();

        // A single begin call covers every queued particle, so each one must write vertices in
        // this same format.
        buffer.func_181668_a(7, DefaultVertexFormats.field_181704_d);

        enableGLProfile();

        for(ParticleCCBlur particle : particlesToRender) {
            particle.func_180434_a(buffer, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
        }

        disableGLProfile();

        tessellator.func_78381_a();

        // Without this clear, particles added in earlier frames would be drawn again on every
        // later call.
        particlesToRender.clear();

    }

    protected void enableGLProfile() {
        GL11.glPushMatrix();
        GlStateManager.func_179132_a(false);
        GL11.glEnable(3042);
        GL11.glBlendFunc(770, 771);
        GlStateManager.func_179092_a(516, 0.003921569F);
        GL11.glPushAttrib(1048575);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Pops in the reverse order of the pushes in enableGLProfile, so the two methods must stay
     * paired.
     */
    protected void disableGLProfile() {
        GL11.glPopAttrib();
        GL11.glPopMatrix();
    }

}
