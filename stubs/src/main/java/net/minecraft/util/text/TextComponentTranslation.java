// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentTranslation.
package net.minecraft.util.text;

/** No language file is loaded here: the text is the key, then its arguments in brackets. */
public class TextComponentTranslation extends TextComponentBase {
	private final String key;
	private final Object[] formatArgs;

	public TextComponentTranslation(String key, Object... args) {
		this.key = key;
		this.formatArgs = args;
	}

	@Override
	String text() {
		if (this.formatArgs.length == 0) {
			return this.key;
		}
		StringBuilder sb = new StringBuilder(this.key).append(" (");
		for (int i = 0; i < this.formatArgs.length; i++) {
			Object arg = this.formatArgs[i];
			sb.append(i > 0 ? ", " : "").append(arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : String.valueOf(arg));
		}
		return sb.append(')').toString();
	}
}
