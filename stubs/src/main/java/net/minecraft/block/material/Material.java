// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.Material.
package net.minecraft.block.material;

public class Material {
}
