// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.BakedQuad.
package net.minecraft.client.renderer.block.model;

/** One face of a baked model (no vertex data here). */
public class BakedQuad {
}
