// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentBase.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {
}
