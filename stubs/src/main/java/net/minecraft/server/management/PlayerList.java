// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerList.
package net.minecraft.server.management;

public class PlayerList {
}
