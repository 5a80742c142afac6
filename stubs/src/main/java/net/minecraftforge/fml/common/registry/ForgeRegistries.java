// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.ForgeRegistries.
package net.minecraftforge.fml.common.registry;

public class ForgeRegistries {
}
