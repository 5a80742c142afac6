/*
 * Declares the PlayerTextureBakery class, which has no members.
 */
package fr.garvania.client.render;

public class PlayerTextureBakery {
}
