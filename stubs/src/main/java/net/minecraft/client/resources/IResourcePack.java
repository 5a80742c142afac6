// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.IResourcePack.
package net.minecraft.client.resources;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.MetadataSerializer;
import net.minecraft.util.ResourceLocation;

public interface IResourcePack {

	/** getInputStream */
	InputStream func_110590_a(ResourceLocation location) throws IOException;

	/** resourceExists */
	boolean func_110589_b(ResourceLocation location);

	/** getResourceDomains */
	Set<String> func_110587_b();

	/** getPackMetadata */
	<T extends IMetadataSection> T func_135058_a(MetadataSerializer metadataSerializer, String metadataSectionName) throws IOException;

	/** getPackImage */
	BufferedImage func_110586_a() throws IOException;

	/** getPackName */
	String func_130077_b();
}
