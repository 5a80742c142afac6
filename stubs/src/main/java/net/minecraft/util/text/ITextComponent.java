// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.ITextComponent.
package net.minecraft.util.text;

public interface ITextComponent {
	/** setStyle */
	ITextComponent func_150255_a(Style style);

	/** getStyle */
	Style func_150256_b();

	/** getUnformattedText */
	String func_150260_c();

	/** getFormattedText: the text after its style's formatting codes */
	String func_150254_d();
}
