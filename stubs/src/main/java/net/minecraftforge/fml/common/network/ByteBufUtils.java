// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.ByteBufUtils.
package net.minecraftforge.fml.common.network;

public class ByteBufUtils {
}
