// Stand-in for Minecraft 1.12.2's net.minecraft.util.FoodStats.
package net.minecraft.util;

public class FoodStats {
}
