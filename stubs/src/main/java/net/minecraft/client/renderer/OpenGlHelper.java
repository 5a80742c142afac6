// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.OpenGlHelper.
package net.minecraft.client.renderer;

public class OpenGlHelper {
	/** defaultTexUnit (GL_TEXTURE0) */
	public static int field_77478_a = 33984;
	/** lightmapTexUnit (GL_TEXTURE1) */
	public static int field_77476_b = 33985;
}
