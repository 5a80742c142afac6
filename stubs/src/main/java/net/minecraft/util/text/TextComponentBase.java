// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentBase.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {
	private Style style;

	/** the text of this component */
	abstract String text();

	@Override
	public ITextComponent func_150255_a(Style style) {
		this.style = style;
		return this;
	}

	@Override
	public Style func_150256_b() {
		if (this.style == null) {
			this.style = new Style();
		}
		return this.style;
	}

	@Override
	public final String func_150260_c() {
		return this.text();
	}

	@Override
	public final String func_150254_d() {
		String text = this.text();
		return text.isEmpty() ? "" : this.func_150256_b().formattingCode() + text + TextFormatting.RESET;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "{" + this.text() + "}";
	}
}
