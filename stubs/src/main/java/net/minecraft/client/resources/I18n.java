// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n.
package net.minecraft.client.resources;

public class I18n {
}
