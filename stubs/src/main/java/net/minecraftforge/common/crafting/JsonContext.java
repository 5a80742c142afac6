// Stand-in for Forge's net.minecraftforge.common.crafting.JsonContext.
package net.minecraftforge.common.crafting;

/** What the host hands the recipe factories with each JSON recipe; the mod's recipes ask nothing of it. */
public class JsonContext {
}
