// Stand-in for Minecraft 1.12.2's net.minecraft.util.JsonUtils.
package net.minecraft.util;

public class JsonUtils {
}
