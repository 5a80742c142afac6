// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.FMLCommonHandler.
package net.minecraftforge.fml.common;

public class FMLCommonHandler {
}
