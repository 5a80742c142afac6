// Stand-in for Forge's net.minecraftforge.common.crafting.IIngredientFactory.
package net.minecraftforge.common.crafting;

import javax.annotation.Nonnull;

import com.google.gson.JsonObject;

import net.minecraft.item.crafting.Ingredient;

public interface IIngredientFactory {

	@Nonnull
	Ingredient parse(JsonContext context, JsonObject json);
}
