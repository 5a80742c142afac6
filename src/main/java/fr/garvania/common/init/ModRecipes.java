/*
 * Listens for Forge's recipe registry event and only logs what the registry already holds: first
 * its size, then each key. No recipe is added here. registerRecipe names a given recipe under the
 * garvania namespace, then registers it.
 */
package fr.garvania.common.init;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(modid = "garvania")
public class ModRecipes 
{	
	private static final Logger LOGGER = LogManager.getLogger("GarvaNia Recipes");
	
	
	@SubscribeEvent
	public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
		// Enregistrer le début du processus de chargement des recettes
		LOGGER.info("Starting recipe registration for GarvaNia...");

		IForgeRegistry<IRecipe> registry = event.getRegistry();
		
		// Afficher les clés de toutes les recettes présentes dans le registre
		LOGGER.info("Recipe registry size: {}", registry.getKeys().size());
		// Keys are logged as they stand at this moment, so recipes that other listeners register
		// later in the same event do not appear in this list.
		registry.getKeys().forEach(key -> LOGGER.info("Found recipe: {}", key));

		LOGGER.info("Recipe registration completed.");
	}
	
	
	
	private static void registerRecipe(IForgeRegistry<IRecipe> registry, IRecipe recipe, String name) {
		recipe.setRegistryName(new ResourceLocation("garvania", name));
		registry.register(recipe);
	}
}
