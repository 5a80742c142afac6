// Stand-in for Forge's net.minecraftforge.common.crafting.JsonContext.
package net.minecraftforge.common.crafting;

public class JsonContext {
}
