// Stand-in for Forge's net.minecraftforge.common.crafting.CraftingHelper.
package net.minecraftforge.common.crafting;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.annotation.Nonnull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Reads JSON recipes: ingredients, result stacks, conditions, and the recipe types named in a mod's
 * assets/<modid>/recipes/_factories.json. loadRecipes(modId) is the host's entry.
 */
public class CraftingHelper {

	private static final Logger LOGGER = LogManager.getLogger("CraftingHelper");
	public static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

	private static final Map<ResourceLocation, IConditionFactory> conditions = new HashMap<ResourceLocation, IConditionFactory>();
	private static final Map<ResourceLocation, IIngredientFactory> ingredients = new HashMap<ResourceLocation, IIngredientFactory>();
	private static final Map<ResourceLocation, IRecipeFactory> recipes = new HashMap<ResourceLocation, IRecipeFactory>();

	static {
		recipes.put(new ResourceLocation("minecraft", "crafting_shaped"), new IRecipeFactory() {
			@Override
			public IRecipe parse(JsonContext context, JsonObject json) {
				return ShapedRecipes.func_193362_a(json);
			}
		});
		recipes.put(new ResourceLocation("minecraft", "crafting_shapeless"), new IRecipeFactory() {
			@Override
			public IRecipe parse(JsonContext context, JsonObject json) {
				return ShapelessOreRecipe.factory(context, json);
			}
		});
		recipes.put(new ResourceLocation("forge", "ore_shaped"), new IRecipeFactory() {
			@Override
			public IRecipe parse(JsonContext context, JsonObject json) {
				return ShapedOreRecipe.factory(context, json);
			}
		});
		recipes.put(new ResourceLocation("forge", "ore_shapeless"), new IRecipeFactory() {
			@Override
			public IRecipe parse(JsonContext context, JsonObject json) {
				return ShapelessOreRecipe.factory(context, json);
			}
		});
		ingredients.put(new ResourceLocation("minecraft", "item"), new IIngredientFactory() {
			@Override
			public Ingredient parse(JsonContext context, JsonObject json) {
				return Ingredient.func_193369_a(getItemStackBasic(json, context));
			}
		});
		ingredients.put(new ResourceLocation("minecraft", "item_nbt"), new IIngredientFactory() {
			@Override
			public Ingredient parse(JsonContext context, JsonObject json) {
				final ItemStack wanted = getItemStack(json, context);
				return new Ingredient(wanted) {
					@Override
					public boolean apply(ItemStack stack) {
						return stack != null && ItemStack.areItemStacksEqual(wanted.func_77946_l(), copyCount(stack, wanted.func_190916_E()));
					}

					@Override
					public boolean isSimple() {
						return false;
					}
				};
			}
		});
		conditions.put(new ResourceLocation("forge", "mod_loaded"), new IConditionFactory() {
			@Override
			public BooleanSupplier parse(JsonContext context, JsonObject json) {
				final String modid = JsonUtils.getString(json, "modid");
				// the mods present here: this one, forge and minecraft
				return () -> modid.equals(context.getModId()) || "forge".equals(modid) || "minecraft".equals(modid);
			}
		});
		conditions.put(new ResourceLocation("minecraft", "item_exists"), new IConditionFactory() {
			@Override
			public BooleanSupplier parse(JsonContext context, JsonObject json) {
				final String name = context.appendModId(JsonUtils.getString(json, "item"));
				return () -> ForgeRegistries.ITEMS.containsKey(new ResourceLocation(name));
			}
		});
		conditions.put(new ResourceLocation("forge", "not"), new IConditionFactory() {
			@Override
			public BooleanSupplier parse(JsonContext context, JsonObject json) {
				final BooleanSupplier child = getCondition(JsonUtils.func_152754_s(json, "value"), context);
				return () -> !child.getAsBoolean();
			}
		});
		conditions.put(new ResourceLocation("forge", "or"), new IConditionFactory() {
			@Override
			public BooleanSupplier parse(JsonContext context, JsonObject json) {
				final List<BooleanSupplier> children = childConditions(json, context);
				return () -> {
					for (BooleanSupplier c : children) {
						if (c.getAsBoolean()) return true;
					}
					return false;
				};
			}
		});
		conditions.put(new ResourceLocation("forge", "and"), new IConditionFactory() {
			@Override
			public BooleanSupplier parse(JsonContext context, JsonObject json) {
				final List<BooleanSupplier> children = childConditions(json, context);
				return () -> {
					for (BooleanSupplier c : children) {
						if (!c.getAsBoolean()) return false;
					}
					return true;
				};
			}
		});
		conditions.put(new ResourceLocation("forge", "false"), (context, json) -> () -> false);
		conditions.put(new ResourceLocation("forge", "true"), (context, json) -> () -> true);
	}

