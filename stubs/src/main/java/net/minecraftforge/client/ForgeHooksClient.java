// Stand-in for Forge's net.minecraftforge.client.ForgeHooksClient.
package net.minecraftforge.client;

public class ForgeHooksClient {
}
