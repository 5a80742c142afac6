// Stand-in for Minecraft 1.12.2's net.minecraft.util.JsonUtils.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {

	/** getString of an element */
	public static String func_151206_a(JsonElement json, String memberName) {
		if (json.isJsonPrimitive()) return json.getAsString();
		throw new JsonSyntaxException("Expected " + memberName + " to be a string, was " + typeOf(json));
	}

	/** getString */
	public static String getString(JsonObject json, String memberName) {
		if (json.has(memberName)) return func_151206_a(json.get(memberName), memberName);
		throw new JsonSyntaxException("Missing " + memberName + ", expected to find a string");
	}

	/** getString with a default */
	public static String func_151219_a(JsonObject json, String memberName, String fallback) {
		return json.has(memberName) ? func_151206_a(json.get(memberName), memberName) : fallback;
	}

	/** getBoolean of an element */
	public static boolean func_151216_b(JsonElement json, String memberName) {
		if (json.isJsonPrimitive()) return json.getAsBoolean();
		throw new JsonSyntaxException("Expected " + memberName + " to be a Boolean, was " + typeOf(json));
	}

	/** getBoolean with a default */
	public static boolean getBoolean(JsonObject json, String memberName, boolean fallback) {
		return json.has(memberName) ? func_151216_b(json.get(memberName), memberName) : fallback;
	}

	/** getInt of an element */
	public static int func_151215_f(JsonElement json, String memberName) {
		if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return json.getAsInt();
		throw new JsonSyntaxException("Expected " + memberName + " to be a Int, was " + typeOf(json));
	}

	/** getInt with a default */
	public static int func_151208_a(JsonObject json, String memberName, int fallback) {
		return json.has(memberName) ? func_151215_f(json.get(memberName), memberName) : fallback;
	}

	/** getJsonObject of an element */
	public static JsonObject getJsonObject(JsonElement json, String memberName) {
		if (json.isJsonObject()) return json.getAsJsonObject();
		throw new JsonSyntaxException("Expected " + memberName + " to be a JsonObject, was " + typeOf(json));
	}

	/** getJsonObject */
	public static JsonObject func_152754_s(JsonObject json, String memberName) {
		if (json.has(memberName)) return getJsonObject(json.get(memberName), memberName);
		throw new JsonSyntaxException("Missing " + memberName + ", expected to find a JsonObject");
	}

	/** getJsonArray of an element */
	public static JsonArray func_151207_m(JsonElement json, String memberName) {
		if (json.isJsonArray()) return json.getAsJsonArray();
		throw new JsonSyntaxException("Expected " + memberName + " to be a JsonArray, was " + typeOf(json));
	}

	/** getJsonArray */
	public static JsonArray func_151214_t(JsonObject json, String memberName) {
		if (json.has(memberName)) return func_151207_m(json.get(memberName), memberName);
		throw new JsonSyntaxException("Missing " + memberName + ", expected to find a JsonArray");
	}

	private static String typeOf(JsonElement json) {
		String s = String.valueOf(json);
		if (s.length() > 10) s = s.substring(0, 10) + "...";
		if (json == null) return "null (missing)";
		if (json.isJsonNull()) return "NULL";
		if (json.isJsonArray()) return "an array (" + s + ")";
		if (json.isJsonObject()) return "an object (" + s + ")";
		if (json.isJsonPrimitive()) {
			if (json.getAsJsonPrimitive().isNumber()) return "a number (" + s + ")";
			if (json.getAsJsonPrimitive().isBoolean()) return "a boolean (" + s + ")";
		}
		return s;
	}
}
