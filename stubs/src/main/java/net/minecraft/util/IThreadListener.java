// Stand-in for Minecraft 1.12.2's net.minecraft.util.IThreadListener.
package net.minecraft.util;

public interface IThreadListener {
}
