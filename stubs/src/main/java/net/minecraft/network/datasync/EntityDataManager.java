// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.EntityDataManager.
package net.minecraft.network.datasync;

public class EntityDataManager {
}
