// Stand-in for Minecraft 1.12.2's net.minecraft.block.Block.
package net.minecraft.block;

public class Block {
}
