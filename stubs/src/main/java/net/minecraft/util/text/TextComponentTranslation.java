// Stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentTranslation.
package net.minecraft.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase {
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

	private final String key;
	private final Object[] formatArgs;

	public TextComponentTranslation(String key, Object... args) {
		this.key = key;
		this.formatArgs = args;
	}

	/** La traduction de la clé (ou la clé si elle n'est pas traduite), %s / %1$s remplacés par les arguments. */
	@Override
	public String func_150261_e() {
		String format = I18n.func_74838_a(key);
		if (!I18n.func_94522_b(key) && format.indexOf('%') < 0 && formatArgs.length > 0) {
			// clé sans traduction (pas de fichier de langue) : on montre au moins les arguments
			StringBuilder sb = new StringBuilder(format).append(" (");
			for (int i = 0; i < formatArgs.length; i++) {
				Object arg = formatArgs[i];
				sb.append(i > 0 ? ", " : "").append(arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : String.valueOf(arg));
			}
			return sb.append(')').toString();
		}
		StringBuilder sb = new StringBuilder();
		Matcher m = FORMAT.matcher(format);
		int last = 0;
		int next = 0;
		while (m.find()) {
			sb.append(format, last, m.start());
			String type = m.group(2);
			if ("%".equals(type)) {
				sb.append('%');
			} else if ("s".equals(type) || "d".equals(type)) {
				int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
				if (index >= 0 && index < formatArgs.length) {
					Object arg = formatArgs[index];
					sb.append(arg instanceof ITextComponent ? ((ITextComponent) arg).func_150260_c() : String.valueOf(arg));
				}
			} else {
				sb.append(m.group());
			}
			last = m.end();
		}
		sb.append(format.substring(last));
		return sb.toString();
	}
}
