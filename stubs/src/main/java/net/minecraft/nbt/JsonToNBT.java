// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.JsonToNBT.
package net.minecraft.nbt;

/** Reads NBT written as text: {key:value,...}, [a,b], "text" or 'text', numbers 1b 2s 3 4L 5f 6d (6.0 is a double). */
public class JsonToNBT {

	private final String text;
	private int pos;

	private JsonToNBT(String text) {
		this.text = text;
	}

	/** getTagFromJson */
	public static NBTTagCompound func_180713_a(String json) throws NBTException {
		JsonToNBT reader = new JsonToNBT(json);
		NBTBase tag = reader.readValue();
		if (!(tag instanceof NBTTagCompound) || reader.peek() != 0) {
			throw reader.error("a compound, alone");
		}
		return (NBTTagCompound) tag;
	}

	private NBTException error(String expected) {
		return new NBTException("Expected " + expected + " at " + this.pos + " in " + this.text);
	}

	/** the next character that is not a space (0 at the end), not taken */
	private char peek() {
		while (this.pos < this.text.length() && Character.isWhitespace(this.text.charAt(this.pos))) ++this.pos;
		return this.pos < this.text.length() ? this.text.charAt(this.pos) : 0;
	}

	private void expect(char c) throws NBTException {
		if (peek() != c) throw error("'" + c + "'");
		++this.pos;
	}

	private NBTBase readValue() throws NBTException {
		char c = peek();
		if (c == '{') {
			++this.pos;
			NBTTagCompound compound = new NBTTagCompound();
			while (peek() != '}') {
				String key = readWord();
				expect(':');
				compound.func_74782_a(key, readValue());
				if (peek() != '}') expect(',');
			}
			++this.pos;
			return compound;
		}
		if (c == '[') {
			++this.pos;
			NBTTagList list = new NBTTagList();
			while (peek() != ']') {
				// appendTag silently drops an element of another kind, where Minecraft's parser
				// throws on a mixed list.
				list.appendTag(readValue());
				if (peek() != ']') expect(',');
			}
			++this.pos;
			return list;
		}
		if (c == '"' || c == '\'') {
			return new NBTTagString(readWord());
		}
		// Unlike Minecraft, true and false stay text here rather than bytes 1 and 0, and typed
		// arrays such as [I;1,2] are not read.
		return number(readWord());
	}

	/** a quoted text (\ escapes the next character) or a bare word */
	private String readWord() throws NBTException {
		char quote = peek();
		StringBuilder sb = new StringBuilder();
		if (quote == '"' || quote == '\'') {
			for (++this.pos; this.pos < this.text.length(); ++this.pos) {
				char c = this.text.charAt(this.pos);
				if (c == quote) {
					++this.pos;
					return sb.toString();
				}
				if (c == '\\' && this.pos + 1 < this.text.length()) c = this.text.charAt(++this.pos);
				sb.append(c);
			}
			throw error("a closing " + quote);
		}
		while (this.pos < this.text.length() && (Character.isLetterOrDigit(this.text.charAt(this.pos)) || "_-.+".indexOf(this.text.charAt(this.pos)) >= 0)) {
			sb.append(this.text.charAt(this.pos++));
		}
		if (sb.length() == 0) throw error("a value");
		return sb.toString();
	}

	/** a number by its suffix; a word that is no number stays text */
	private static NBTBase number(String s) {
		String body = s.substring(0, s.length() - 1);
		try {
			switch (Character.toLowerCase(s.charAt(s.length() - 1))) {
			case 'b': return new NBTPrimitive(1, Byte.parseByte(body));
			case 's': return new NBTPrimitive(2, Short.parseShort(body));
			case 'l': return new NBTPrimitive(4, Long.parseLong(body));
			case 'f': return new NBTPrimitive(5, Float.parseFloat(body));
			case 'd': return new NBTPrimitive(6, Double.parseDouble(body));
			default: return s.matches("[-+]?[0-9]+") ? new NBTPrimitive(3, Integer.parseInt(s)) : new NBTPrimitive(6, Double.parseDouble(s));
			}
		} catch (NumberFormatException e) {
			return new NBTTagString(s);
		}
	}
}
