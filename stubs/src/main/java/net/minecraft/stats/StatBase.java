// Stand-in for Minecraft 1.12.2's net.minecraft.stats.StatBase.
package net.minecraft.stats;

/** A statistic; the player counts each by identity (StatList keeps one per item). */
public class StatBase {
}
