// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.ITextComponent.
package net.minecraft.util.text;


public interface ITextComponent extends Iterable<ITextComponent> {
	ITextComponent func_150255_a(Style style);

	Style func_150256_b();

	/** Texte propre à ce composant, sans ses frères. */
	String func_150261_e();

	/** Texte complet, sans mise en forme. */
	String func_150260_c();

	/** Texte complet avec les codes de mise en forme. */
	String func_150254_d();
}
