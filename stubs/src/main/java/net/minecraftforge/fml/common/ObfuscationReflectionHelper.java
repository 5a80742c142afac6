// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.ObfuscationReflectionHelper.
package net.minecraftforge.fml.common;

public class ObfuscationReflectionHelper {
}
