// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagCompound.
package net.minecraft.nbt;

public class NBTTagCompound extends NBTBase {
}
