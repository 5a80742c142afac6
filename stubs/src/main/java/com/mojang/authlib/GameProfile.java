// Stand-in for authlib's com.mojang.authlib.GameProfile.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {

	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name) {
		if (id == null && (name == null || name.isEmpty())) {
			throw new IllegalArgumentException("Name and ID cannot both be blank");
		}
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof GameProfile)) {
			return false;
		}
		GameProfile other = (GameProfile) o;
		return (this.id == null ? other.id == null : this.id.equals(other.id))
				&& (this.name == null ? other.name == null : this.name.equals(other.name));
	}

	@Override
	public int hashCode() {
		return 31 * (this.id != null ? this.id.hashCode() : 0) + (this.name != null ? this.name.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "GameProfile{id=" + this.id + ", name=" + this.name + "}";
	}
}
