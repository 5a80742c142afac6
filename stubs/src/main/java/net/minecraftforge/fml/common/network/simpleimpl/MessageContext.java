// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.simpleimpl.MessageContext.
package net.minecraftforge.fml.common.network.simpleimpl;

public class MessageContext {
}
