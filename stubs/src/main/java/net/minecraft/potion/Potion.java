// Stand-in for Minecraft 1.12.2's net.minecraft.potion.Potion.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
}
