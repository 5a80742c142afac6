// Stand-in for Forge's net.minecraftforge.common.crafting.CraftingHelper.
package net.minecraftforge.common.crafting;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/** Reads the mod's JSON recipes, each through the factory that assets/<modid>/recipes/_factories.json names for its type. */
public class CraftingHelper {

	private static final Logger LOGGER = LogManager.getLogger("CraftingHelper");
	public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	public static class ShapedPrimer {
		public int height;
		public int width;
		public boolean mirrored;
		public NonNullList<Ingredient> input;
	}

	/** an ingredient: {"item": name, optional "data"} */
	public static Ingredient getIngredient(JsonElement json, JsonContext context) {
		return new Ingredient(ShapedRecipes.func_192405_a(json.getAsJsonObject(), false));
	}

	/** a result stack: "item", optional "data" and "count" */
	public static ItemStack getItemStack(JsonObject json, JsonContext context) {
		return ShapedRecipes.func_192405_a(json, true);
	}

	/**
	 * Host: registers each recipe file of the classpath folder assets/<modId>/recipes as <modId>:<file name>, made by the
	 * factory (a class named in _factories.json under "recipes") of its "type". A recipe that fails is logged and left out.
	 * Returns how many were registered.
	 */
	public static int loadRecipes(String modId) {
		URL url = CraftingHelper.class.getClassLoader().getResource("assets/" + modId + "/recipes");
		if (url == null) return 0;
		Path root;
		Map<String, IRecipeFactory> factories = new HashMap<String, IRecipeFactory>();
		List<Path> files;
		try {
			root = Paths.get(url.toURI());
			for (Map.Entry<String, JsonElement> e : JsonUtils.func_152754_s(read(root.resolve("_factories.json")), "recipes").entrySet()) {
				factories.put(modId + ":" + e.getKey(), (IRecipeFactory) Class.forName(e.getValue().getAsString()).newInstance());
			}
			try (Stream<Path> list = Files.list(root)) {
				files = list.filter(p -> !p.getFileName().toString().startsWith("_")).sorted().collect(Collectors.toList());
			}
		} catch (IOException | URISyntaxException | ReflectiveOperationException e) {
			throw new IllegalStateException("Can not read the recipes of " + modId, e);
		}
		int count = 0;
		for (Path file : files) {
			String name = file.getFileName().toString();
			ResourceLocation key = new ResourceLocation(modId, name.substring(0, name.length() - ".json".length()));
			try {
				JsonObject json = read(file);
				IRecipeFactory factory = factories.get(JsonUtils.func_151219_a(json, "type", ""));
				if (factory == null) throw new IllegalArgumentException("no factory for type " + json.get("type"));
				IRecipe recipe = factory.parse(new JsonContext(), json);
				recipe.setRegistryName(key);
				CraftingManager.field_193380_a.register(recipe);
				++count;
			} catch (IOException | RuntimeException e) {
				LOGGER.error("Recipe {} left out", key, e);
			}
		}
		return count;
	}

	private static JsonObject read(Path file) throws IOException {
		return GSON.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonObject.class);
	}
}