	private static ItemStack copyCount(ItemStack stack, int count) {
		ItemStack copy = stack.func_77946_l();
		copy.func_190920_e(count);
		return copy;
	}

	private static List<BooleanSupplier> childConditions(JsonObject json, JsonContext context) {
		List<BooleanSupplier> children = new ArrayList<BooleanSupplier>();
		for (JsonElement e : JsonUtils.func_151214_t(json, "values")) {
			children.add(getCondition(JsonUtils.getJsonObject(e, "values[]"), context));
		}
		return children;
	}

	/** an ingredient: an object (with optional "type"), or an array of them (any of) */
	@Nonnull
	public static Ingredient getIngredient(JsonElement json, JsonContext context) {
		if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Json cannot be null");
		if (context == null) throw new IllegalArgumentException("getIngredient Context cannot be null");

		if (json.isJsonArray()) {
			List<Ingredient> parts = new ArrayList<Ingredient>();
			for (JsonElement e : json.getAsJsonArray()) {
				parts.add(getIngredient(e, context));
			}
			if (parts.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
			if (parts.size() == 1) return parts.get(0);
			List<ItemStack> stacks = new ArrayList<ItemStack>();
			for (Ingredient part : parts) {
				Collections.addAll(stacks, part.func_193365_a());
			}
			final List<Ingredient> children = parts;
			return new Ingredient(stacks.toArray(new ItemStack[0])) {
				@Override
				public boolean apply(ItemStack stack) {
					for (Ingredient child : children) {
						if (child.apply(stack)) return true;
					}
					return false;
				}
			};
		}

		if (!json.isJsonObject()) throw new JsonSyntaxException("Expcted ingredient to be a object or array of objects");
		JsonObject obj = (JsonObject) json;

		String type = context.appendModId(JsonUtils.func_151219_a(obj, "type", "minecraft:item"));
		if (type.isEmpty()) throw new JsonSyntaxException("Ingredient type can not be an empty string");

		if (type.equals("minecraft:item")) {
			String item = JsonUtils.getString(obj, "item");
			if (item.startsWith("#")) {
				Ingredient constant = context.getConstant(item.substring(1));
				if (constant == null) throw new JsonSyntaxException("Ingredient referenced invalid constant: " + item);
				return constant;
			}
		}

		IIngredientFactory factory = ingredients.get(new ResourceLocation(type));
		if (factory == null) throw new JsonSyntaxException("Unknown ingredient type: " + type);
		return factory.parse(context, obj);
	}

	/** a result stack: "item", "data", "count", "nbt" (an object or a string) */
	public static ItemStack getItemStack(JsonObject json, JsonContext context) {
		String itemName = context.appendModId(JsonUtils.getString(json, "item"));
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName));
		if (item == null) throw new JsonSyntaxException("Unknown item '" + itemName + "'");
		if (item.func_77614_k() && !json.has("data")) throw new JsonParseException("Missing data for item '" + itemName + "'");

