// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.JsonToNBT.
package net.minecraft.nbt;

public class JsonToNBT {
}
