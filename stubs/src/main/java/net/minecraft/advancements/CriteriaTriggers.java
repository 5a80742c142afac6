// Stand-in for Minecraft 1.12.2's net.minecraft.advancements.CriteriaTriggers.
package net.minecraft.advancements;

public class CriteriaTriggers {
}
