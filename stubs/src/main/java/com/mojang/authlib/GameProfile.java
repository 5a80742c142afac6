// Stand-in for authlib's com.mojang.authlib.GameProfile.
package com.mojang.authlib;

public class GameProfile {
}
