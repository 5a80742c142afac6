// Stand-in for Forge's net.minecraftforge.common.crafting.IRecipeFactory.
package net.minecraftforge.common.crafting;

public interface IRecipeFactory {
}
