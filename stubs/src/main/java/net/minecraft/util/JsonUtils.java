// Stand-in for Minecraft 1.12.2's net.minecraft.util.JsonUtils.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/** Reads typed members of recipe JSON; a missing or mistyped member is a JsonSyntaxException naming it. */
public class JsonUtils {

	private static JsonElement member(JsonObject json, String memberName) {
		if (!json.has(memberName)) throw new JsonSyntaxException("Missing " + memberName);
		return json.get(memberName);
	}

	private static JsonSyntaxException wrongType(String memberName, String expected) {
		return new JsonSyntaxException(memberName + " should be " + expected);
	}

	/** getString of an element */
	public static String func_151206_a(JsonElement json, String memberName) {
		if (json.isJsonPrimitive()) return json.getAsString();
		throw wrongType(memberName, "a string");
	}

	public static String getString(JsonObject json, String memberName) {
		return func_151206_a(member(json, memberName), memberName);
	}

	/** getString with a default */
	public static String func_151219_a(JsonObject json, String memberName, String fallback) {
		return json.has(memberName) ? getString(json, memberName) : fallback;
	}

	/** getInt with a default */
	public static int func_151208_a(JsonObject json, String memberName, int fallback) {
		if (!json.has(memberName)) return fallback;
		if (json.get(memberName).isJsonPrimitive() && json.getAsJsonPrimitive(memberName).isNumber()) return json.get(memberName).getAsInt();
		throw wrongType(memberName, "a number");
	}

	public static JsonObject getJsonObject(JsonElement json, String memberName) {
		if (json.isJsonObject()) return json.getAsJsonObject();
		throw wrongType(memberName, "an object");
	}

	/** getJsonObject of a member */
	public static JsonObject func_152754_s(JsonObject json, String memberName) {
		return getJsonObject(member(json, memberName), memberName);
	}

	/** getJsonArray of a member */
	public static JsonArray func_151214_t(JsonObject json, String memberName) {
		JsonElement element = member(json, memberName);
		if (element.isJsonArray()) return element.getAsJsonArray();
		throw wrongType(memberName, "an array");
	}
}