		if (json.has("nbt")) {
			try {
				JsonElement element = json.get("nbt");
				net.minecraft.nbt.NBTTagCompound nbt;
				if (element.isJsonObject()) {
					nbt = JsonToNBT.func_180713_a(GSON.toJson(element));
				} else {
					nbt = JsonToNBT.func_180713_a(JsonUtils.func_151206_a(element, "nbt"));
				}
				ItemStack stack = new ItemStack(item, JsonUtils.func_151208_a(json, "count", 1), JsonUtils.func_151208_a(json, "data", 0));
				stack.func_77982_d(nbt);
				return stack;
			} catch (NBTException e) {
				throw new JsonSyntaxException("Invalid NBT Entry: " + e.toString());
			}
		}
		return new ItemStack(item, JsonUtils.func_151208_a(json, "count", 1), JsonUtils.func_151208_a(json, "data", 0));
	}

	/** an ingredient stack: "item" and "data" (32767 = any damage) */
	public static ItemStack getItemStackBasic(JsonObject json, JsonContext context) {
		String itemName = context.appendModId(JsonUtils.getString(json, "item"));
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName));
		if (item == null) throw new JsonSyntaxException("Unknown item '" + itemName + "'");
		if (item.func_77614_k() && !json.has("data")) throw new JsonParseException("Missing data for item '" + itemName + "'");
		return new ItemStack(item, 1, JsonUtils.func_151208_a(json, "data", 0));
	}

	public static class ShapedPrimer {
		public int height;
		public int width;
		public boolean mirrored = true;
		public NonNullList<Ingredient> input;
	}

	/** all conditions of the array hold */
	public static boolean processConditions(JsonArray conditions, JsonContext context) {
		for (int x = 0; x < conditions.size(); x++) {
			if (!conditions.get(x).isJsonObject()) throw new JsonSyntaxException("Conditions must be an array of JsonObjects");
			if (!getCondition(conditions.get(x).getAsJsonObject(), context).getAsBoolean()) return false;
		}
		return true;
	}

	public static BooleanSupplier getCondition(JsonObject json, JsonContext context) {
		ResourceLocation type = new ResourceLocation(context.appendModId(JsonUtils.getString(json, "type")));
		IConditionFactory factory = conditions.get(type);
		if (factory == null) throw new JsonSyntaxException("Unknown condition type: " + type.toString());
		return factory.parse(context, json);
	}

	/** a recipe through the factory its "type" names */
	public static IRecipe getRecipe(JsonObject json, JsonContext context) {
		if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Json cannot be null");
		if (context == null) throw new IllegalArgumentException("getRecipe Context cannot be null");
		String type = context.appendModId(JsonUtils.getString(json, "type"));
		if (type.isEmpty()) throw new JsonSyntaxException("Recipe type can not be an empty string");
		IRecipeFactory factory = recipes.get(new ResourceLocation(type));
		if (factory == null) throw new JsonSyntaxException("Unknown recipe type: " + type);
		return factory.parse(context, json);
	}

	public static void register(ResourceLocation key, IConditionFactory factory) {
		if (conditions.containsKey(key)) throw new IllegalStateException("Duplicate recipe condition factory: " + key);
		conditions.put(key, factory);
	}

	public static void register(ResourceLocation key, IRecipeFactory factory) {
		if (recipes.containsKey(key)) throw new IllegalStateException("Duplicate recipe factory: " + key);
		recipes.put(key, factory);
	}

	public static void register(ResourceLocation key, IIngredientFactory factory) {
		if (ingredients.containsKey(key)) throw new IllegalStateException("Duplicate recipe ingredient factory: " + key);
		ingredients.put(key, factory);
	}

	/**
	 * Host entry: reads assets/<modId>/recipes from the classpath — _constants.json, then _factories.json
	 * ({"recipes"|"ingredients"|"conditions": {name: class}}, names taken in the mod's domain), then every other
	 * .json file as a recipe named <modId>:<path without .json>, registered in the recipe registry.
	 * Returns how many recipes were registered.
	 */
	public static int loadRecipes(String modId) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) loader = CraftingHelper.class.getClassLoader();
		String base = "assets/" + modId + "/recipes";
		URL url = loader.getResource(base);
		if (url == null) {
			LOGGER.info("No recipes folder for {} ({})", modId, base);
			return 0;
		}
		FileSystem fs = null;
		try {
			URI uri = url.toURI();
			Path root;
			if ("file".equals(uri.getScheme())) {
				root = Paths.get(uri);
			} else if ("jar".equals(uri.getScheme())) {
				fs = FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap());
				root = fs.getPath("/" + base);
			} else {
				LOGGER.error("Can not read recipes from {}", url);
				return 0;
			}
			return loadRecipes(modId, root, loader);
		} catch (Exception e) {
			LOGGER.error("Error loading recipes of {}", modId, e);
			return 0;
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					// nothing more to do
				}
			}
		}
	}

	private static int loadRecipes(String modId, Path root, ClassLoader loader) throws IOException {
		JsonContext ctx = new JsonContext(modId);

		Path constants = root.resolve("_constants.json");
		if (Files.exists(constants)) {
			ctx.loadConstants(GSON.fromJson(read(constants), JsonObject[].class));
		}

		Path factories = root.resolve("_factories.json");
		if (Files.exists(factories)) {
			loadFactories(GSON.fromJson(read(factories), JsonObject.class), ctx, loader);
		}

		List<Path> files = new ArrayList<Path>();
		Stream<Path> walk = Files.walk(root);
		try {
			for (Iterator<Path> it = walk.iterator(); it.hasNext();) {
				Path file = it.next();
				String name = file.getFileName() == null ? "" : file.getFileName().toString();
				if (name.endsWith(".json") && !name.startsWith("_") && Files.isRegularFile(file)) {
					files.add(file);
				}
			}
		} finally {
			walk.close();
		}
		Collections.sort(files);

		int count = 0;
		for (Path file : files) {
			String relative = root.relativize(file).toString().replace('\\', '/');
			String name = relative.substring(0, relative.length() - ".json".length());
			ResourceLocation key = new ResourceLocation(ctx.getModId(), name);
			try {
				JsonObject json = GSON.fromJson(read(file), JsonObject.class);
				if (json.has("conditions") && !processConditions(JsonUtils.func_151214_t(json, "conditions"), ctx)) {
					continue;
				}
				IRecipe recipe = getRecipe(json, ctx);
				recipe.setRegistryName(key);
				CraftingManager.func_193372_a(key, recipe);
				++count;
			} catch (JsonParseException e) {
				LOGGER.error("Parsing error loading recipe {}", key, e);
			} catch (RuntimeException e) {
				LOGGER.error("Error loading recipe {}", key, e);
			}
		}
		LOGGER.info("Loaded {} recipes of {}", count, modId);
		return count;
	}

	private static String read(Path file) throws IOException {
		InputStream in = Files.newInputStream(file);
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[4096];
			int n;
			while ((n = reader.read(buf)) > 0) {
				sb.append(buf, 0, n);
			}
			return sb.toString();
		} finally {
			in.close();
		}
	}

	private static void loadFactories(JsonObject json, JsonContext context, ClassLoader loader) {
		if (json.has("ingredients")) {
			for (Map.Entry<String, JsonElement> entry : JsonUtils.func_152754_s(json, "ingredients").entrySet()) {
				register(new ResourceLocation(context.getModId(), entry.getKey()),
						instance(JsonUtils.func_151206_a(entry.getValue(), entry.getKey()), IIngredientFactory.class, loader));
			}
		}
		if (json.has("recipes")) {
			for (Map.Entry<String, JsonElement> entry : JsonUtils.func_152754_s(json, "recipes").entrySet()) {
				register(new ResourceLocation(context.getModId(), entry.getKey()),
						instance(JsonUtils.func_151206_a(entry.getValue(), entry.getKey()), IRecipeFactory.class, loader));
			}
		}
		if (json.has("conditions")) {
			for (Map.Entry<String, JsonElement> entry : JsonUtils.func_152754_s(json, "conditions").entrySet()) {
				register(new ResourceLocation(context.getModId(), entry.getKey()),
						instance(JsonUtils.func_151206_a(entry.getValue(), entry.getKey()), IConditionFactory.class, loader));
			}
		}
	}

	private static <T> T instance(String className, Class<T> type, ClassLoader loader) {
		try {
			Class<?> cls = Class.forName(className, true, loader);
			if (!type.isAssignableFrom(cls)) {
				throw new JsonParseException("Class '" + className + "' is not an " + type.getSimpleName());
			}
			return type.cast(cls.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new JsonParseException("Could not instantiate factory " + className, e);
		}
	}
}
