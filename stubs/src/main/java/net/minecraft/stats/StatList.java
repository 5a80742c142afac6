// Stand-in for Minecraft 1.12.2's net.minecraft.stats.StatList.
package net.minecraft.stats;

public class StatList {
}
