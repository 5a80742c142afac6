// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentBase.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
	protected List<ITextComponent> field_150264_a = new ArrayList<ITextComponent>();
	private Style style;

	@Override
	public ITextComponent func_150255_a(Style style) {
		this.style = style;
		return this;
	}

	@Override
	public Style func_150256_b() {
		if (style == null) {
			style = new Style();
		}
		return style;
	}

	/** Ce composant puis ses frères, en profondeur. */
	@Override
	public Iterator<ITextComponent> iterator() {
		List<ITextComponent> all = new ArrayList<ITextComponent>();
		all.add(this);
		for (ITextComponent sibling : field_150264_a) {
			for (ITextComponent c : sibling) {
				all.add(c);
			}
		}
		return all.iterator();
	}

	@Override
	public final String func_150260_c() {
		StringBuilder sb = new StringBuilder();
		for (ITextComponent c : this) {
			sb.append(c.func_150261_e());
		}
		return sb.toString();
	}

	@Override
	public final String func_150254_d() {
		StringBuilder sb = new StringBuilder();
		for (ITextComponent c : this) {
			String text = c.func_150261_e();
			if (!text.isEmpty()) {
				sb.append(c.func_150256_b().func_150218_j());
				sb.append(text);
				sb.append(TextFormatting.RESET);
			}
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{text='" + func_150261_e() + "', siblings=" + field_150264_a + ", style=" + style + "}";
	}
}
