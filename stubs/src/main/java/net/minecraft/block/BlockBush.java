// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockBush.
package net.minecraft.block;

public class BlockBush extends Block implements net.minecraftforge.common.IPlantable {
}
