// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.Style.
package net.minecraft.util.text;

public class Style {
}
