// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.IRecipe.
package net.minecraft.item.crafting;

public interface IRecipe {
}
