// Stand-in for authlib's com.mojang.authlib.minecraft.MinecraftProfileTexture.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {

	/**
	 * Only SKIN exists in this stub; authlib's enum also has CAPE and ELYTRA.
	 */
	public enum Type {
		SKIN
	}

	private final String url;

	public MinecraftProfileTexture(String url) {
		this.url = url;
	}

	public String getUrl() {
		return this.url;
	}
}
