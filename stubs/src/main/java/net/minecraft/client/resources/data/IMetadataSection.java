// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.data.IMetadataSection.
package net.minecraft.client.resources.data;

public interface IMetadataSection {
}
