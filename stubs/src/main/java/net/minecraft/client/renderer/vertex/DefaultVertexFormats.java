// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.vertex.DefaultVertexFormats.
package net.minecraft.client.renderer.vertex;

/**
 * All four formats are empty, unlike Minecraft's, which list their vertex elements.
 */
public class DefaultVertexFormats {
	/** PARTICLE_POSITION_TEX_COLOR_LMAP */
	public static final VertexFormat field_181704_d = new VertexFormat();
	/** POSITION_COLOR */
	public static final VertexFormat field_181706_f = new VertexFormat();
	/** POSITION_TEX */
	public static final VertexFormat field_181707_g = new VertexFormat();
	/** POSITION_TEX_COLOR */
	public static final VertexFormat field_181709_i = new VertexFormat();
}
