// Stand-in for authlib's com.mojang.authlib.minecraft.MinecraftProfileTexture.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {

	public enum Type {
		SKIN, CAPE, ELYTRA
	}
}
