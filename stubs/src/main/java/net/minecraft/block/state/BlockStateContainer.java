// Stand-in for Minecraft 1.12.2's net.minecraft.block.state.BlockStateContainer.
package net.minecraft.block.state;

public class BlockStateContainer {
}
