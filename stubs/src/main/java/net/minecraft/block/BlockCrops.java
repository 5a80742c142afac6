// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockCrops.
package net.minecraft.block;

public class BlockCrops extends BlockBush {
}
