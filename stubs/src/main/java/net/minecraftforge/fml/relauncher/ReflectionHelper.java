// Stand-in for Forge 1.12.2's net.minecraftforge.fml.relauncher.ReflectionHelper.
package net.minecraftforge.fml.relauncher;

public class ReflectionHelper {
}
