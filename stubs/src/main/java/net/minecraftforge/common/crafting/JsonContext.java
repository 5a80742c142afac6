// Stand-in for Forge's net.minecraftforge.common.crafting.JsonContext.
package net.minecraftforge.common.crafting;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.JsonUtils;

/** The mod whose recipes are read, and the named ingredients of its _constants.json. */
public class JsonContext {

	private final String modId;
	private final Map<String, Ingredient> constants = new HashMap<String, Ingredient>();

	public JsonContext(String modId) {
		this.modId = modId;
	}

	public String getModId() {
		return this.modId;
	}

	/** "name" becomes "<modId>:name"; a name with a domain is kept */
	public String appendModId(String data) {
		if (data.indexOf(':') == -1) return this.modId + ":" + data;
		return data;
	}

	@Nullable
	public Ingredient getConstant(String name) {
		return this.constants.get(name);
	}

	/** each entry: {"name": ..., "ingredient": ..., optional "conditions": [...]} */
	void loadConstants(JsonObject[] entries) {
		for (JsonObject json : entries) {
			if (json.has("conditions") && !CraftingHelper.processConditions(JsonUtils.func_151214_t(json, "conditions"), this)) continue;
			if (!json.has("ingredient")) throw new JsonSyntaxException("Constant entry must contain 'ingredient' value");
			this.constants.put(JsonUtils.getString(json, "name"), CraftingHelper.getIngredient(json.get("ingredient"), this));
		}
	}
}
