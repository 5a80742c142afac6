// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.data.MetadataSerializer.
package net.minecraft.client.resources.data;

/**
 * Empty here; Minecraft's keeps the registered metadata section serializers.
 */
public class MetadataSerializer {
}
