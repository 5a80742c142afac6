// Stand-in for Forge's net.minecraftforge.client.ClientCommandHandler.
package net.minecraftforge.client;

public class ClientCommandHandler {
}
