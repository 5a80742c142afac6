// Stand-in for Minecraft 1.12.2's net.minecraft.util.IThreadListener.
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener {
	ListenableFuture<Object> func_152344_a(Runnable runnable);

	boolean isCallingFromMinecraftThread();
}
