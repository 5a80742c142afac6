// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.JsonToNBT.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/** Reads the text form of NBT: {key:value,...}, [a,b], [B;..], [I;..], [L;..], "text", 1b 2s 3 4L 5f 6d, true/false. */
public class JsonToNBT {

	private final String text;
	private int pos;

	private JsonToNBT(String text) {
		this.text = text;
	}

	/** getTagFromJson */
	public static NBTTagCompound func_180713_a(String json) throws NBTException {
		JsonToNBT reader = new JsonToNBT(json);
		NBTTagCompound compound = reader.readCompound();
		reader.skipWhitespace();
		if (reader.pos < reader.text.length()) {
			throw reader.error("Unexpected trailing data");
		}
		return compound;
	}

	private NBTException error(String message) {
		return new NBTException(message + " at: " + this.text.substring(0, Math.min(this.pos, this.text.length())) + "<--[HERE]");
	}

	private void skipWhitespace() {
		while (this.pos < this.text.length() && Character.isWhitespace(this.text.charAt(this.pos))) ++this.pos;
	}

	private boolean peek(char c) {
		skipWhitespace();
		return this.pos < this.text.length() && this.text.charAt(this.pos) == c;
	}

	private void expect(char c) throws NBTException {
		skipWhitespace();
		if (this.pos >= this.text.length() || this.text.charAt(this.pos) != c) {
			throw error("Expected '" + c + "'");
		}
		++this.pos;
	}

	private NBTTagCompound readCompound() throws NBTException {
		expect('{');
		NBTTagCompound compound = new NBTTagCompound();
		if (peek('}')) {
			++this.pos;
			return compound;
		}
		while (true) {
			String key = readKey();
			expect(':');
			compound.func_74782_a(key, readValue());
			if (peek(',')) {
				++this.pos;
				continue;
			}
			expect('}');
			return compound;
		}
	}

	private String readKey() throws NBTException {
		skipWhitespace();
		if (peek('"') || peek('\'')) return readQuoted();
		String s = readUnquoted();
		if (s.isEmpty()) throw error("Expected key");
		return s;
	}

	private String readQuoted() throws NBTException {
		char quote = this.text.charAt(this.pos++);
		StringBuilder sb = new StringBuilder();
		while (this.pos < this.text.length()) {
			char c = this.text.charAt(this.pos++);
			if (c == '\\' && this.pos < this.text.length()) {
				sb.append(this.text.charAt(this.pos++));
			} else if (c == quote) {
				return sb.toString();
			} else {
				sb.append(c);
			}
		}
		throw error("Unclosed quoted string");
	}

	private String readUnquoted() {
		int start = this.pos;
		while (this.pos < this.text.length()) {
			char c = this.text.charAt(this.pos);
			if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '+') {
				++this.pos;
			} else {
				break;
			}
		}
		return this.text.substring(start, this.pos);
	}

	private NBTBase readValue() throws NBTException {
		skipWhitespace();
		if (peek('{')) return readCompound();
		if (peek('[')) return readList();
		if (peek('"') || peek('\'')) return new NBTTagString(readQuoted());
		String s = readUnquoted();
		if (s.isEmpty()) throw error("Expected value");
		return typed(s);
	}

	private static NBTBase typed(String s) {
		try {
			String body = s.substring(0, s.length() - 1);
			if (s.matches("[-+]?[0-9]+[bB]")) return new NBTTagByte(Byte.parseByte(body));
			if (s.matches("[-+]?[0-9]+[sS]")) return new NBTTagShort(Short.parseShort(body));
			if (s.matches("[-+]?[0-9]+[lL]")) return new NBTTagLong(Long.parseLong(body));
			if (s.matches("[-+]?[0-9]+")) return new NBTTagInt(Integer.parseInt(s));
			if (s.matches("[-+]?([0-9]+\\.?[0-9]*|\\.[0-9]+)([eE][-+]?[0-9]+)?[fF]")) return new NBTTagFloat(Float.parseFloat(body));
			if (s.matches("[-+]?([0-9]+\\.?[0-9]*|\\.[0-9]+)([eE][-+]?[0-9]+)?[dD]")) return new NBTTagDouble(Double.parseDouble(body));
			if (s.matches("[-+]?([0-9]+\\.[0-9]*|\\.[0-9]+)([eE][-+]?[0-9]+)?")) return new NBTTagDouble(Double.parseDouble(s));
			if ("true".equalsIgnoreCase(s)) return new NBTTagByte((byte) 1);
			if ("false".equalsIgnoreCase(s)) return new NBTTagByte((byte) 0);
		} catch (NumberFormatException e) {
			// out of range: kept as text
		}
		return new NBTTagString(s);
	}

	private NBTBase readList() throws NBTException {
		expect('[');
		skipWhitespace();
		if (this.pos + 1 < this.text.length() && this.text.charAt(this.pos + 1) == ';') {
			char kind = this.text.charAt(this.pos);
			this.pos += 2;
			List<NBTBase> values = readElements();
			int n = values.size();
			if (kind == 'B') {
				byte[] a = new byte[n];
				for (int i = 0; i < n; ++i) a[i] = ((NBTPrimitive) numberOf(values.get(i))).func_150290_f();
				return new NBTTagByteArray(a);
			} else if (kind == 'I') {
				int[] a = new int[n];
				for (int i = 0; i < n; ++i) a[i] = ((NBTPrimitive) numberOf(values.get(i))).func_150287_d();
				return new NBTTagIntArray(a);
			} else if (kind == 'L') {
				long[] a = new long[n];
				for (int i = 0; i < n; ++i) a[i] = ((NBTPrimitive) numberOf(values.get(i))).func_150291_c();
				return new NBTTagLongArray(a);
			}
			throw error("Invalid array type '" + kind + "'");
		}
		NBTTagList list = new NBTTagList();
		for (NBTBase tag : readElements()) {
			if (list.tagCount() > 0 && list.func_150303_d() != tag.getId()) {
				throw error("Can't insert " + NBTBase.field_82578_b[tag.getId()] + " into list of "
						+ NBTBase.field_82578_b[list.func_150303_d()]);
			}
			list.appendTag(tag);
		}
		return list;
	}

	private NBTBase numberOf(NBTBase tag) throws NBTException {
		if (!(tag instanceof NBTPrimitive)) throw error("Expected a number in array");
		return tag;
	}

	private List<NBTBase> readElements() throws NBTException {
		List<NBTBase> values = new ArrayList<NBTBase>();
		if (peek(']')) {
			++this.pos;
			return values;
		}
		while (true) {
			values.add(readValue());
			if (peek(',')) {
				++this.pos;
				continue;
			}
			expect(']');
			return values;
		}
	}
}
