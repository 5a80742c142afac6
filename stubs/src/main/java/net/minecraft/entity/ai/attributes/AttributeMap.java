// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.AttributeMap.
package net.minecraft.entity.ai.attributes;

public class AttributeMap extends AbstractAttributeMap {
}
